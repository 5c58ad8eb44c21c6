/*
 * Full details of one course, with a nullable catalog list and defaults for every other omitted
 * field.
 */
package com.evmera.industrial.cz.bean

data class CourseDetail(
    val catalogList: ArrayList<Catalog>? = null,
    val coverImg: String = "",
    val flag: String = "",
    val id: Int = 0,
    val isCollected: Int = 0,
    val lastStudy: Int = 0,
    val synopsis: String = "",
    val title: String = ""
)
