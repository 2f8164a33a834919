/*
 * Abstract data binding for the mticket_error_view layout. It exposes the content text, the header
 * text and the retry button, and holds the nullable EticketMessage that a subclass renders in
 * setTicketError. Both bind overloads attach to an already inflated view: the first uses the
 * default component, and the deprecated one takes an explicit component and casts the result.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.common.EticketMessage;

public abstract class MticketErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView noTicketContent;

  @NonNull
  public final MaterialTextView noTicketHeader;

  @NonNull
  public final MaterialButton retryButton;

  @Bindable
  protected EticketMessage mTicketError;

  public MticketErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView noTicketContent, MaterialTextView noTicketHeader,
      MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTicketContent = noTicketContent;
    this.noTicketHeader = noTicketHeader;
    this.retryButton = retryButton;
  }

  public abstract void setTicketError(@Nullable EticketMessage ticketError);

  public static MticketErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MticketErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MticketErrorViewBinding)bind(component, view, R.layout.mticket_error_view);
  }
}
