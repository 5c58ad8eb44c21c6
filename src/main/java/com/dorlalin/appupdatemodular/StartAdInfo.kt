package com.dorlalin.appupdatemodular

import java.util.Date

/**
 * 启动广告信息
 */
data class StartAdInfo(

    val id: Int? = 0,
    /**
     * 预加载时间
     */
    val preloadTime: Date?,
    /**
     * 广告文件url
     */
    val url: String?,
    /**
     * 可视结束时间
     */
    val viewEndTime: Date?,
    /**
     * 可视开始时间
     */
    val viewStartTime: Date?
)
