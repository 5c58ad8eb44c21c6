package com.evmera.industrial.cz.bean

/**
 * Every field is nullable, so readers must handle any one being absent.
 */
data class StarInfo(
    //描述
    val description: String?,
    //标识
    val logo: OssDataModel?,
    //名称
    val name: String?,
    //排序
    val sort: Int?,
    //ID
    val starId: Long?,
    //网站
    val website: String?
)
