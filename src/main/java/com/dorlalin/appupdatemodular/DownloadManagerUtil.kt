/*
 * Streams one URL into "<title>.apk" in the app's cache folder on OkHttp's worker thread, posting
 * start, progress, end and failure to the main looper.
 */
package com.dorlalin.appupdatemodular

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads a file with OkHttp into the cache folder and reports to the listener on the main thread. */
class DownloadManagerUtil(context: Context?) {
    /**
     * A null context leaves dir null, and File(null, name) is then just the relative name.
     */
    private val dir = context?.cacheDir
    private val main = Handler(Looper.getMainLooper())

    interface DownloadListener {
        fun downloadEnd(absolutePath: String)
        fun downloadFailed()
        fun onDownload(bytesSoFar: Long, progress: Int)
        fun onStart(total: Long)
    }

    /** [title] names the file "<title>.apk"; [desc] and [wifiOnly] go unused (the dialog asks before a mobile download). */
    fun downloadFile(url: String?, title: String?, desc: String?, listener: DownloadListener, wifiOnly: Boolean) {
        // An existing file of the same name is overwritten, since the output stream truncates it.
        val file = File(dir, "$title.apk")
        // A null url throws here, on the caller's thread, before any request is made.
        OkHttpClient().newCall(Request.Builder().url(url!!).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.downloadFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // Turning an error status into IOException sends it down the same
                        // downloadFailed path as a read error.
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code())
                        val body = it.body()!!
                        // -1 when the server sends no length; progress then stays 0.
                        val total = body.contentLength()
                        main.post { listener.onStart(total) }
                        var soFar = 0L
                        var last = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var n = input.read(buffer)
                                while (n >= 0) {
                                    output.write(buffer, 0, n)
                                    soFar += n
                                    val done = soFar
                                    // Multiplying before dividing keeps precision: 1000 of 2000
                                    // bytes gives 100000 / 2000 = 50.
                                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                    // one report per percent (every chunk when the size is unknown)
                                    if (progress != last || total <= 0) main.post { listener.onDownload(done, progress) }
                                    last = progress
                                    n = input.read(buffer)
                                }
                            }
                        }
                    }
                    // Reached only after both streams are closed, so the file is complete when its
                    // path is passed on.
                    main.post { listener.downloadEnd(file.absolutePath) }
                } catch (e: IOException) {
                    main.post { listener.downloadFailed() }
                }
            }
        })
    }
}
