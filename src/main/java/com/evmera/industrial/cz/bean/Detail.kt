/*
 * Category, image list and url, each nullable with no default.
 */
package com.evmera.industrial.cz.bean

data class Detail(
    val category: Int?,
    val images: ArrayList<OssDataModel>?,
    val url: String?
)
