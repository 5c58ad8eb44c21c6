package com.evmera.industrial.cz.bean

/**
 * 案例数据
 */
data class ExampleInfo(
    val caseId: Long?,
    val description: String?,
    val displayImage: OssDataModel?,
    val name: String?,
    val sort: Int?, val detail: Detail?
)
