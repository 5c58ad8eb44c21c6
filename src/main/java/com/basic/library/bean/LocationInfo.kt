package com.basic.library.bean

/** The city the user chose (with its position once geocoded) and the city the device is in. */
data class LocationInfo(
    var cityChoose: String? = null,
    var cityNow: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
