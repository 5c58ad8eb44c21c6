/*
 * Immutable record pairing a name and string value with an Int sort.
 */
package com.evmera.industrial.cz.bean

data class PieDataInfo(
    val name: String,
    val sort: Int,
    val value: String
)
