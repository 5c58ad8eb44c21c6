/*
 * Immutable value holding four non-null strings, compared and hashed by content.
 */
package com.evmera.industrial.cz.bean

data class NameValuePairsX(
    val after_open: String,
    val text: String,
    val ticker: String,
    val title: String
)
