/*
 * Shows a web page in a WebView after WebViewConfigurer sets the view up. The title comes from the
 * "title" intent extra and the URL from the "info" extra. Back presses walk the WebView's history
 * before they close the screen.
 */
package com.evmera.industrial.cz.web;

import android.webkit.WebView;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityWebviewBinding;

public final class WebActivity extends AppBaseActivity<ActivityWebviewBinding, BaseViewModel> {
  
  public WebActivity() {
    lightStatusBar = true;
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_webview;
  }
  
  @Override
  public int getVariableId() {
    return BR.viewModel;
  }
  
  @Override
  protected void initData() {
    setBackCommand(null);
    setTitleText(getIntent().getStringExtra("title"));
    // Configuration runs before loadUrl, so the settings and the WebViewClient are in place for
    // the first load.
    WebViewConfigurer.getInstance().configure(this.findViewById(R.id.webview));
    WebView webView = this.findViewById(R.id.webview);
    String info = this.getIntent().getStringExtra("info");
    // Without an "info" extra nothing is loaded, but the screen stays open with its title.
    if (info == null) {
      return;
    }
    
    webView.loadUrl(info);
  }
  
  @Override
  public void onBackPressed() {
    // Each back press goes one page back while history exists; only the first page's back press
    // finishes the activity.
    if (((WebView) this.findViewById(R.id.webview)).canGoBack()) {
      ((WebView) this.findViewById(R.id.webview)).goBack();
    } else {
      this.finish();
    }
  }
}
