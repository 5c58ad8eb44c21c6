package com.evmera.industrial.cz.bean

/**
 * A bank or one of its products: what opens on a tap is in detail (category 0 pictures, 1 a web page).
 */
data class BankInfo(
    val bankId: Long? = 0L,
    val name: String? = "",
    val description: String? = "",
    val icon: OssDataModel? = null,
    val sort: Int? = 0,
    val detail: Detail? = null
)
