/*
 * Declares the views and the RidesharingAd data slot for the ridesharing ad row layout. setData
 * and the code that pushes data into the views are left to a concrete subclass. The inflate
 * overloads build that layout through the data binding library and cast the result to this type.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemRidesharingAdBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView mode;

  public final TextView title;

  /**
   * Written by a subclass's setData. getData returns null before the first call.
   */
  protected JourneyItem.Result.Route.Step.RidesharingAd mData;

  public ResultItemRidesharingAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView mode, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mode = mode;
    this.title = title;
  }

  public abstract void setData(JourneyItem.Result.Route.Step.RidesharingAd data);

  @Nullable
  public JourneyItem.Result.Route.Step.RidesharingAd getData() {
    return mData;
  }

  public static ResultItemRidesharingAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemRidesharingAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the library maps this layout to a subclass of this binding.
    return (ResultItemRidesharingAdBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.result_item_ridesharing_ad, root, attachToRoot, component);
  }
}
