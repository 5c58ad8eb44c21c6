/*
 * Binds a SwipeRefreshLayout's refresh listener and its spinner to layout attributes, so a view
 * model can react to pull-to-refresh and end it by setting showLoading to false.
 */
package com.basic.library.binding.refresh;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshBindings {
    @BindingAdapter(value = {
            "setonRefreshListener"})
    public static void bindOnRefresh(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener refreshListener) {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @BindingAdapter(value = {
            "showLoading"})
    public static void bindLoading(SwipeRefreshLayout swipeRefreshLayout, boolean loading) {
        // true shows the refresh spinner and false hides it.
        swipeRefreshLayout.setRefreshing(loading);
    }
}
