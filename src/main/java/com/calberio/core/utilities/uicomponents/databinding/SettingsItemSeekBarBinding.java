package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Exposes the views of a seek bar settings row and holds the bound item.
 */
public abstract class SettingsItemSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  /**
   * The bound item is replaced only through setData.
   */
  @Bindable
  protected SettingsItem.SeekBar mData;

  public SettingsItemSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, SeekBar seekBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.seekBar = seekBar;
    this.title = title;
  }

  public abstract void setData(@Nullable SettingsItem.SeekBar data);

  /**
   * Inflates the row with the default binding component.
   */
  @NonNull
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The concrete binding class is picked from R.layout.settings_item_seek_bar.
    return ViewDataBinding.<SettingsItemSeekBarBinding>inflateInternal(inflater, R.layout.settings_item_seek_bar, parent, attachToParent, component);
  }
}
