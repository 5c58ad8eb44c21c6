/*
 * Nullable per-state Int values defaulting to 0. withoutBox is set separately and is left out of
 * equals.
 */
package com.evmera.industrial.cz.bean

data class EquipmentWorkInfo(
    val alarm: Int? = 0,
    val offline: Int? = 0,
    val standby: Int? = 0,
    val stop: Int? = 0,
    val work: Int? = 0

) {
    var withoutBox: Int? = 0
}
