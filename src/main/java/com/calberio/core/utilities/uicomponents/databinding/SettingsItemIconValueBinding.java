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

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Exposes the views of an icon-and-value settings row and holds the bound item.
 */
public abstract class SettingsItemIconValueBinding extends ViewDataBinding {
  @NonNull
  public final View actionClick;

  @NonNull
  public final View divider;

  @NonNull
  public final View imageClick;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Subclasses read this field when binding, and setData is the only way to replace it.
   */
  @Bindable
  protected SettingsItem.IconValue mData;

  public SettingsItemIconValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionClick, View divider, View imageClick, ImageView imageDescription, TextView title,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClick = actionClick;
    this.divider = divider;
    this.imageClick = imageClick;
    this.imageDescription = imageDescription;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.IconValue data);

  /**
   * Inflates the row with the default binding component.
   */
  @NonNull
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The concrete binding class is picked from R.layout.settings_item_icon_value.
    return ViewDataBinding.<SettingsItemIconValueBinding>inflateInternal(inflater, R.layout.settings_item_icon_value, parent, attachToParent, component);
  }
}
