/*
 * Draws section headers for a RecyclerView whose rows are grouped by the tags a SectionCallback
 * returns. getItemOffsets reserves headerHeight above the first row of each section, and onDraw
 * paints the header into that gap. onDrawOver paints a header pinned to the top, which the last
 * row of a section pushes upward, and reports its label through onSectionChanged. Rows tagged "-1"
 * get no header, and the callback must return non-null tags and labels for every position.
 */
package com.evmera.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.bean.City;
import com.evmera.map.R;

import java.util.ArrayList;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private ArrayList<City> cities=new ArrayList<>();
    private SectionCallback callback;
    private Paint dividerPaint;
    private TextPaint textPaint;
    /**
     * These are defaults only; the constructor replaces both with dimension resources.
     */
    private int headerHeight = 80;
    private int textPadding = 20;

    public ItemDecoration(Context context,ArrayList<City> cities,SectionCallback callback) {
        this.context=context;
        this.cities=cities;
        this.callback = callback;

        Resources res = context.getResources();

        dividerPaint = new Paint();
        dividerPaint.setColor(res.getColor(R.color.divider_grey));

        textPaint = new TextPaint();
        textPaint.setColor(res.getColor(R.color.text_grey));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(res.getDimension(R.dimen.textsize15));
        textPaint.setTextAlign(Paint.Align.LEFT);

        headerHeight = (int) res.getDimension(R.dimen.dp_28);
        textPadding = (int) res.getDimension(R.dimen.dp_7);
    }

    /**
     * A row starts a section when its tag differs from the previous row's tag, and row 0 always
     * starts one.
     */
    private boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }
        String lastTag = callback.getSectionTag(position - 1);
        String currentTag = callback.getSectionTag(position);
        return !currentTag.equals(lastTag);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        String tag = callback.getSectionTag(position);

        // A "-1" row keeps the zero offsets set by the superclass.
        if (tag.equals("-1")){
            return;
        }

        if (position == 0 || isSectionStart(position)) {
            outRect.top = headerHeight;
            // Rows whose getPinyi() is empty get no gap, even at a section start. cities is
            // indexed by adapter position, so it must line up with the adapter's data.
            if(cities!=null&&cities.size()>0&&cities.get(position).getPinyi().equals("")){
                outRect.top=0;
            }
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++){
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            String tag = callback.getSectionTag(position);
            if (tag.equals("-1")){
                // Returning here ends the whole pass, so no later child in this frame gets an
                // inline header.
                return;
            }

            String label = callback.getSectionLabel(position);
            label=label.toUpperCase();
            // An empty label also ends the pass, after the divider draw.
            if (label.equals("")){
                c.drawRect(left, child.getTop(), right, child.getTop(), dividerPaint);
                return;
            }

            if (position == 0 || isSectionStart(position)) {
                // The header fills the gap that getItemOffsets left above the child.
                float top = child.getTop() - headerHeight;
                float bottom = child.getTop();

                c.drawRect(left, top, right, bottom, dividerPaint);
                // The text sits two paddings in from the left, with its baseline one padding above
                // the header's bottom.
                c.drawText(label, left + textPadding * 2, bottom - textPadding, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        // Tag of the last child handled, so each section gets one header per pass even when
        // several of its rows are visible.
        String lastString="-1";

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            String tag = callback.getSectionTag(position);
            if (tag.equals("-1")){
                lastString = tag;
                continue;
            }
            if (tag.equals(lastString)){
                continue;
            }
            String label = callback.getSectionLabel(position);
            label=label.toUpperCase();
            if (TextUtils.isEmpty(label)) {
                lastString = tag;
                continue;
            }
            int viewBottom = child.getBottom();
            // The header stays pinned at the top while the section's first row has scrolled past
            // it; otherwise it is drawn right above the child.
            float headerBottom = Math.max(headerHeight, child.getTop());
            if (position + 1 < itemCount) {
                //下一个和当前不一样移动当前
                String nextTag = callback.getSectionTag(position + 1);
                // When the next row starts another section and this row's bottom is above the
                // pinned header's bottom, the header follows that bottom upward. For example,
                // headerHeight 84 and viewBottom 50 draw it from -34 to 50.
                if (!nextTag.equals(tag) && viewBottom < headerBottom) {
                    headerBottom = viewBottom;
                }
            }
            // The label is reported only when the child reaches under the header, that is, when
            // the header is pinned or pushed.
            if (child.getTop() < headerBottom) {
                callback.onSectionChanged(label);
            }
            c.drawRect(left, headerBottom - headerHeight, right, headerBottom, dividerPaint);
            c.drawText(label, left + textPadding * 2, headerBottom - textPadding, textPaint);
            lastString = tag;
        }
    }

    public interface SectionCallback {
        void onSectionChanged(String label);
        String getSectionLabel(int position);
        String getSectionTag(int position);
    }
}
