/*
 * Declares the binding for an operator row: five final view references (icon, mode, nbSeats,
 * serviceName, title), a bindable Operator.Vtc value filled by the subclass's setData, and inflate
 * helpers that build it from result_item_vtc_operator_layout.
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

public abstract class ResultItemVtcOperatorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView mode;

    @NonNull
    public final TextView nbSeats;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final TextView title;

    /**
     * Read back by getData; the subclass's setData writes it and also sets the dirty bit and
     * requests a rebind, which a bare assignment would skip.
     */
    @Bindable
    protected JourneyItem.Result.Route.Step.Operator.Vtc mData;

    /**
     * Views arrive in the same order as the fields; four of them are TextViews, so passing those
     * in another order compiles but sends text to the wrong view.
     */
    public ResultItemVtcOperatorLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView icon, TextView mode, TextView nbSeats,
        TextView serviceName, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.mode = mode;
        this.nbSeats = nbSeats;
        this.serviceName = serviceName;
        this.title = title;
    }

    public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc data);

  @Nullable
  public JourneyItem.Result.Route.Step.Operator.Vtc getData() {
    return mData;
  }

    @NonNull
    public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; the deprecated overload accepts any
        // component object and delegates to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.result_item_vtc_operator_layout, root, attachToRoot, component);
    }
}
