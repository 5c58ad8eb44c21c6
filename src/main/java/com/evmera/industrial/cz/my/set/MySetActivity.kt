/*
 * Lets the user change their avatar and name and delete their account, handing each change to
 * MySetViewModel. A tap is matched by comparing the tapped view with findViewById results. A new
 * avatar is picked with ImageSelector and uploaded through OSSHelper, and the address it returns
 * goes to updateAvatar. A new name comes back from EditTextActivity through onActivityResult under
 * request code 10.
 */
package com.evmera.industrial.cz.my.set

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.basic.library.utils.toast.ToastUtils
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.databinding.ActivityMySetBinding
import com.evmera.industrial.cz.view.EditTextActivity
import com.dorlalin.alibaba.oss.app.OSSHelper
import com.dorlalin.imageSelector.ImageSelector
import com.dorlalin.imageSelector.bean.PictureInfo

class MySetActivity : AppBaseActivity<ActivityMySetBinding, MySetViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_my_set

    override fun getVariableId(): Int = BR.vm

    override fun initData() {
        setTitleText("账号设置")
        setBackCommand(null);
    }

    override fun onNoDoubleClick(view: View?) {
        // The avatar image and the textView74 button both start the same avatar flow.
        if (view == findViewById<RoundedImageView>(R.id.imageView5) || view == findViewById<MaterialButton>(
                R.id.textView74
            )
        ) {
            // If activity is null, the click is dropped. Only the first selected picture is
            // uploaded, and its name is the current epoch milliseconds followed by .jpg.
            ImageSelector.openSelector(
                activity ?: return, null, false, 1, 200, 200
            ) { pictureInfo ->
                OSSHelper.getInstance().uploadFile(
                    pictureInfo[0], null, System.currentTimeMillis().toString() + ".jpg",
                    object : OSSHelper.OnUploadListener<PictureInfo?> {
                        override fun onFail(file: ArrayList<PictureInfo?>?) {
                            ToastUtils.showAppToast("图片上传失败")
                        }

                        override fun onSuccess(file: ArrayList<PictureInfo?>?) {
                            // Nothing happens if the upload returns no list or a null first entry.
                            // Otherwise the first entry's url becomes the new avatar.
                            if (null != file && null != file[0]) {
                                val pictureInfo = file[0]
                                viewModel.updateAvatar(pictureInfo!!.url)
                            }
                        }
                    }, "public-read"
                )
            }
        } else if (view == findViewById<TextView>(R.id.tv_nickname)) {
            val intent = Intent(this, EditTextActivity::class.java)
            intent.putExtra("title", "用户姓名")
            intent.putExtra("text", viewModel.getUserInfo().get()?.name)
            // onActivityResult matches request code 10 to read the edited text back.
            startActivityForResult(intent, 10)
        } else if (view == findViewById<MaterialButton>(R.id.btnDelete)) {
            // Deleting the account takes two confirmations. This dialog's positive button opens
            // showCancelAccountDialog, and that dialog's positive button calls cancelAccount.
            AlertDialog.Builder(this).setTitle("注意")
                .setMessage("账号删除后无法恢复，确定要注销您的账号吗？")
                .setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    showCancelAccountDialog(dialog, which)
                }
                .setNegativeButton("再考虑一下", null)
                .show()
        }
    }

    private fun showCancelAccountDialog(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        AlertDialog.Builder(this).setTitle("账号删除")
            .setMessage("账号注销即刻生效，数据将无法恢复，再考虑下？")
            .setPositiveButton(
                "确定注销"
            ) { dialog, which ->
                cancelAccount(dialog, which) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun cancelAccount(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        viewModel.cancelAccount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The name changes only for result code 200 with a text extra, and a missing extra returns
        // early. Any other request code goes to ImageSelector so it receives its picker results.
        if (requestCode == 10) {
            if (resultCode == 200) {
                viewModel.updateName(data?.getStringExtra("text") ?: return)
            }
        } else {
            ImageSelector.onActivityResult(this, resultCode, data, requestCode)
        }
    }
}
