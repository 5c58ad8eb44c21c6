package com.evmera.industrial.cz.bean

/**
 * Fields here are non-null; description and total may hold any value type.
 */
data class StatisticalInfo(
    //描述
    val description: Any,
    //详情
    val detail: ArrayList<PieDataInfo>,
    //发布时间
    val releaseTime: String,
    //总计
    val total: Any
)
