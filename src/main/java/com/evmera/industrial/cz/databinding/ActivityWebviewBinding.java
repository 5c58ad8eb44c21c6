/*
 * Base type for the web page screen binding; it exposes the web view for direct use and holds a
 * bindable view model named viewModel.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    /**
     * Public and final, so screen code loads pages on it directly; nothing in the binding sets its
     * content.
     */
    @NonNull
    public final WebView webview;

    @Bindable
    protected BaseViewModel viewModel;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
}
