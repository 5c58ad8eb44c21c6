/*
 * Holds one required NameValuePairsXX value as its only field.
 */
package com.evmera.industrial.cz.bean

data class Extra(
    val nameValuePairs: NameValuePairsXX
)
