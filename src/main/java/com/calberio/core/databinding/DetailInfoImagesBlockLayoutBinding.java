/*
 * Declares the binding type for the images info-block layout. It exposes the layout's LinearLayout
 * of images and its title view, and holds the bound InfoBlock.Images. A concrete subclass
 * implements setData. All static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.detail_info_images_block_layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

public abstract class DetailInfoImagesBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout images;

  @NonNull
  public final TextView infoTitle;

  /**
   * Set through setData under BR.data and may be null, in which case the subclass binds the title
   * as null.
   */
  @Bindable
  protected DetailViewInfo.InfoBlock.Images mData;

  public DetailInfoImagesBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout images, TextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.infoTitle = infoTitle;
  }

  public abstract void setData(@Nullable DetailViewInfo.InfoBlock.Images data);

  @NonNull
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching, so no layout params come from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoImagesBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_images_block_layout, null, false, component);
  }

  @NonNull
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation, so a non-null root supplies layout
    // params even when attachToRoot is false.
    return ViewDataBinding.<DetailInfoImagesBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_images_block_layout, root, attachToRoot, component);
  }
}
