/*
 * Holds three nullable strings: message category, object category and object id.
 */
package com.evmera.industrial.cz.bean

data class ExtraX(
    val MessageCategory: String?,
    val ObjectCategory: String?,
    val ObjectId: String?
)
