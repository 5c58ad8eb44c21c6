/*
 * Supplies the message list as a data-binding adapter, a click listener and an observable loading
 * flag. onInit and SwipeRefreshLayout's refresh callback both go through onRefresh. That path
 * empties the list, and the view's onStart raises the flag. About 100 ms later, two MenuInfo rows
 * are built, the view's onFinish lowers the flag, and the rows are added. The rows are built
 * locally.
 */
package com.evmera.industrial.cz.shop.msg;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.MenuInfo;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 描述 : 消息 viewModel
 */
public final class MsgViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts false. MsgFragment sets it true in onStart and false in onFinish, and this class
     * calls both.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);

    public final ObservableField<Boolean> getLoading() {
        return loading;
    }

    private MyBaseQuickAdapter<MenuInfo, MBaseViewHolder> adapter = new MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_msg, BR.vm) {
        @Override
        protected void convert(@NotNull MBaseViewHolder helper, final MenuInfo item) {

        }
    };

    public final MyBaseQuickAdapter<MenuInfo, MBaseViewHolder> getAdapter() {
        return this.adapter;
    }

    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onItemClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        }

        @Override
        public void onItemLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

        }

        @Override
        public void onChildClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        }

        @Override
        public void onItemChildLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

        }
    };

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    public MsgViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onInit() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        adapter.clearData();

        // 加载数据，并填充adapter
        loadData();
    }

    private void loadData() {
        view.onStart("");

        // new Handler() takes the calling thread's Looper, so this must run on a Looper thread
        // such as the main thread, where populateMenu runs 100 ms later.
        new Handler().postDelayed(this::populateMenu, 100);
    }

    private void populateMenu() {
        // Cleared again so overlapping refreshes don't stack. Two refreshes inside 100 ms post two
        // callbacks, and since each empties the list before adding, 2 rows remain, not 4.
        getAdapter().clearData();

        ArrayList<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo());
        menus.add(new MenuInfo());
        // Both setImageId and setType receive drawable ids. Row 0 uses the _01 drawables and row 1
        // the _02 ones.
        menus.get(0).setImageId(R.drawable.image_msg_01);
        menus.get(0).setType(R.drawable.icon_msg_01);
        menus.get(1).setImageId(R.drawable.image_msg_02);
        menus.get(1).setType(R.drawable.icon_msg_02);
        // The loading flag is lowered just before the rows reach the adapter.
        view.onFinish("");

        getAdapter().addAll(menus);
    }

}
