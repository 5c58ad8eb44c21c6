/*
 * Shows a centered, fixed-width menu dialog whose rows are strings in a RecyclerView, styled by
 * public fields, with clicks sent to a BaseQuickAdapter listener. Callers create it with
 * newInstance and configure it through chained setters that only store values or add adapter rows,
 * then show it. onViewCreated attaches the adapter and the listener and applies the title. Row
 * binding and configuration follow the same steps as CustomBDFragment. The differences are the
 * centered placement, the platform dialog animation, the 300 dp width, and a title divider view
 * driven by both the title and itemDivider.
 */
package com.dorlalin.datedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlalin.library.R

class CustomCenterMenuFragment : DialogFragment() {
    private var title = ""
    private lateinit var mContext: Context

    /**
     * Must be set before onViewCreated, the only place it is handed to the adapter.
     */
    private var onItemClickListener: OnItemClickListener? = null //item点击看监听

    /**
     * Read in convert on every bind; itemDivider also decides in setView whether the title divider
     * shows.
     */
    var itemTextSize = 16 //item字体大小
    var itemTextColor = Color.parseColor("#000000") //item字体颜色
    var itemTextGravity = Gravity.CENTER //item字体对齐方式
    var itemDivider = false //item是否显示分割线


    val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.custom_cd_item, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // Draws a divider under every row except the last when itemDivider is true; with two
            // rows, only position 0 shows it.
            helper.setGone(R.id.bd_divider, itemDivider && helper.adapterPosition != data.size - 1)
            helper.getView<TextView>(R.id.tv_bdf).apply {
                text = item
                // Rows containing 删除 use a fixed red in place of itemTextColor.
                this.setTextColor(if (item.contains("删除")) Color.parseColor("#FE9191") else itemTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemTextSize.toFloat())
                gravity = itemTextGravity
            }
        }
    }

    fun addMenu(menu: String): CustomCenterMenuFragment {
        adapter.addData(menu)
        return this
    }

    fun setMenuList(menuList: List<String>): CustomCenterMenuFragment {
        // Replaces all rows, dropping any added earlier with addMenu.
        adapter.setNewData(menuList)
        return this
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.custom_center_fragment, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            attributes = attributes?.apply {
                windowAnimations = android.R.style.Animation_Dialog
                gravity = Gravity.CENTER
                // The width is 300 dp converted to pixels for the current screen, and the height
                // follows the content.
                width = dip2px(context, 300f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun setTextStyle(itemTextSize: Int = 16, itemTextColor: Int = Color.parseColor("#000000"), itemTextGravity: Int = Gravity.CENTER, itemDivider: Boolean = false): CustomCenterMenuFragment {
        this.itemTextSize = itemTextSize
        this.itemTextColor = itemTextColor
        this.itemTextGravity = itemTextGravity
        this.itemDivider = itemDivider
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): CustomCenterMenuFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    fun setTitle(title: String): CustomCenterMenuFragment {
        this.title = title
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating to Int rounds to the nearest pixel. For example, 300 dp at
        // density 2.625 gives 787.5 + 0.5 = 788, while at density 2.75 it gives 825.5, which is
        // truncated to 825.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun setView() {
        // Without a context, the whole view setup is skipped.
        mContext = context ?: return
        view?.findViewById<RecyclerView>(R.id.rcv_custom_dbf)?.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.rcv_custom_dbf)?.adapter = adapter
        adapter.setOnItemClickListener(onItemClickListener)

        if (title.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tv_title)?.text = title
            view?.findViewById<Group>(R.id.title_group)?.visibility = View.VISIBLE
        }
        // The view with id view4 is shown only when a title is set and dividers are on; a title
        // with itemDivider false hides it.
        view?.findViewById<View>(R.id.view4)!!.visibility =
            if (title.isEmpty() || !itemDivider) View.GONE else View.VISIBLE
    }


    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 and skips the transaction while the dialog is already added; otherwise it
        // returns the commit id from super.show.
        return if (!isAdded) { // 此处的isAdded是DialogFragment的isAdded
            super.show(transaction, tag)
        } else {
            -1
        }
    }

    companion object {
        fun newInstance(): CustomCenterMenuFragment {
            return CustomCenterMenuFragment()
        }
    }
}
