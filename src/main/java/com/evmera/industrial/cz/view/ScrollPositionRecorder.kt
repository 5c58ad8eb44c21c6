/*
 * Holds the adapter position and top pixel offset of the first attached child of a RecyclerView
 * that uses a LinearLayoutManager, as captured by recordFirstItem.
 */
package com.evmera.industrial.cz.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionRecorder {
    private lateinit var recyclerView: RecyclerView
    private var firstItemPosition = 0
    private var firstItemTop = 0

    /**
     * Both fields stay unchanged when the list has no attached child; the cast requires a
     * LinearLayoutManager and throws for any other type.
     */
    private fun recordFirstItem() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstItemView = layoutManager.getChildAt(0)
        if (firstItemView != null) {
            firstItemTop = firstItemView.top
            firstItemPosition = layoutManager.getPosition(firstItemView)
        }
    }
}
