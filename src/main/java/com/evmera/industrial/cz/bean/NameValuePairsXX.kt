/*
 * Immutable value of two non-null strings and one Int, compared by content.
 */
package com.evmera.industrial.cz.bean

data class NameValuePairsXX(
    val MessageCategory: String,
    val ObjectCategory: String,
    val ObjectId: Int
)
