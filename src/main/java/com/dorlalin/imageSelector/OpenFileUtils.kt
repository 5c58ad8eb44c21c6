/*
 * Opens a file or link with whatever app handles ACTION_VIEW. openFile decides from the string
 * alone whether it is a network address or a local path, sends it to openHttpFile or
 * openLocalFile, and shows a toast if either one throws. Local files get a MIME type looked up
 * from their extension in MyMimeMap.
 */
package com.dorlalin.imageSelector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.dorlalin.imageSelector.toast.ToastCompat
import com.dorlalin.imageSelector.ui.getImageUrl
import java.io.File
import java.util.Locale

object OpenFileUtils {

    // 通过文件名获取文件的媒体类型
    private fun getMimeTypeFromFile(file: File): String {
        val url = file.name
        var type = "*/*"
        val dotIndex = url.lastIndexOf(".")
        if (dotIndex > 0) {
            val end = url.substring(dotIndex, url.length).lowercase(Locale.getDefault())
            val mimeMap = MyMimeMap.getMimeMap()
            // 在MIME和文件类型的匹配表中找到对应的MIME类型。
            if (!TextUtils.isEmpty(end) && mimeMap.keys.contains(end)) {
                type = "${mimeMap[end]}"
            }
        }
        return type
    }


    /**
     * Paths starting with /storage or file: count as local; any other string of at least 10
     * characters counts as a network address, and shorter ones count as local.
     */
    fun isNetUrl(url: String): Boolean {
        if (url.startsWith("/storage")||url.startsWith("file:")){
            return false
        }
        if(url.length>=10){
            return true
        }
        return false

    }
    fun openFile(context: Context,url:String) {
        try {
            if (isNetUrl(url)){
                openHttpFile(url,context)
            }else{
                openLocalFile(url,context)
            }

        } catch (e: Exception) {

            ToastCompat.show(context, "文件预览失败")
        }
    }
    /*打开网络文件*/
    fun openHttpFile(url:String,context: Context){
        val intent = Intent()
        intent.action="android.intent.action.VIEW"
        intent.data=Uri.parse(getImageUrl(url))
        context.startActivity(intent)
    }
    /*打开本地文件*/
    fun openLocalFile(url: String,context: Context){
        val file = if (url.startsWith("file:")) File(Uri.parse(url).path ?: url) else File(url)
        val intent = Intent("android.intent.action.VIEW")
        intent.addCategory("android.intent.category.DEFAULT")
        var uri:Uri?=null
        // Above API 23 the file is shared as a content URI from the same FileProvider authority
        // used for camera capture, so it must lie in a path that provider exposes; older versions
        // use a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(
                context,
                context.packageName+".provider",
                file
            )
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(file)
        }
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 获取文件file的MIME类型
        val type = getMimeTypeFromFile(file)

        intent.setDataAndType(uri, type)//MIME类型

        context.startActivity(intent)

    }
}
