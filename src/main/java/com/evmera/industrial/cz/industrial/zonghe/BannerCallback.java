/*
 * Adapts a response callback to a Kotlin function: onSuccess takes the list out of DataResultNew
 * and passes it to callback, and skips the call when the data is null.
 */
package com.evmera.industrial.cz.industrial.zonghe;

import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.bean.OssDataModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerCallback extends RequestClient.ResponseCallback<DataResultNew<ArrayList<OssDataModel>>> {
    /**
     * Set once by the package-private constructor, so only code in this package, such as
     * ZongHeViewModel.loadBanner, can create one.
     */
    final Function1<? super ArrayList<OssDataModel>, Unit> callback;

    BannerCallback(Function1<? super ArrayList<OssDataModel>, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataResultNew<ArrayList<OssDataModel>> response) {
        ArrayList<OssDataModel> data = response.getData();
        if (null != data) {
            callback.invoke(data);
        }
    }
}
