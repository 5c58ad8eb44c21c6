/*
 * Mutable menu entry with defaulted fields, including an optional target Class, an untyped list
 * and two price strings.
 */
package com.evmera.industrial.cz.bean

data class MenuInfo(
    var title: String = "",
    var imageId: Int = 0,
    var type: Int = 0,
    var sub: String? = null,
    var other: String? = null,
    var mClass: Class<*>? = null,
    var list:List<*>? = null,
    var judge:Boolean = false,
    var price: String = "",
    var oldPrice: String = ""
)
