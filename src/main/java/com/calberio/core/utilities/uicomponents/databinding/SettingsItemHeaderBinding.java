/*
 * Base binding for settings_item_header: one title view plus a SettingsItem.Header variable whose
 * setter is left to a subclass. inflate routes through ViewDataBinding.inflateInternal. For a root
 * tagged layout/settings_item_header_0, DataBinderMapperImpl then constructs
 * SettingsItemHeaderBindingImpl.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

public abstract class SettingsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Last item passed to setData; it is protected so the subclass can read it when binding.
   */
  protected SettingsItem.Header mData;

  public SettingsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setData(@Nullable SettingsItem.Header data);

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload is the usual entry and passes the default
   * component here.
   */
  @Deprecated
  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemHeaderBinding>inflateInternal(inflater, R.layout.settings_item_header, parent, attachToParent, component);
  }
}
