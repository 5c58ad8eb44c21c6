/*
 * Single-field editor screen that returns the entered text to its caller under the "text" extra
 * with result code 200. The "scan" extra picks the mode: 0 shows only the field, 1 also shows a
 * scan button, and 2 skips the field and opens the scan screen at once; other values set up
 * neither. Scan results come back through onActivityResult. In mode 2 the scanned "ewm" string is
 * passed straight back and the screen closes; in the other modes it is put into the field for
 * editing.
 */
package com.evmera.industrial.cz.view

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.basic.library.base.BaseViewModel
import com.basic.library.command.ReplyCommand
import com.basic.library.utils.InputCheckUtils
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.databinding.ActivityEditTextBinding

class EditTextActivity : AppBaseActivity<ActivityEditTextBinding, BaseViewModel>() {
    /**
     * Read from the launch intent in initData and checked again in onActivityResult, so a result
     * is handled according to the mode the screen opened in.
     */
    private var scanMode = 0

    override fun getLayoutId() = R.layout.activity_edit_text

    override fun getVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        setBackCommand(null)
        val title = intent.getStringExtra("title")
        setTitleText(title)
        findViewById<ImageView>(R.id.iv_edit_scan).setOnClickListener(::onScanClick)
        scanMode = intent.getIntExtra("scan", 0)
        when (scanMode) {
            0 -> {
                setupInput(title)
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_edit_scan).visibility = View.VISIBLE
                setupInput(title)
            }
            2 -> openScanner()
            else -> {}
        }
    }

    private fun onScanClick(view: View) = openScanner()

    private fun openScanner() {
        // Started for a result with request code 666 through the ARouter path; the reply is read
        // from its "ewm" extra.
        ARouter.getInstance()
            .build("/library/ScanActivity")
            .withBoolean("ewm", true)
            .navigation(
                this,
                666
            )
    }

    /**
     * Prefills from the "text" extra, selects all of it once the posted call runs, builds the hint
     * from the title, and applies the "inputType" extra, which falls back to -1 when absent.
     */
    private fun setupInput(title: String?) {
        findViewById<EditText>(R.id.et_edit_text).setText(intent.getStringExtra("text"))
        findViewById<EditText>(R.id.et_edit_text).post(::selectAllText)
        findViewById<EditText>(R.id.et_edit_text).hint = "请输入$title"
        findViewById<EditText>(R.id.et_edit_text).setInputType(intent.getIntExtra("inputType", -1))
        // The confirm action returns only when InputCheckUtils accepts the field for this title;
        // the launch intent itself, with "text" replaced, is sent back as the result.
        setTitleAction(
            0,
            "确定",
            ReplyCommand<Int> { ->
                if (InputCheckUtils.isValid(
                        findViewById<EditText>(R.id.et_edit_text),
                        title
                    )
                ) {
                    setResult(
                        200, intent.putExtra(
                            "text",
                            findViewById<EditText>(R.id.et_edit_text).text.toString()
                        )
                    )
                    finish()
                }
            }
        )
        // Focus and the keyboard request run 200 ms later, after the selectAll posted above.
        findViewById<EditText>(R.id.et_edit_text).postDelayed(::focusInput, 200)
    }

    private fun selectAllText() {
        findViewById<EditText>(R.id.et_edit_text).selectAll()
    }

    private fun focusInput() {
        findViewById<EditText>(R.id.et_edit_text).requestFocus()
        val imm =
            findViewById<EditText>(R.id.et_edit_text).context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(findViewById<EditText>(R.id.et_edit_text), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Mode 2 finishes on any result code, so a cancelled scan closes the screen without
        // setting a result here.
        if (scanMode == 2) {
            if (resultCode == 200)
                setResult(200, intent.putExtra("text", data?.getStringExtra("ewm")))
            finish()
        } else {
            // In modes 0 and 1 a successful scan replaces the field text; any other result code
            // leaves the text unchanged.
            if (resultCode == 200)
                findViewById<EditText>(R.id.et_edit_text).setText(data?.getStringExtra("ewm"))
        }
    }
}
