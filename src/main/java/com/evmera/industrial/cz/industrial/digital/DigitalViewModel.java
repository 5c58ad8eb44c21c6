/*
 * Backs the twin list screen with a list adapter, a click listener, a checked flag and itself as
 * the swipe-refresh listener, all exposed through getters for binding. Initialisation and each
 * pull-to-refresh go through onRefresh, which empties the adapter and then runs loadData. loadData
 * calls the view's onStart and then onFinish, so checkedState flips to true and back to false
 * within one call.
 */
package com.evmera.industrial.cz.industrial.digital;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.MenuInfo;

public final class DigitalViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts false and ends false again after any refresh, since onFinish always follows onStart.
     */
    private ObservableField<Boolean> checkedState = new ObservableField<>(Boolean.FALSE);

    /**
     * Holds this object so bindings can hand the view model itself to a SwipeRefreshLayout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this;
    private MyBaseQuickAdapter<MenuInfo, MBaseViewHolder> adapter =
            new MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_twin, 3) {
                @Override
                protected void convert(MBaseViewHolder helper, MenuInfo item) {
                }
            };
    /**
     * Every callback is empty, so taps and long presses on rows or their children have no effect.
     */
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onItemClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }

        @Override
        public void onChildClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }
    };

    public DigitalViewModel(Application application) {
        super(application);
    }

    @Override
    public void onInit() {
        onRefresh();
    }

    public final MyBaseQuickAdapter<MenuInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    public final SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public final ObservableField<Boolean> getCheckedState() {
        return checkedState;
    }

    @Override
    public void onRefresh() {
        // Clearing first means a refresh never leaves old rows next to new ones.
        adapter.clearData();
        loadData();
    }

    // Nothing is loaded here: the load starts and ends at once, so a pulled spinner stops.
    private void loadData() {
        view.onStart("");
        view.onFinish("");
    }

}
