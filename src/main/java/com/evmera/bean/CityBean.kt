package com.evmera.bean

/**
 * One index group of the chooser: the initial, its cities in list order, and a position (0 as built).
 */
data class CityBean(
    val initial: String,
    val cityList: ArrayList<City>,
    val position: Int
)
