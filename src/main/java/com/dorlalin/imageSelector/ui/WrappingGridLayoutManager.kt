package com.dorlalin.imageSelector.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that does not scroll by itself, so a wrap_content list shows all its rows inside a scrolling parent.
 */
class WrappingGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
}
