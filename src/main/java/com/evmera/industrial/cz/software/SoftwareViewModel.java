/*
 * Requests the software category list and passes the result to the caller's function. It wraps
 * that function in a CategoryCallback and sends the request through the shared RequestClient, with
 * the bound view passed along.
 */
package com.evmera.industrial.cz.software;

import android.app.Application;

import com.basic.library.base.BaseViewModel;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.bean.SoftCategoryInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/***
 * 软件资源.
 *
 */
public final class SoftwareViewModel extends BaseViewModel {
    public SoftwareViewModel(Application application) {
        super(application);
    }

    public final void loadCategories(Function1<? super ArrayList<SoftCategoryInfo>, Unit> callback) {
        // No request parameters are sent. The callback runs only from CategoryCallback.onSuccess.
        RequestClient.getInstance().request(view, "software/category-list", null, new CategoryCallback(callback));
    }
}
