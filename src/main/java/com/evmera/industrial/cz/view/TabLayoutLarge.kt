/*
 * TabLayout that enlarges the selected tab's label. Each label is scaled to 1.2 when its tab is
 * selected and to 1.0 otherwise. In scrollable mode the selected label also gets side margins that
 * grow with its length, plus the TabLayoutTextStyleBound appearance. The styling is applied as
 * each tab is added, and setTextStatus can be called again with a tab to restyle it after its
 * selection changes.
 */
package com.evmera.industrial.cz.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.basic.library.utils.WindowUtils
import com.google.android.material.tabs.TabLayout
import com.evmera.industrial.cz.R

@SuppressLint("NewApi")
class TabLayoutLarge : TabLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The tab strip, child 0 of the TabLayout, holding one tab view per tab in position order.
     */
    private val layout by lazy { getChildAt(0) as LinearLayout }
    private val margin by lazy { WindowUtils.dp2px(context, 6f) }
    override fun addTab(tab: Tab) {
        super.addTab(tab)
        setTextStatus(tab)
    }

    fun setTextStatus(tab: Tab) {
        // Child 1 of the tab view is taken as its label TextView.
        val linearLayout = layout.getChildAt(tab.position) as LinearLayout
        val mTextView =
            linearLayout.getChildAt(1) as TextView
        mTextView.scaleX = if (tab.isSelected) 1.2f else 1.0f
        mTextView.scaleY = if (tab.isSelected) 1.2f else 1.0f
        if (tabMode == MODE_SCROLLABLE) {
            val mLayoutParams = mTextView.layoutParams as LinearLayout.LayoutParams
            if (tab.isSelected) {
                // Selected margins grow by 2 dp per character on each side. A 4-character label
                // gets 8 dp plus the 6 dp base, or 14 dp per side, converted to pixels.
                val length = (mTextView.text.length * WindowUtils.dp2px(context, 2f))
                mLayoutParams.setMargins(length + margin, 0, length + margin, 0)
            } else {
                mLayoutParams.setMargins(margin, 0, margin, 0)
            }
            mTextView.layoutParams = mLayoutParams
            val textStyle =
                if (tab.isSelected) R.style.TabLayoutTextStyleBound else R.style.TabLayoutTextStyle
            // setTextAppearance(int) needs API 23, which is why NewApi is suppressed. On older
            // runtimes the NoSuchMethodError is swallowed and the label keeps its previous style.
            try {
                mTextView.setTextAppearance(textStyle)
            } catch (e: NoSuchMethodError) {
            }
        }
    }
}
