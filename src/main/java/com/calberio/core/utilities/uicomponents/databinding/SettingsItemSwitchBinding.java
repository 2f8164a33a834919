package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Exposes the views of a switch settings row and holds the bound item.
 */
public abstract class SettingsItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchMaterial switchValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The bound item is replaced only through setData.
   */
  @Bindable
  protected SettingsItem.Switch mData;

  public SettingsItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, SwitchMaterial switchValue, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.switchValue = switchValue;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.Switch data);

  /**
   * Inflates the row with the default binding component.
   */
  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The concrete binding class is picked from R.layout.settings_item_switch.
    return ViewDataBinding.<SettingsItemSwitchBinding>inflateInternal(inflater, R.layout.settings_item_switch, parent, attachToParent, component);
  }
}
