/*
 * Keeps a floating section bar in step with the scroll position of a list whose adapter is a
 * BaseQuickAdapter of SectionItem entries and whose layout manager is a LinearLayoutManager. On
 * each scroll it checks the first visible item and the one after it. While a following header is
 * within the bar's height, the bar is shifted up by the overlap, and when a new header reaches the
 * top the bar is rebound to it. When scrolling stops, the section is found again by searching
 * backward from the first visible item. The bar comes from setmSuspensionBar, and a
 * SuspensionListener, when present, binds it and receives its clicks.
 */
package com.basic.library.brvah;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.utils.ViewClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Objects;

public class SectionRecycleView extends RecyclerView {

    private SuspensionListener suspensionListener;
    /**
     * Floating view moved with setY; its height is the distance over which an incoming header
     * pushes it.
     */
    private View suspensionBar;
    /**
     * Data index of the section header the bar currently shows; it keeps its value when a backward
     * search finds no header.
     */
    private int sectionPosition;

    /**
     * Implemented by adapter data items so the scroll logic can tell headers from ordinary rows.
     */
    public interface SectionItem {

        boolean isSectionHeader();
    }

    /**
     * onSuspensionBind can be called repeatedly with the same position, once per relevant scroll
     * callback.
     */
    public interface SuspensionListener {
        void onSectionClick(int section);

        void onSuspensionBind(View suspensionBar, int sectionPosition);
    }

    public SectionRecycleView(@NonNull Context context) {
        super(context);
        initScrollListener();
    }

    public SectionRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public SectionRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    private void refreshSuspensionBar(int sectionPosition) {
        // If a listener exists but no bar is set, requireNonNull throws here; inside onScrolled
        // that exception is caught and printed.
        if (suspensionListener != null) suspensionListener.onSuspensionBind(Objects.requireNonNull(
                suspensionBar, "设置悬停视图mSuspensionBar"), sectionPosition);
    }

    void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            // State kept across scroll callbacks: the bar height measured once, the last scroll
            // direction, and the cached layout manager.
            int sectionHeight;
            boolean scrollingUp;
            LinearLayoutManager layoutManager;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                System.out.println(newState);
                // Once scrolling settles, the nearest header at or above the first visible item is
                // resolved again and the bar is rebound, even if the section did not change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) getAdapter();
                    if (null == layoutManager) layoutManager = (LinearLayoutManager) getLayoutManager();
                    int start = layoutManager.findFirstVisibleItemPosition();
                    for (int index = start; index >= 0; index--) {
                        if (((SectionItem) adapter.getData().get(index)).isSectionHeader()) {
                            sectionPosition = index;
                            break;
                        }
                    }
                    refreshSuspensionBar(sectionPosition);
                    // Reaching the top after an upward scroll clears any leftover push offset.
                    if (scrollingUp && start == 0) {
                        suspensionBar.setY(0);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    super.onScrolled(recyclerView, dx, dy);
                    BaseQuickAdapter adapter = (BaseQuickAdapter) getAdapter();
                    // Measured on first use because the bar has no height before layout; a height
                    // of 0 is read again on the next callback.
                    if (sectionHeight == 0) sectionHeight = suspensionBar.getHeight();
                    if (null == layoutManager) layoutManager = (LinearLayoutManager) getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    SectionItem item = (SectionItem) adapter.getData().get(firstPosition);
                    // The first visible item is the last data item, so there is no next item to
                    // push against; its section is resolved and the bar pinned at the top.
                    if (firstPosition + 1 > adapter.getData().size() - 1) {
                        for (int index = firstPosition; index >= 0; index--) {
                            if (((SectionItem) adapter.getData().get(index)).isSectionHeader()) {
                                sectionPosition = index;
                                break;
                            }
                        }
                        refreshSuspensionBar(sectionPosition);
                        suspensionBar.setY(0);
                        return;
                    }
                    SectionItem nextItem = (SectionItem) adapter.getData().get(firstPosition + 1);
                    View secondView = layoutManager.findViewByPosition(firstPosition + 1);
                    // Without a laid-out view for the next item, no offset can be computed.
                    if (null == secondView) return;
                    // A dy of 0 counts as scrolling up.
                    scrollingUp = dy <= 0;
                    if (dy > 0) {
                        if (nextItem.isSectionHeader()) {
                            // The incoming header pushes the bar up by the overlap: with a 40 px
                            // bar and the header's top at 25, the bar moves to Y = -15; at a top
                            // above 40 it stays at 0.
                            if (secondView.getTop() <= sectionHeight) {
                                suspensionBar.setY(-(sectionHeight - secondView.getTop()));
                            } else {
                                suspensionBar.setY(0);
                            }
                        }
                        // A header now at the top that differs from the shown section becomes the
                        // new section, and the bar returns to Y 0.
                        if (sectionPosition == firstPosition || !item.isSectionHeader()) return;
                        sectionPosition = firstPosition;
                        refreshSuspensionBar(sectionPosition);
                        suspensionBar.setY(0);
                    } else {
                        // Scrolling up with a header just below: the section is the first item if
                        // it is a header, otherwise the nearest header above it, and the bar gets
                        // the same push offset as when scrolling down.
                        if (nextItem.isSectionHeader()) {
                            if (!item.isSectionHeader()) {
                                for (int index = firstPosition; index >= 0; index--) {
                                    if (((SectionItem) adapter.getData().get(index)).isSectionHeader()) {
                                        sectionPosition = index;
                                        break;
                                    }
                                }
                            } else {
                                sectionPosition = firstPosition;
                            }
                            refreshSuspensionBar(sectionPosition);
                            if (secondView.getTop() <= sectionHeight) {
                                suspensionBar.setY(-(sectionHeight - secondView.getTop()));
                            } else {
                                suspensionBar.setY(0);
                            }
                        } else if (firstPosition == 0) {
                            if (item.isSectionHeader()) sectionPosition = firstPosition;
                            refreshSuspensionBar(sectionPosition);
                        }
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置悬停视图
     */
    public void setmSuspensionBar(View suspensionBar) {
        // A click on the bar reports the section it shows at that moment, read from
        // sectionPosition.
        this.suspensionBar = suspensionBar;
        suspensionBar.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (suspensionListener != null) suspensionListener.onSectionClick(sectionPosition);
            }
        });
    }
}
