/*
 * Older multi-type adapter with the same paging idea: every setNewData or addData batch goes
 * through updateLoadMoreState, which advances page on a full batch and otherwise ends loading. An
 * empty view comes either from initEmptyView or from base_footer, inflated once a RecyclerView is
 * bound. It is attached only when the new list is empty.
 */
package com.basic.library.brvah;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.basic.library.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collection;
import java.util.List;

public abstract class MyBaseMultiItemQuickAdapterOld<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T,K> {

    View emptyView;
    public int page;
    public int pageSize;
    private boolean fullPageLoaded = false;

    protected MyBaseMultiItemQuickAdapterOld() {
        super(null);
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        super.addData(newData);
        // newData is cast to List, so callers must pass a List.
        updateLoadMoreState((List<T>) newData);
    }

    void updateLoadMoreState(List<T> data) {
        // fullPageLoaded stays false in this class, so only the batch size decides. loadMoreEnd
        // gets true when the whole list is shorter than one page.
        if ((data.size() == pageSize) && !fullPageLoaded) {
            page = page + 1;
            loadMoreComplete();
        } else {
            loadMoreEnd(getData().size() < pageSize);
        }
    }

    //初始化emptyView
    public void initEmptyView(Context context,View view){
        if(view!=null){
            emptyView=view;
        }else {
            emptyView = View.inflate(context, R.layout.base_footer, null);
        }
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        //添加完数据后进行加载更多的状态处理(注意加载更多的Footer要和emptyView区分下）
        updateLoadMoreState(data);
        if(emptyView==null&&getRecyclerView()!=null){
            initEmptyView(getRecyclerView().getContext(),null);
        }
        if(data.size()==0&&emptyView!=null){
            //没有数据，显示emptyView
            setEmptyView(emptyView);
        }
    }

}
