/*
 * Declares the views of the dynamic ridesharing ad row and holds a DynamicAd as its data. A
 * concrete subclass implements setData and the code that fills the views. The inflate overloads
 * build that layout through the data binding library and cast the result to this type.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemRidesharingAdDynamicBinding extends ViewDataBinding {
  public final TextView driverOnRoadText;

  public final Guideline guideline;

  public final AppCompatImageView icon;

  public final TextView mode;

  public final AppCompatImageView realtime;

  public final TextView title;

  /**
   * Holds the last value passed to setData. It is null before the first call, as getData reports.
   */
  protected JourneyItem.Result.Route.Step.DynamicAd mData;

  /**
   * The view parameters are in alphabetical order of field name, and a subclass must pass its
   * views in this same order.
   */
  public ResultItemRidesharingAdDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView driverOnRoadText, Guideline guideline,
      AppCompatImageView icon, TextView mode, AppCompatImageView realtime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverOnRoadText = driverOnRoadText;
    this.guideline = guideline;
    this.icon = icon;
    this.mode = mode;
    this.realtime = realtime;
    this.title = title;
  }

  public abstract void setData(JourneyItem.Result.Route.Step.DynamicAd data);

  @Nullable
  public JourneyItem.Result.Route.Step.DynamicAd getData() {
    return mData;
  }

  public static ResultItemRidesharingAdDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemRidesharingAdDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the library maps this layout to a subclass of this binding.
    return (ResultItemRidesharingAdDynamicBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.result_item_ridesharing_ad_dynamic, root, attachToRoot, component);
  }
}
