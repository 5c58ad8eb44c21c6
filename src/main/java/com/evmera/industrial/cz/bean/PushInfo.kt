package com.evmera.industrial.cz.bean

/**
 * Base PushInfo Bean
 */
data class PushInfo (
    val a:A,
    val activity:String,
    val after_open:String,
    val alias:String,
    val bar_image:String,
    val builder_id:Int,
    val clickOrDismiss:Boolean,
    val custom:String,
    val display_type:String,
    val expand_image:String,
    val extra:ExtraX,
    val icon:String,
    val img:String,
    val isAction:Boolean,
    val largeIcon:String,
    val message_id:String,
    val msg_id:String,
    val play_lights:Boolean,
    val play_sound:Boolean,
    val play_vibrate:Boolean,
    val pulledWho:String,
    val pulled_package:String,
    val pulled_service:String,
    val random_min:Int,
    val recall:String,
    val screen_on:Boolean,
    val sound:String,
    val text:String,
    val ticker:String,
    val title:String,
    val url:String
)
