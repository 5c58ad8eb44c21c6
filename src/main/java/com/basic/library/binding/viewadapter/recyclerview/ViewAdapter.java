/*
 * Data-binding adapters that attach a BaseQuickAdapter, its layout manager, items and listeners to
 * a RecyclerView, and add a divider from a DividerFactory provider. bindRecyclerView connects the
 * item list in two ways: an ObservableArrayList gets a ListChangeBinder callback so later edits
 * reach the adapter, and the project adapters receive the list through initData. OnScrollListener
 * reports reaching the end of a linear list through a subject.
 */
package com.basic.library.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseMultiItemQuickAdapter;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.command.ReplyCommand;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ViewAdapter {

    /**
     * requireAll = false lets a layout set any subset of these attributes; missing ones arrive as
     * null.
     */
    @BindingAdapter(value = {"bindAdapter", "layoutManager", "bindItems","bindSimpleItemClick","bindItemChildClick","setLoadMore"}, requireAll = false)
    public static <T, K extends MBaseViewHolder> void bindRecyclerView(RecyclerView recyclerView, BaseQuickAdapter<T, K> adapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory manager,
                                                                       ArrayList<T> list, MSimpleClickListener simpleClickListener, BaseQuickAdapter.OnItemChildClickListener childClickListener, BaseQuickAdapter.RequestLoadMoreListener moreListener) {
        // Runs unless the RecyclerView already has this adapter, so a recycled row takes its new
        // one. Binding the same adapter again, or new items, is ignored.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            try {
                // Without the layoutManager attribute the RecyclerView keeps the one it has.
                if (manager != null) {
                    recyclerView.setLayoutManager(manager.create(recyclerView));
                }
                // The adapter is bound before data and listeners are set. Any exception is printed
                // and the remaining steps are skipped, leaving what was already done in place.
                adapter.bindToRecyclerView(recyclerView);
                if(list==null){
                    // Without bindItems, the adapter's current data is copied into a plain
                    // ArrayList, which is not observable, so no change callback is added.
                    list=new ArrayList<>(adapter.getData());
                }
                if(list!=null && list instanceof ObservableArrayList){
                    ((ObservableArrayList)list).addOnListChangedCallback(ListChangeBinder.createListChangedCallback(adapter));
                }
                if(adapter instanceof MyBaseQuickAdapter){
                    ((MyBaseQuickAdapter)adapter).initData(list);
                }else if(adapter instanceof MyBaseMultiItemQuickAdapter){
                    ((MyBaseMultiItemQuickAdapter)adapter).initData(list);
                }
                if(simpleClickListener!=null){
                    // The click listener works as an item touch listener, so each new adapter
                    // binding adds another one to the same RecyclerView.
                    recyclerView.addOnItemTouchListener(simpleClickListener);
                }
                if(childClickListener!=null){
                    adapter.setOnItemChildClickListener(childClickListener);
                }
                if(moreListener!=null){
                    adapter.setOnLoadMoreListener(moreListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @BindingAdapter(value = "lineManager")
    public static void bindLineManager(RecyclerView recyclerView, DividerFactory.ItemDecorationProvider decorationProvider) {
        // Each evaluation adds one more decoration; earlier ones are not removed.
        recyclerView.addItemDecoration(decorationProvider.getItemDecoration(recyclerView));
    }



    public static class OnScrollListener extends RecyclerView.OnScrollListener {
        private io.reactivex.subjects.PublishSubject<Integer> subject;
        private ReplyCommand<Integer> command;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Assumes a LinearLayoutManager; any other manager makes this cast fail.
            LinearLayoutManager manager=(LinearLayoutManager) recyclerView.getLayoutManager();
            //屏幕中可见子项的个数
            int currentItem = manager.getChildCount();
            //当前RecyclerView的所有子项个数
            int countItem = manager.getItemCount();
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            // Fires when the last item is visible. For example, 5 children on screen, first
            // visible 15 and 20 items give 5+15 >= 20, emitting the adapter's item count of 20,
            // but only while command is non-null.
            if (currentItem + firstVisibleItem >= countItem&& command!=null) {
                subject.onNext(recyclerView.getAdapter().getItemCount());
            }
        }
    }

}
