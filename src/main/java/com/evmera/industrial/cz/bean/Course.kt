/*
 * Course summary with progress counts, also usable as a multi-type list item.
 */
package com.evmera.industrial.cz.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Course(
    val coverImg: String = "",
    val flag: String = "",
    val id: Int = -1,
    val readCnt: Int = 0,
    val progressPercent: Int = 0,
    val learnedCnt: Int = 0,
    val totalCnt: Int = 0,
    val title: String = ""
) : MultiItemEntity {
    /**
     * Defaults to 1. Because it is declared outside the constructor, it is not part of equals.
     */
    var type = 1
    override fun getItemType() = type
}
