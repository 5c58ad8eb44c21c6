/*
 * Shows a bottom-anchored menu dialog whose rows are strings in a RecyclerView, styled by a few
 * public fields, with clicks sent to a BaseQuickAdapter listener. A caller creates it with
 * newInstance and configures it with chained setters, which only store values or add rows to the
 * adapter, and then shows it. onViewCreated attaches the adapter and the listener and, when one is
 * set, the title. The adapter is created together with the instance, so rows can be added before
 * the view exists.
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

open class CustomBDFragment : DialogFragment() {
    private var title = ""
    private lateinit var mContext: Context

    /**
     * Held only in this field, so it must be set before onViewCreated, where setView passes it to
     * the adapter.
     */
    private var onItemClickListener: OnItemClickListener? = null //item点击看监听

    /**
     * These style fields are read in convert each time a row is bound, so a change affects only
     * rows bound afterwards.
     */
    var itemTextSize = 16 //item字体大小
    var itemTextColor = Color.parseColor("#000000") //item字体颜色
    var itemTextGravity = Gravity.CENTER //item字体对齐方式
    var itemDivider = false //item是否显示分割线

    companion object {
        fun newInstance(): CustomBDFragment {
            return CustomBDFragment()
        }
    }

    /**
     * Menu rows, title, listener and style live only in fields; none of them is placed in
     * arguments or saved state.
     */
    val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.custom_cd_item, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The divider shows only when dividers are on and the row is not the last one. With
            // three rows, positions 0 and 1 get a divider and position 2 does not.
            helper.setGone(R.id.bd_divider, itemDivider && helper.adapterPosition != data.size - 1)
            helper.getView<TextView>(R.id.tv_bdf).apply {
                text = item
                // Any row whose text contains 删除 is drawn in a fixed red instead of itemTextColor.
                this.setTextColor(if (item.contains("删除")) Color.parseColor("#FE9191") else itemTextColor)
                // The size is taken in dip units, so the default of 16 scales with screen density.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemTextSize.toFloat())
                gravity = itemTextGravity
            }
        }
    }

    fun addMenu(menu: String): CustomBDFragment {
        adapter.addData(menu)
        return this
    }

    fun setMenuList(menuList: List<String>): CustomBDFragment {
        // Replaces the whole list, discarding rows added earlier through addMenu.
        adapter.setNewData(menuList)
        return this
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested here, before the dialog receives the inflated layout
        // as its content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.custom_bdfragment, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            attributes = attributes?.apply {
                windowAnimations = R.style.FragmentDialogAnimation
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun setTextStyle(itemTextSize: Int = 16, itemTextColor: Int = Color.parseColor("#000000"), itemTextGravity: Int = Gravity.CENTER, itemDivider: Boolean = false): CustomBDFragment {
        this.itemTextSize = itemTextSize
        this.itemTextColor = itemTextColor
        this.itemTextGravity = itemTextGravity
        this.itemDivider = itemDivider
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): CustomBDFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    fun setTitle(title: String): CustomBDFragment {
        this.title = title
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun setView() {
        mContext = context ?: return
        view?.findViewById<RecyclerView>(R.id.rcv_custom_dbf)?.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.rcv_custom_dbf)?.adapter = adapter
        adapter.setOnItemClickListener(onItemClickListener)

        // The title group is only made visible here; with an empty title it keeps the visibility
        // the layout gives it.
        if (title.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tv_title)?.text = title
            view?.findViewById<Group>(R.id.title_group)?.visibility = View.VISIBLE
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 without running the transaction when the dialog is already added, so a
        // repeated show does not add it twice. Otherwise it returns the commit id from super.show.
        return if (!isAdded) { // 此处的isAdded是DialogFragment的isAdded
            super.show(transaction, tag)
        } else {
            -1
        }
    }
}
