/*
 * View model for the solution list. It owns the adapter, row click listener, refresh listener and
 * loading flag, which the layout reads through the getters. Both onInit and a pull-to-refresh go
 * to onRefresh, which empties the adapter and then runs loadData.
 */
package com.evmera.industrial.cz.software.solution;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.bean.SoftwareInfo;

public final class SolutionModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {
    public SolutionModel(Application application) {
        super(application);
    }

    /**
     * Starts false; the fragment's onStart and onFinish set it, so a bound spinner follows it.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);

    /**
     * The model itself, exposed so the layout can hook it to the swipe layout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this;

    private MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> adapter = new SolutionAdapter();

    private MSimpleClickListener listener = new SolutionClickListener();

    @Override
    public void onRefresh() {
        // Clearing first keeps old rows from staying beside new ones.
        adapter.clearData();
        loadData();
    }

    @Override
    public void onInit() {
        onRefresh();
    }

    public MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public MSimpleClickListener getListener() {
        return listener;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public ObservableField<Boolean> getLoading() {
        return loading;
    }

    // Nothing is loaded here: the load starts and ends at once, so a pulled spinner stops.
    private void loadData() {
        view.onStart("");
        view.onFinish("");
    }
}
