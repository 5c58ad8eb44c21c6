/*
 * A RecyclerView that always reports it cannot scroll in either direction, so any code asking
 * canScrollVertically or canScrollHorizontally, such as an enclosing scroll container, treats it
 * as fixed.
 */
package com.evmera.industrial.cz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewForScrollView extends RecyclerView
{
  public RecyclerViewForScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public RecyclerViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  public boolean canScrollVertically(int direction)
  {
    return false;
  }
  
  @Override
  public boolean canScrollHorizontally(int direction)
  {
    return false;
  }
}
