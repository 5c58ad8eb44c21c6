/*
 * Tab layout that styles its labels through a selection listener attached when it is linked to a
 * ViewPager. Selected labels scale to 1.2 and use selTextAppearance, and unselected ones return to
 * 1.0 and use textAppearance. In scrollable mode the margins also widen around the selected label.
 * After the base linking builds the tabs, a pass in scrollable mode gives every non-selected tab
 * the unselected margins and style.
 */
package com.evmera.industrial.cz.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.basic.library.utils.WindowUtils
import com.google.android.material.tabs.TabLayout
import com.evmera.industrial.cz.R

@SuppressLint("NewApi")
class TabLayoutLargeWithViewpager : TabLayout {
    /**
     * Style resources for unselected and selected labels. The listener reads them at each
     * selection change, and the initial pass reads textAppearance when setupWithViewPager runs.
     */
    var textAppearance: Int = R.style.TabLayoutTextStyle
    var selTextAppearance: Int = R.style.TabLayoutTextStyleBound

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("NewApi")
    override fun setupWithViewPager(viewPager: ViewPager?) {
        // Tab strip with one LinearLayout per tab, in position order, whose child 1 is the label.
        val layout = getChildAt(0) as LinearLayout
        val margin =
            WindowUtils.dp2px(context, 6f)
        // Registered before the base linking, so it is already in place for any selection made
        // while the tabs are created.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {}
            override fun onTabSelected(tab: Tab) {
                val linearLayout = layout.getChildAt(tab.position) as LinearLayout
                val mTextView =
                    linearLayout.getChildAt(1) as TextView
                mTextView.scaleX = 1.2f
                mTextView.scaleY = 1.2f
                if (tabMode == MODE_SCROLLABLE) {
                    val mLayoutParams = mTextView.layoutParams as LinearLayout.LayoutParams
                    // The extra margin is 2 dp per character on each side, on top of the 6 dp
                    // base. A 3-character label gets 6 + 6 = 12 dp per side.
                    val length = mTextView.text.length * WindowUtils.dp2px(context, 2f)
                    mLayoutParams.setMargins(length + margin, 0, length + margin, 0)
                    mTextView.layoutParams = mLayoutParams
                }
                // Unlike the margins, the style is applied in every tab mode. The catch covers
                // runtimes before API 23, where setTextAppearance(int) is absent.
                try {
                    mTextView.setTextAppearance(selTextAppearance)
                } catch (e: NoSuchMethodError) {
                }
            }

            // Reverses onTabSelected: the scale goes back to 1.0, the margins return to the 6 dp
            // base in scrollable mode, and the unselected style is applied in every mode.
            override fun onTabUnselected(tab: Tab) {
                val linearLayout = layout.getChildAt(tab.position) as LinearLayout
                val mTextView =
                    linearLayout.getChildAt(1) as TextView
                mTextView.scaleX = 1.0f
                mTextView.scaleY = 1.0f
                if (tabMode == MODE_SCROLLABLE) {
                    val mLayoutParams = mTextView.layoutParams as LinearLayout.LayoutParams
                    mLayoutParams.setMargins(margin, 0, margin, 0)
                    mTextView.layoutParams = mLayoutParams
                }
                try {
                    mTextView.setTextAppearance(textAppearance)
                } catch (e: NoSuchMethodError) {
                }
            }
        })
        super.setupWithViewPager(viewPager)
        // In fixed mode this pass is skipped, so unselected tabs keep their default style until
        // they are first unselected.
        if (tabMode == MODE_SCROLLABLE) {
            // Every tab but the selected one gets the unselected margins and style here. The
            // selected tab keeps whatever the listener applied.
            for (i in (0 until layout.childCount).filter { it != selectedTabPosition }) {
                val mTextView =
                    (layout.getChildAt(i) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                val mLayoutParams = mTextView.layoutParams as LinearLayout.LayoutParams
                mLayoutParams.setMargins(margin, 0, margin, 0)
                mTextView.layoutParams = mLayoutParams
                try {
                    mTextView.setTextAppearance(this.textAppearance)
                } catch (e: NoSuchMethodError) {
                }
            }
        }
    }
}
