/*
 * Declares the taxi result row binding: three final view references, a bindable Taxi step that the
 * subclass's setData fills, and inflate helpers that build the binding from the
 * result_item_taxi_layout resource.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemTaxiLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView distance;

    @NonNull
    public final AppCompatImageView modeIcon;

    @NonNull
    public final TextView modeName;

    @Bindable
    protected JourneyItem.Result.Route.Step.Taxi mData;

    public ResultItemTaxiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView distance, AppCompatImageView modeIcon, TextView modeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distance = distance;
        this.modeIcon = modeIcon;
        this.modeName = modeName;
    }

    public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Taxi data);

  @Nullable
  public JourneyItem.Result.Route.Step.Taxi getData() {
    return mData;
  }

    public static ResultItemTaxiLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component; the four-argument overload below takes
        // an explicit one and does the inflation through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultItemTaxiLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.result_item_taxi_layout, root, attachToRoot, component);
    }
}
