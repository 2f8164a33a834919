/*
 * Declares the typed view holder for the bottom-sheet header row. The
 * home_bottom_sheet_item_header layout's image, background image and title are public final
 * fields, and the class holds one bindable HomeItem.Header. The static inflate and bind factories
 * all pass that layout id to ViewDataBinding. The binding they return implements setData, which
 * stores the header and schedules the title update.
 */
package com.is.android.databinding;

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

import com.calberio.core.feature.home.HomeItem;
import com.is.android.R;

public abstract class HomeBottomSheetItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView title;

  /**
   * Null until setData runs. Only the title is derived from it.
   */
  @Bindable
  protected HomeItem.Header mData;

  /**
   * The argument order must match the subclass's casts. image and imgBackground share a type, so
   * swapping them would compile without error.
   */
  public HomeBottomSheetItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView imgBackground, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgBackground = imgBackground;
    this.title = title;
  }

  public abstract void setData(@Nullable HomeItem.Header data);

  @Nullable
  public HomeItem.Header getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<HomeBottomSheetItemHeaderBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, which is the path the one-argument inflate takes.
    return ViewDataBinding.<HomeBottomSheetItemHeaderBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_header, null, false, component);
  }

  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from home_bottom_sheet_item_header.
    return (HomeBottomSheetItemHeaderBinding)bind(component, view, R.layout.home_bottom_sheet_item_header);
  }
}
