/*
 * Abstract binding base that keeps the MarketDeviceInfo for one market row in the bindable mInfo
 * field for its subclass to display.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.MarketDeviceInfo;

public abstract class ItemMarketBinding extends ViewDataBinding {
  @Bindable
  protected MarketDeviceInfo mInfo;

  protected ItemMarketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
