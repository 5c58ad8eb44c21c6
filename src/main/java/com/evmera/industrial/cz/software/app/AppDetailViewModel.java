/*
 * Holds the detail screen's data. One request by id fills an observable software entry for the
 * layout and hands that entry's display images to an image list adapter. The activity calls
 * loadSoftwareInfo once and reads softwareInfo back when the download is clicked.
 */
package com.evmera.industrial.cz.software.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.OssDataModel;
import com.evmera.industrial.cz.bean.SoftwareInfo;

import org.jetbrains.annotations.NotNull;

public final class AppDetailViewModel extends BaseViewModel {

    private ObservableField<SoftwareInfo> softwareInfo = new ObservableField<>();

    public ObservableField<SoftwareInfo> getSoftwareInfo() {
        return softwareInfo;
    }

    /**
     * The path is built from the id, e.g. 42 gives software/42, and no query parameters are sent.
     */
    public void loadSoftwareInfo(long appId) {
        RequestClient.getInstance().request(view, "software/" + appId, null, new RequestClient.ResponseCallback<DataResultNew<SoftwareInfo>>() {
            @Override public void onSuccess(DataResultNew<SoftwareInfo> response) {
                softwareInfo.set(response.getData());
                SoftwareInfo data = response.getData();
                // A response without data leaves softwareInfo null and passes null to addAll.
                adapter.addAll(data == null ? null : data.getDisplayImages());
            }
        });

    }

    public AppDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rows use item_app_image with the vm binding id, and convert adds nothing per row.
     */
    private MyBaseQuickAdapter<OssDataModel, MBaseViewHolder> adapter = new MyBaseQuickAdapter<OssDataModel, MBaseViewHolder>(R.layout.item_app_image, BR.vm) {
        @Override protected void convert(@NotNull MBaseViewHolder helper, OssDataModel item) {

        }
    };

    public MyBaseQuickAdapter<OssDataModel, MBaseViewHolder> getAdapter() {
        return adapter;
    }
}
