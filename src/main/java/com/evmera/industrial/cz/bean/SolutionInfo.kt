package com.evmera.industrial.cz.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class SolutionInfo(

    //描述（方案/应用）
    val description: String? = "",
    //icon图标
    val icon: OssDataModel? = null,
    //名称（方案/应用）
    val name: String? = "",
    //方案/应用ID
    val solutionId: Long? = 0L,
    //客服ID
    val serviceId: Long? = 0L,
    //排序，非必填
    val sort: Int? = 0,
    //详情
    val detail: Detail? = null

)
