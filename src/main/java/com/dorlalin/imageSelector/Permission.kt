package com.dorlalin.imageSelector

import android.Manifest

/**
 * The permission groups the selector asks for.
 */
object Permission {
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
