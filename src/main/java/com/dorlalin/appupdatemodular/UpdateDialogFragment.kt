/*
 * Shows a non-cancelable update dialog for an UpdateInfo passed in through the fragment arguments,
 * and lets the user download and then install the package. Downloading goes through
 * DownloadManagerUtil. Its listener pushes progress into the seek bar and size label, and swaps
 * the update button's text. The click handler then reads that text as the current state: a
 * download text starts a download, "安装" installs the saved file. The cancel button either
 * dismisses the dialog and reports onCancle, or, for a forced update, only reports forceClose.
 * Create the dialog with getInstance and register events with setDismissCallback.
 */
package com.dorlalin.appupdatemodular

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import java.io.File

@SuppressLint("ShowToast")
class UpdateDialogFragment : DialogFragment() {

    /**
     * Built on first use, inside download(), so context is read after the fragment is attached
     * rather than at construction, when it is still null.
     */
    private val downloadManagerUtil: DownloadManagerUtil by lazy {
        DownloadManagerUtil(context)
    }

    /**
     * Used once for the mobile data warning: the first off-wifi click only shows a toast and
     * clears this flag, and the next click downloads anyway.
     */
    private var first: Boolean = true
    private var info: UpdateInfo? = null
    /**
     * Set in onStart and reused by every onDownload call, so the size label reads "<bytes so
     * far>/<total>".
     */
    var totalStr: String? = null

    var file: File? = null

    /**
     * On success the file is stored and the button turns to "安装". On failure it turns to "重新下载".
     * Both paths re-enable the two buttons that download() disabled.
     */
    private val downloadListener = object : DownloadManagerUtil.DownloadListener {
        override fun downloadEnd(absolutePath: String) {
            view?.findViewById<TextView>(R.id.tv_update)?.text = "安装"
            view?.findViewById<TextView>(R.id.tv_update)?.isEnabled = true
            view?.findViewById<TextView>(R.id.tv_update_cancle)?.isEnabled = true
            file = File(absolutePath)
        }

        override fun downloadFailed() {
            view?.findViewById<TextView>(R.id.tv_update)?.text = "重新下载"
            view?.findViewById<TextView>(R.id.tv_update)?.isEnabled = true
            view?.findViewById<TextView>(R.id.tv_update_cancle)?.isEnabled = true
        }

        override fun onDownload(bytesSoFar: Long, progress: Int) {
            view?.findViewById<AppCompatSeekBar>(R.id.seekbar_update)?.run {
                this.progress = progress
            }
            view?.findViewById<TextView>(R.id.tv_update_size)?.text =
                UpdateUtils.humanReadableBytes(bytesSoFar, true) + "/" + totalStr
        }

        override fun onStart(total: Long) {
            totalStr = UpdateUtils.humanReadableBytes(total, true)
        }
    }

    private fun download() {
        downloadManagerUtil.downloadFile(
            info?.fileURL,
            activity?.packageName,
            activity?.packageName,
            downloadListener,
            false
        )
        // The buttons stay disabled until the listener reports end or failure, so a second
        // download cannot start and the user cannot cancel mid-transfer.
        view?.findViewById<TextView>(R.id.tv_update)!!.isEnabled = false
        view?.findViewById<TextView>(R.id.tv_update_cancle)!!.isEnabled = false
    }

    /**
     * From Android N on, a file Uri given to another app is rejected. A FileProvider content Uri
     * with authority packageName + ".provider" is used instead, with read permission granted.
     * Older versions pass the file Uri directly.
     */
    private fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var data: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = context?.run {
                FileProvider.getUriForFile(
                    this,
                    context?.packageName + ".provider",
                    file
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(data, "application/vnd.android.package-archive")
        } else {
            data = Uri.fromFile(file)
            intent.setDataAndType(data, "application/vnd.android.package-archive")
        }
        // If no activity handles the intent, the exception is only printed and the dialog stays
        // open.
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns false when there is no active network at all, so being offline is treated like
     * mobile data.
     */
    private fun isWifi(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        return activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI
    }

    @SuppressLint("CheckResult", "SetTextI18n", "ShowToast")
    private fun setView() {
        view?.apply {
            findViewById<TextView>(R.id.tv_update_ver)!!.text = "v " + info?.version
            findViewById<TextView>(R.id.tv_update_info)!!.text = info?.updateRemark ?: ""
            // Returning true consumes every touch, so the bar only displays progress and cannot be
            // dragged.
            findViewById<AppCompatSeekBar>(R.id.seekbar_update)!!.setOnTouchListener { _, _ -> true }
            // Back presses and outside taps cannot close the dialog, so the cancel button is the
            // only way out.
            isCancelable = false
            // The update counts as forced only when installState is exactly 2. A null info gives
            // false.
            val isForce = info?.run { installState == 2 } ?: false
            findViewById<TextView>(R.id.tv_update_cancle)!!.run {
                text = if (isForce) "退出程序" else "取消"
                setOnClickListener {
                    if (isForce) {
                        callback?.forceClose()
                    } else {
                        dismiss()
                        callback?.onCancle()
                    }
                }
            }
            findViewById<TextView>(R.id.tv_update)!!.setOnClickListener {
                // Any other text, for example while a download is running, makes a click do
                // nothing.
                when (findViewById<TextView>(R.id.tv_update).text) {
                    "下载更新", "重新下载" -> {
                        if (!isWifi(findViewById<TextView>(R.id.tv_update).context) && first) {
                            Toast.makeText(this@UpdateDialogFragment.context, "您不在wifi环境，再次点击将使用流量下载", Toast.LENGTH_SHORT).show()
                            first = false
                        } else {
                            download()
                        }
                    }
                    "安装" -> file?.let { it1 -> installApk(it1) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            info = getParcelable("info")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it happens here, before inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.update_fragment_update, container)
    }

    /**
     * Fires for every dismissal, including the one triggered by the cancel button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private var callback: DismissCallback? = null

    /**
     * Returns the fragment so the call can be chained after getInstance.
     */
    fun setDismissCallback(callback: DismissCallback): UpdateDialogFragment {
        this.callback = callback
        return this
    }

    interface DismissCallback {
        /**
         * 弹窗消失
         */
        fun onDismiss()
        /**
         * 点击取消
         */
        fun onCancle()

        /**
         * 强制关闭app
         */
        fun forceClose()
    }

    companion object {
        /**
         * The info goes into the arguments under "info", which onCreate reads back. Arguments
         * survive fragment recreation, unlike constructor parameters.
         */
        fun getInstance(appBean: UpdateInfo): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", appBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
