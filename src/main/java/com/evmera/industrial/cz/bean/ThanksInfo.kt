/*
 * Holds one thanks entry; only the like count and today's-like flag can change after construction.
 */
package com.evmera.industrial.cz.bean

data class ThanksInfo(
    val avatar: OssDataModel?,
    val bg: OssDataModel?,
    val detailImage: OssDataModel?,
    var likes: Int,
    val name: String?,
    val sort: Int?,
    val thanksId: Long,
    var todayLikes: Boolean,
)
