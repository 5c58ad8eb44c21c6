/*
 * Carries a success flag, a message, an optional single item and an optional ListResult of T.
 */
package com.basic.library.bean

data class DataResultNew<T>(
    /**请求是否成功*/
    var success: Boolean = false,
    /**提示内容*/
    var message: String? = null,
    /**数据实体*/
    var data: T? = null,
    /**列表数据*/
    var datas: ListResult<T>? = null
) {
    val isSuccess: Boolean
        get() = success
}
