/*
 * Holds a category's id, name, display value and sort value.
 */
package com.evmera.industrial.cz.bean

data class SoftCategoryInfo(
    val categoryId: Long,
    val display: Int,
    val name: String,
    val sort: Int
)
