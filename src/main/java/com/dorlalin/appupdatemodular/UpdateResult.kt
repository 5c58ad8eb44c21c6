package com.dorlalin.appupdatemodular

import com.google.gson.annotations.SerializedName

/** The update server's reply: success, message and data. */
class UpdateResult<T> {
    @SerializedName("success")
    var isSuccess: Boolean = false
    var message: String? = null
    var data: T? = null
}
