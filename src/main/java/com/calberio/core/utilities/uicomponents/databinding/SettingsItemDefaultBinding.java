/*
 * Declares the data-binding base for settings_item_default: two text views plus a
 * SettingsItem.Default variable whose setter subclasses implement. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with this layout id, and the short form supplies the
 * default binding component.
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

public abstract class SettingsItemDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Current bound item, written by the subclass's setData and read when bindings run.
   */
  protected SettingsItem.Default mData;

  public SettingsItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.Default data);

  @NonNull
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // For a root tagged layout/settings_item_default_0, DataBinderMapperImpl resolves this layout
    // to SettingsItemDefaultBindingImpl.
    return ViewDataBinding.<SettingsItemDefaultBinding>inflateInternal(inflater, R.layout.settings_item_default, parent, attachToParent, component);
  }
}
