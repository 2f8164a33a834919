/*
 * Abstract data binding for the ongoing_ticket_fragment layout. It exposes a FrameLayout named
 * imageView and a bindable OngoingContractItem that a subclass applies in setContract and that
 * getContract returns. Both inflate overloads go through ViewDataBinding.inflateInternal, so the
 * library itself handles attaching to root instead of a separate addView.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.data.OngoingContractItem;

public abstract class OngoingTicketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageView;

  @Bindable
  protected OngoingContractItem mContract;

  public OngoingTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setContract(@Nullable OngoingContractItem contract);

  @NonNull
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class; the
    // explicit type argument fixes the result type.
    return ViewDataBinding.<OngoingTicketFragmentBinding>inflateInternal(inflater, R.layout.ongoing_ticket_fragment, root, attachToRoot, component);
  }

  @Nullable
  public OngoingContractItem getContract() {
    // Returns the field as last set, which is null until setContract has been called.
    return mContract;
  }
}
