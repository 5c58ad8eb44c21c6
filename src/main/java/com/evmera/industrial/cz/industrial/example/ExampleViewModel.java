/*
 * Holds the list state behind the example screens: two adapters, their item click handlers and a
 * loading flag. Example data arrives either as a short list from the *List methods, which send a
 * num query parameter, or as paged results whose page and size are read from exampleAdapter and
 * written into the URL path. listType, set by the caller, decides whether paging uses the
 * excellent or service-provider endpoints. Refresh clears exampleAdapter and then loads a page,
 * while load-more loads without clearing, so rows accumulate.
 */
package com.evmera.industrial.cz.industrial.example;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.ListResult;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.Detail;
import com.evmera.industrial.cz.bean.ExampleInfo;
import com.evmera.industrial.cz.bean.StarInfo;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.web.WebActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExampleViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Starts false, and the hosting activity flips it around each request.
	 */
	private ObservableField<Boolean> loading = new ObservableField<>(false);

	/**
	 * 0 selects the excellent-case endpoints, and any other value selects the service-provider
	 * ones.
	 */
	private int listType;

	/**
	 * Every example loader, list or paged, adds into this one adapter, and its page and pageSize
	 * fields build the paged URLs.
	 */
	private MyBaseQuickAdapter<ExampleInfo, MBaseViewHolder> exampleAdapter = new MyBaseQuickAdapter<ExampleInfo, MBaseViewHolder>(R.layout.item_example_1, 3) {
		@Override
		protected void convert(@NotNull MBaseViewHolder helper, @NotNull ExampleInfo item) {
		}
	};

	/**
	 * Only loadStarList fills this adapter.
	 */
	private MyBaseQuickAdapter<StarInfo, MBaseViewHolder> starAdapter = new MyBaseQuickAdapter<StarInfo, MBaseViewHolder>(R.layout.item_star, 3) {
		@Override
		protected void convert(@NotNull MBaseViewHolder helper, @NotNull StarInfo item) {
		}
	};

	private MSimpleClickListener exampleClickListener = new MSimpleClickListener() {
		@Override
		public void onItemClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
			ExampleInfo exampleInfo = exampleAdapter.getData().get(position);
			Detail detail = exampleInfo.getDetail();
			// A null detail or a null category ends the click without navigating.
			Integer category = detail == null ? null : detail.getCategory();
			if (category == null) {
				return;
			}
			Bundle bundle;
			// category 0 shows images, 1 opens a web page
			switch (category) {
				case 0:
					bundle = new Bundle();
					bundle.putString("title", exampleInfo.getName());
					bundle.putParcelableArrayList("image", exampleInfo.getDetail().getImages());
					navigateToWithBundle(OnlyImagesActivity.class, bundle);
					break;
				case 1:
					bundle = new Bundle();
					bundle.putString("title", exampleInfo.getName());
					// WebActivity receives the URL under the "info" key, the same key the star
					// click uses for a website.
					bundle.putString("info", exampleInfo.getDetail().getUrl());
					navigateToWithBundle(WebActivity.class, bundle);
					break;
			}
		}

		@Override
		public void onItemLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
		}

		@Override
		public void onItemChildLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
		}

		@Override
		public void onChildClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

		}
	};

	private MSimpleClickListener starClickListener = new MSimpleClickListener() {
		@Override
		public void onItemClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
			StarInfo starInfo = starAdapter.getData().get(position);
			Bundle bundle = new Bundle();
			bundle.putString("title", starInfo.getName());
			bundle.putString("info", starInfo.getWebsite());
			navigateToWithBundle(WebActivity.class, bundle);
		}

		@Override
		public void onItemLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
		}

		@Override
		public void onItemChildLongClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
		}

		@Override
		public void onChildClickFiltered(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

		}
	};

	public ExampleViewModel(@NotNull Application application) {
		super(application);
	}


	@Override
	public void onLoadMoreRequested() {
		// Takes the same branch as onRefresh but without clearing, so the requested page is added
		// after the rows already shown.
		if (listType == 0) {
			loadExcellentPage();
		} else {
			loadServiceProviderPage();
		}
	}

	@Override
	public void onRefresh() {
		// Clearing first makes the loaded page replace the old rows instead of adding to them.
		exampleAdapter.clearData();
		if (listType == 0) {
			loadExcellentPage();
		} else {
			loadServiceProviderPage();
		}
	}

	@Override
	public void onPageChanged(int index) {

	}

	public void loadExcellentList() {
		HashMap<String, String> params = new HashMap<>();
		// Requests a short list with num=3 rather than a page, and adds the results to the
		// existing rows without replacing them.
		params.put("num", "3");
		RequestClient.getInstance().request(
				view,
				"case/excellent/list",
				params,
				new RequestClient.ResponseCallback<DataResultNew<ArrayList<ExampleInfo>>>() {
					@Override
					public void onSuccess(@NonNull DataResultNew<ArrayList<ExampleInfo>> response) {
						exampleAdapter.addAll(response.getData());
					}
				}
		);
	}

	public void loadExcellentPage() {
		RequestClient.getInstance().request(
				view,
				"case/excellent/" + exampleAdapter.page + "/" + exampleAdapter.pageSize,
				null,
				new RequestClient.ResponseCallback<DataResultNew<ListResult<ExampleInfo>>>() {
					@Override
					public void onSuccess(@NonNull DataResultNew<ListResult<ExampleInfo>> response) {
						ListResult<ExampleInfo> data = response.getData();
						// If the response has no data body, null is passed to addAll instead of a
						// list.
						exampleAdapter.addAll(data == null ? null : data.getList());
					}
				}
		);
	}

	public void loadServiceProviderList() {
		HashMap<String, String> params = new HashMap<>();
		// Same shape as loadExcellentList, but against the service-provider endpoint.
		params.put("num", "3");
		RequestClient.getInstance().request(
				view,
				"case/service-provider/list",
				params,
				new RequestClient.ResponseCallback<DataResultNew<ArrayList<ExampleInfo>>>() {
					@Override
					public void onSuccess(@NonNull DataResultNew<ArrayList<ExampleInfo>> response) {
						exampleAdapter.addAll(response.getData());
					}
				}
		);
	}

	public void loadServiceProviderPage() {
		RequestClient.getInstance().request(
				view,
				"case/service-provider/" + exampleAdapter.page + "/" + exampleAdapter.pageSize,
				null,
				new RequestClient.ResponseCallback<DataResultNew<ListResult<ExampleInfo>>>() {
					@Override
					public void onSuccess(@NonNull DataResultNew<ListResult<ExampleInfo>> response) {
						ListResult<ExampleInfo> data = response.getData();
						exampleAdapter.addAll(data == null ? null : data.getList());
					}
				}
		);
	}

	public void loadStarList() {
		HashMap<String, String> params = new HashMap<>();
		// Sends num=11 and adds the results to starAdapter.
		params.put("num", "11");
		RequestClient.getInstance().request(
				view,
				"case/service-star/list",
				params,
				new RequestClient.ResponseCallback<DataResultNew<ArrayList<StarInfo>>>() {
					@Override
					public void onSuccess(@NonNull DataResultNew<ArrayList<StarInfo>> response) {
						starAdapter.addAll(response.getData());
					}
				}
		);
	}


	public ObservableField<Boolean> getLoading() {
		return loading;
	}

	public MyBaseQuickAdapter<ExampleInfo, MBaseViewHolder> getExampleAdapter() {
		return exampleAdapter;
	}

	public MyBaseQuickAdapter<StarInfo, MBaseViewHolder> getStarAdapter() {
		return starAdapter;
	}

	public MSimpleClickListener getExampleClickListener() {
		return exampleClickListener;
	}

	public MSimpleClickListener getStarClickListener() {
		return starClickListener;
	}

	/**
	 * Must be called before onRefresh or onLoadMoreRequested, because both read this value to
	 * choose endpoints.
	 */
	public void setListType(int listType) {
		this.listType = listType;
	}
}
