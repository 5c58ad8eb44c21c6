/*
 * Mirrors changes of a data-binding ObservableList onto a BaseQuickAdapter. Row positions are
 * shifted by the adapter's header count before notifying, so list index 0 maps to the first row
 * after the headers. Inserts, and a removal that empties the list, go through updateAdapterData,
 * which either replaces the adapter's data or reports appended rows depending on the adapter's
 * page field. shouldClear decides when an emptied list counts as a reset.
 */
package com.basic.library.binding.viewadapter.recyclerview;

import androidx.databinding.ObservableList;

import com.basic.library.brvah.MyBaseMultiItemQuickAdapter;
import com.basic.library.brvah.MyBaseQuickAdapter;
import app.util.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ListChangeBinder {
    public static ObservableList.OnListChangedCallback createListChangedCallback(final BaseQuickAdapter adapter) {
        return new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                adapter.notifyDataSetChanged();
                Logger.log("onChanged");
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + positionStart, itemCount);
                Logger.log("onItemRangeChanged");
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                Logger.log("onItemRangeInserted"+sender.size()+"开始下标"+positionStart+"插入"+itemCount);
                // positionStart is not passed on. On page 1 the whole sender replaces the data; on
                // later pages only itemCount is reported as added.
                updateAdapterData(adapter,sender,itemCount,false);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                // A single moved item keeps its move notification; moving a block falls back to a
                // full refresh.
                if (itemCount == 1) {
                    adapter.notifyItemMoved(adapter.getHeaderLayoutCount() + fromPosition, adapter.getHeaderLayoutCount() + toPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
                Logger.log("onItemRangeMoved");
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                // When the list became empty and the adapter reports a reset, page is forced to 1
                // and the empty list is set as new data instead of notifying a range removal.
                if(sender.size()==0&&shouldClear(adapter)){
                    updateAdapterData(adapter,sender,itemCount,true);
                }else {
                    adapter.notifyItemRangeRemoved(adapter.getHeaderLayoutCount() + positionStart, itemCount);
                }
                Logger.log("onItemRangeRemoved"+sender.size()+"开始下标"+positionStart+"移除"+itemCount);
            }
        };
    }

    /**
     * 更新数据
     */
    static void updateAdapterData(BaseQuickAdapter adapter, ObservableList sender, int count,boolean clear){
        // Only the two project adapter types are handled; any other adapter gets no notification
        // for these events.
        if(adapter instanceof MyBaseQuickAdapter){
            MyBaseQuickAdapter myBaseQuickAdapter= (MyBaseQuickAdapter) adapter;
            if(clear){
                myBaseQuickAdapter.page=1;
            }
            if(myBaseQuickAdapter.page==1){
                myBaseQuickAdapter.setNewData(sender);
            }else {
                myBaseQuickAdapter.notifyDataAdded(count);
            }
        }else  if(adapter instanceof MyBaseMultiItemQuickAdapter){
            MyBaseMultiItemQuickAdapter myBaseQuickAdapter= (MyBaseMultiItemQuickAdapter) adapter;
            if(clear){
                myBaseQuickAdapter.page=1;
            }
            if(myBaseQuickAdapter.page==1){
                myBaseQuickAdapter.setNewData(sender);
            }else {
                myBaseQuickAdapter.notifyDataAdded(count);
            }
        }
    }

    /**
     * 是否应该清空数据
     */
    static boolean shouldClear(BaseQuickAdapter adapter){
        // The flag read is isClear on MyBaseQuickAdapter and refreshing on
        // MyBaseMultiItemQuickAdapter; any other adapter returns false.
        if(adapter instanceof MyBaseQuickAdapter){
            MyBaseQuickAdapter myBaseQuickAdapter= (MyBaseQuickAdapter) adapter;
           return myBaseQuickAdapter.isClear;
        }else  if(adapter instanceof MyBaseMultiItemQuickAdapter){
            MyBaseMultiItemQuickAdapter myBaseQuickAdapter= (MyBaseMultiItemQuickAdapter) adapter;
            return myBaseQuickAdapter.refreshing;
        }
        return false;
    }

}
