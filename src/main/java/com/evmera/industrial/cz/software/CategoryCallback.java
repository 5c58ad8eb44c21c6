/*
 * Adapts a RequestClient response for the software category list into a plain Kotlin function
 * call. On success it unwraps the category list from the DataResultNew wrapper and hands it to the
 * stored callback.
 */
package com.evmera.industrial.cz.software;

import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.bean.SoftCategoryInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/***软件资源栏目回调.*/
public final class CategoryCallback extends RequestClient.ResponseCallback<DataResultNew<ArrayList<SoftCategoryInfo>>> {
	final Function1<? super ArrayList<SoftCategoryInfo>, Unit> callback;

	CategoryCallback(Function1<? super ArrayList<SoftCategoryInfo>, Unit> callback){
		this.callback = callback;
	}

	@Override
	public void onSuccess(DataResultNew<ArrayList<SoftCategoryInfo>> response){
		// getData can be null or empty. SoftwareFragment checks for both and then shows its empty
		// view.
		callback.invoke(response.getData());
	}
}
