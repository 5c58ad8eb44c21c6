/*
 * Groups a message body, display type, Extra data and message id, all non-null.
 */
package com.evmera.industrial.cz.bean

data class NameValuePairs(
    val body: NameValuePairsX,
    val display_type: String,
    val extra: Extra,
    val msg_id: String
)
