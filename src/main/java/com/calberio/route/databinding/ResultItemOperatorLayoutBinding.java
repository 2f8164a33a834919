/*
 * Declares the views and the Operator data slot for the operator row layout. A concrete subclass
 * supplies setData and the code that pushes data into the views. The static inflate methods build
 * that layout through the data binding library and return the binding object it creates.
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

public abstract class ResultItemOperatorLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final TextView mode;

  public final TextView title;

  /**
   * Written only by a subclass's setData. Until then it is null, which getData returns.
   */
  protected JourneyItem.Result.Route.Step.Operator mData;

  public ResultItemOperatorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView mode, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mode = mode;
    this.title = title;
  }

  public abstract void setData(JourneyItem.Result.Route.Step.Operator data);

  @Nullable
  public JourneyItem.Result.Route.Step.Operator getData() {
    return mData;
  }

  public static ResultItemOperatorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemOperatorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the library maps this layout to a subclass of this binding.
    return (ResultItemOperatorLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.result_item_operator_layout, root, attachToRoot, component);
  }
}
