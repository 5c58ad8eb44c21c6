package com.evmera.industrial.cz.bean

//软件中心
data class SoftwareInfo(
    var appId: Long,
    var name: String?,
    var displayImage: OssDataModel?,
    var displayImages: ArrayList<OssDataModel>?,
    var summary: String?,
    var version: String?,
    var releaseTime: String?,
    var releaseNotes: String?,
    var display: Int?,
    var icon: OssDataModel?,
    var downloadUrl: String?,
    var supplier: String?,
    var size: String?,
    var compatibility: String?,
    var corpRight: String?
)
