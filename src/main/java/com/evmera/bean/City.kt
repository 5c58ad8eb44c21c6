package com.evmera.bean

/**
 * A city of the chooser: its name, its pinyin (or a group label such as 热门) and its AMap area and phone codes.
 */
data class City(
    var name: String,
    var pinyi: String,
    var adcode: String?,
    var citycode: String?
)
