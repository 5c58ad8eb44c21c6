/*
 * Shows course categories as a four-column grid inside a swipe-to-refresh layout, filled from the
 * category list endpoint. onCreate reads type from the fragment arguments before initView runs.
 * initView wires the listeners, hides the search bar and shortens the list to 100dp when type is
 * 0, attaches the adapter and starts the first load. Pulling to refresh repeats the same request,
 * and its result replaces the adapter's data.
 */
package com.evmera.industrial.cz.lesson;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.WindowUtils;
import com.basic.library.view.MySwipeRefreshLayout;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.Classic;
import com.evmera.industrial.cz.databinding.FragmentClassBinding;

import java.util.ArrayList;

//学习界面一级菜单
public final class Class1Fragment extends AppBaseFragment<FragmentClassBinding, BaseViewModel>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created empty in the constructor and filled only by loadCategories, so it outlives each
     * refresh.
     */
    private final Class1Adapter adapter;

    /**
     * Decides the compact layout in initView, where 0 hides the search row and caps the list
     * height.
     */
    private int type;

    public Class1Fragment() {
        adapter = new Class1Adapter(new ArrayList<>());
    }

    public final void setType(final int type) {
        this.type = type;
    }

    public final void setColumn(final int column) {
    }

    @Override
    protected void onNoDoubleClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    private void setListener() {
        ((TextView) getView().findViewById(R.id.tv_search)).setOnClickListener(this);
        ((MySwipeRefreshLayout) getView().findViewById(R.id.srl_class)).setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so a fragment without a "type" argument gets
        // the compact layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int column = bundle.getInt("column");
            setColumn(column);

            int type = bundle.getInt("type");
            setType(type);
        }
    }

    @Override
    protected void initView(View currentView, Bundle savedInstanceState) {
        setListener();
        // Type 0 hides the search bar and its divider and fixes the refresh layout at 100dp
        // converted to pixels, so the grid shows a short strip.
        if (type == 0) {
            ((TextView) getView().findViewById(R.id.tv_search)).setVisibility(View.GONE);
            getView().findViewById(R.id.line).setVisibility(View.GONE);
            ((MySwipeRefreshLayout) getView().findViewById(R.id.srl_class)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowUtils.dp2px(getContext(), 100.0F)));
        }
        ((RecyclerView) getView().findViewById(R.id.rcv_class)).setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((RecyclerView) getView().findViewById(R.id.rcv_class)).setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, v, position) -> {
        });
        // Starts the first load directly, since no swipe gesture has fired yet.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    private void loadCategories() {
        // Takes no paging or query parameters, so each call fetches the whole category list again.
        RequestClient.getInstance().get(this, "http://api.courses.example/api/course/getCategoryList/token/0", null, new RequestClient.ResponseCallback<DataResultNew<ArrayList<Classic>>>() {
            @Override
            public void onSuccess(DataResultNew<ArrayList<Classic>> response) {
                // Replaces rather than appends, so repeated refreshes never duplicate categories.
                adapter.setNewData(response.getData());
            }
        });
    }


}
