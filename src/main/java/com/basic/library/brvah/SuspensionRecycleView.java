/*
 * FrameLayout host that creates a SectionRecycleView child filling the frame and exposes it
 * through getRecycleView for adapter and bar setup.
 */
package com.basic.library.brvah;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuspensionRecycleView extends FrameLayout {
    SectionRecycleView recyclerView;

    public SuspensionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecycleView();
    }

    public SuspensionRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycleView();
    }

    void initRecycleView() {
        recyclerView = new SectionRecycleView(getContext());
        addView(recyclerView);
        // addView gives the child default frame layout params, which are then widened to
        // MATCH_PARENT in both directions.
        LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
    }

    public SectionRecycleView getRecycleView() {
        return recyclerView;
    }
}
