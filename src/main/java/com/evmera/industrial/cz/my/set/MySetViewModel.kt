/*
 * Sends the signed-in user's account changes to the server and copies the accepted ones into
 * UserManager. getUserInfo returns UserManager's shared observable user info, so every screen
 * bound to it reads the same field. Each request's callback overrides only onSuccess.
 */
package com.evmera.industrial.cz.my.set

import android.app.Application
import androidx.databinding.ObservableField
import com.basic.library.base.BaseViewModel
import com.basic.library.bean.DataResultNew
import com.basic.library.bean.UserInfo
import com.basic.library.net.http.RequestClient
import com.basic.library.utils.UserManager
import com.basic.library.utils.toast.ToastUtils
import com.evmera.industrial.cz.base.AppBaseApplication
import java.util.HashMap

class MySetViewModel(application: Application) : BaseViewModel(application) {
    private val userInfo = UserManager.getInstance().observableUserInfo

    fun getUserInfo(): ObservableField<UserInfo> {
        return userInfo
    }

    // 注销用户
    fun cancelAccount() {
        RequestClient.getInstance().request(view, "user/cancel-account",
            null, object : RequestClient.ResponseCallback<DataResultNew<*>>() {
                // Logout runs only after the server confirms the cancellation.
                override fun onSuccess(response: DataResultNew<*>) {
                    ToastUtils.showAppToast("账号已注销")
                    AppBaseApplication.getInstance().logout()
                }
            })
    }

    // 修改用户名
    fun updateName(nickName: String) {
        val params = HashMap<String, String>()
        params["name"] = nickName
        RequestClient.getInstance().request(view, "user/modify_name",
            params, object : RequestClient.ResponseCallback<DataResultNew<*>>() {
                // The cached user info changes only after the server accepts the new name, and a
                // copy of it is then saved through UserManager.
                override fun onSuccess(response: DataResultNew<*>) {
                    ToastUtils.showAppToast("修改成功")
                    val userInfo = UserManager.getInstance().userInfo
                    userInfo.name = nickName
                    UserManager.getInstance().saveUserInfo(userInfo.copy());
                }
            })
    }
    // 修改用户头像
    fun updateAvatar(avatar: String?) {
        val params = HashMap<String, String?>()
        // avatar may be null, and then the map holds a null value under this key.
        params["avatar"] = avatar
        RequestClient.getInstance().request(view, "user/modify_avatar",
            params, object : RequestClient.ResponseCallback<DataResultNew<*>>() {
                override fun onSuccess(response: DataResultNew<*>) {
                    ToastUtils.showAppToast("修改成功")
                    val userInfo = UserManager.getInstance().userInfo
                    userInfo.avatar = avatar
                    UserManager.getInstance().saveUserInfo(userInfo.copy());
                }
            })
    }
}
