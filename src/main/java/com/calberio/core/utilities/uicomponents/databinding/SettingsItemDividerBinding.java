/*
 * Base binding for settings_item_divider, exposing its one view and no variables. Both inflate
 * overloads hand the layout id to ViewDataBinding.inflateInternal, the three-argument one after
 * filling in DataBindingUtil's default component.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;

public abstract class SettingsItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the Impl subclass passes 0.
   */
  public SettingsItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDividerBinding>inflateInternal(inflater, R.layout.settings_item_divider, parent, attachToParent, component);
  }
}
