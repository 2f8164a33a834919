/*
 * Declares the binding type for the horizontal info-block layout. It holds the image, title and
 * value views found in that layout, along with the bound InfoBlock.Default, and leaves setData to
 * a concrete subclass that schedules the rebind. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.detail_info_horizontal_block_layout. The two
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.calberio.core.databinding;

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

import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

public abstract class DetailInfoHorizontalBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoValue;

  @Bindable
  protected DetailViewInfo.InfoBlock.Default mData;

  public DetailInfoHorizontalBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoImage, TextView infoTitle, TextView infoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
    this.infoValue = infoValue;
  }

  public abstract void setData(@Nullable DetailViewInfo.InfoBlock.Default data);

  @NonNull
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoHorizontalBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_horizontal_block_layout, null, false, component);
  }

  @NonNull
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation, so a non-null root supplies layout
    // params even when attachToRoot is false.
    return ViewDataBinding.<DetailInfoHorizontalBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_horizontal_block_layout, root, attachToRoot, component);
  }
}
