/*
 * Adds a fixed gap around each RecyclerView item. Under a GridLayoutManager it trims the
 * horizontal gap by layout position, so the first and last cells of the first row get no space on
 * their outer edge.
 */
package com.evmera.industrial.cz.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration
{
  /**
   * Gap in pixels that is set on every side before the grid adjustments.
   */
  private int spacing;

  public SpacesItemDecoration(int spacing)
  {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;
    outRect.top = spacing;
    
    // Only absolute positions 0 and spanCount-1 are special. With spacing 20 and 3 spans, position
    // 0 gets left 0 and right 20, and position 2 gets left 20 and right 0. Every other position
    // gets 10 and 10, including position 3 at the start of the next row. Top and bottom always
    // keep the full spacing.
    if (parent.getLayoutManager() instanceof GridLayoutManager)
    {
      int cc = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
      
      //第一个
      if (parent.getChildLayoutPosition(view) == 0)
      {
        outRect.left = 0;
      }
      //最后一个
      else if (cc - 1 == parent.getChildLayoutPosition(view))
      {
        outRect.right = 0;
      }
      else
      {
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
      }
    }
  }
  
}
