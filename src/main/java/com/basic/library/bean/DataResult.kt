package com.basic.library.bean

/** A reply whose data nobody reads (the SMS code request). */
data class DataResult<T>(var success: Boolean = false, var message: String? = null, var data: T? = null)
