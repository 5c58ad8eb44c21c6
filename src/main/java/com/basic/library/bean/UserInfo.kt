/*
 * Holds nullable user fields; isCerted is true when companyId is non-empty, and isLogin is true
 * when token is non-empty.
 */
package com.basic.library.bean

data class UserInfo(
    var avatar: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val id: String? = null,
    var mobile: String? = null,
    var name: String? = null,
    val token: String? = null
) {
    val isCerted: Boolean
        get() = !companyId.isNullOrEmpty()
    val isLogin: Boolean
        get() = !token.isNullOrEmpty()
}
