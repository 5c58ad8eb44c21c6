/*
 * Builds vertical-list RecycleViewDivider decorations from dp sizes and a color choice. The work
 * is deferred behind ItemDecorationProvider, so the Context comes from the RecyclerView the
 * decoration is attached to.
 */
package com.basic.library.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.R;

public class DividerFactory {

    /**
     * Rounds to the nearest pixel: at density 3, 0.5dp gives (int)(1.5+0.5) = 2px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A colorRes of -1 leaves color at -1, which RecycleViewDivider treats as drawing nothing
     * while still reserving space. A colorRes of 0 reads the theme's listDivider color.
     */
    public static ItemDecorationProvider createDivider(final float dividerSize, final int colorRes,final int firstPosition,final boolean includeLast,final int leftOffset,final int rightOffset) {
        return new ItemDecorationProvider() {
            @Override
            public RecyclerView.ItemDecoration getItemDecoration(RecyclerView recyclerView) {
                Context context = recyclerView.getContext();
                int color=-1;
                if(colorRes!=-1){
                    if(colorRes==0){
                        final int[] attrs = new int[]{android.R.attr.listDivider};
                        TypedArray a = context.obtainStyledAttributes(attrs);
                        color = a.getColor(0,0);
                    }else {
                        color=ContextCompat.getColor(context,colorRes);
                    }
                }
                // A dividerSize of 0 falls back to the R.dimen.divider pixel size instead of
                // converting dp.
                RecycleViewDivider divider =new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,dividerSize==0 ? context.getResources().getDimensionPixelOffset(R.dimen.divider) : dpToPx(context, dividerSize), color);
                divider.setFirstPosition(firstPosition);
                divider.setIncludeLast(includeLast);
                // Offsets are given in dp and converted here.
                divider.setLeftOffset(dpToPx(context, leftOffset));
                divider.setRightOffset(dpToPx(context, rightOffset));
                return divider;
            }
        };
    }

    public interface ItemDecorationProvider {
        RecyclerView.ItemDecoration getItemDecoration(RecyclerView recyclerView);
    }
}
