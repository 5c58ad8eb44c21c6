/*
 * Backs the bank finance list. Its adapter is fed page by page from a "cooperation/bank" endpoint,
 * and the bank list request runs only through onRefresh and onLoadMoreRequested. onRefresh clears
 * the adapter and fetches again; load-more fetches using the adapter's current page and pageSize.
 * loadBanners is a separate one-shot request whose result goes straight to the caller. Clicking a
 * row opens either an image viewer or a web page, depending on the bank's detail category.
 */
package com.evmera.industrial.cz.industrial.finance

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.basic.library.base.BaseViewModel
import com.basic.library.bean.DataResultNew
import com.basic.library.bean.ListResult
import com.basic.library.brvah.MBaseViewHolder
import com.basic.library.brvah.MSimpleClickListener
import com.basic.library.brvah.MyBaseQuickAdapter
import com.basic.library.net.http.RequestClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.bean.BankInfo
import com.evmera.industrial.cz.bean.OssDataModel
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity
import com.evmera.industrial.cz.web.WebActivity

class FinanceViewModel(application: Application) : BaseViewModel(application), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * This flag starts false and is switched by FinanceActivity's onStart and onFinish hooks.
     */
    val loading = ObservableField<Boolean>(false)
    val adapter = object : MyBaseQuickAdapter<BankInfo, MBaseViewHolder>(R.layout.item_financy, 3) {
        override fun convert(helper: MBaseViewHolder, item: BankInfo?) {
        }
    }.apply { setHeaderAndEmpty(true) }

    override fun onInit() {
        // The first load goes through onRefresh, so it always starts from a cleared adapter.
        onRefresh()
    }

    private fun loadBankList() {
        // The page and size come from the adapter; for example, page 2 with pageSize 10 requests
        // "cooperation/bank/2/10".
        RequestClient.getInstance().request(view, "cooperation/bank/${adapter.page}/${adapter.pageSize}", null, object : RequestClient.ResponseCallback<DataResultNew<ListResult<BankInfo>?>>() {
            override fun onSuccess(response: DataResultNew<ListResult<BankInfo>?>) {
                // When data or its list is null, nothing is added and the adapter keeps its rows.
                response.data?.list?.apply {
                    adapter.addAll(this)
                }
            }
        })
    }

    fun loadBanners(callback: (ArrayList<OssDataModel>) -> Unit) {
        // Unlike loadBankList, this request passes null where the other call passes view.
        RequestClient.getInstance().request(null, "cooperation/bank/banner", null, object : RequestClient.ResponseCallback<DataResultNew<ArrayList<OssDataModel>>>() {
            override fun onSuccess(response: DataResultNew<ArrayList<OssDataModel>>) {
                // The callback is skipped only for null data; an empty list is still delivered.
                response.data?.apply { callback.invoke(this) }
            }
        })
    }

    override fun onLoadMoreRequested() {
        loadBankList()
    }

    override fun onRefresh() {
        // Clearing first makes the new results replace the old rows instead of being appended to
        // them.
        adapter.clearData()
        loadBankList()
    }

    val clickListener: MSimpleClickListener = object : MSimpleClickListener() {
        override fun onItemClickFiltered(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // The position indexes the adapter's data list, whose rows are BankInfo items.
            val item = adapter?.data?.run { get(position) } as BankInfo
            // As on the bank panel: category 0 shows the pictures, category 1 opens the web page
            when (item.detail?.category) {
                // A matched category means detail is non-null, so detail.images and detail.url can
                // be read directly; a null detail or any other category does nothing.
                0 -> navigateToWithBundle(OnlyImagesActivity::class.java, Bundle().apply {
                    putString("title", item.name)
                    putParcelableArrayList("image", item.detail.images)
                })
                1 -> navigateToWithBundle(WebActivity::class.java, Bundle().apply {
                    putString("title", item.name)
                    putString("info", item.detail.url)
                })
            }
        }

        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }

        override fun onChildClickFiltered(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }

        override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }
    }
}
