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
 * Exposes the views of a switch-with-value row, including separate click areas for the action and
 * the switch, and holds the bound item.
 */
public abstract class SettingsItemSwitchValueBinding extends ViewDataBinding {
  @NonNull
  public final View actionClick;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View switchClick;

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
  protected SettingsItem.SwitchValue mData;

  public SettingsItemSwitchValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionClick, View divider, ImageView icon, View switchClick, SwitchMaterial switchValue,
      TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClick = actionClick;
    this.divider = divider;
    this.icon = icon;
    this.switchClick = switchClick;
    this.switchValue = switchValue;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.SwitchValue data);

  /**
   * Inflates the row with the default binding component.
   */
  @NonNull
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The concrete binding class is picked from R.layout.settings_item_switch_value.
    return ViewDataBinding.<SettingsItemSwitchValueBinding>inflateInternal(inflater, R.layout.settings_item_switch_value, parent, attachToParent, component);
  }
}
