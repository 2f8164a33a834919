/*
 * Declares the container, label and count views and the single variable, a HomeTicket, of a ticket
 * row in the home sheet. HomeBottomSheetItemTicketBindingImpl stores the ticket and writes the
 * texts. getData returns the ticket last set. inflate and bind use the default
 * DataBindingComponent.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for home_bottom_sheet_item_ticket.xml: a ticket of the home sheet, its product and how many are active.
 */
public abstract class HomeBottomSheetItemTicketBinding extends ViewDataBinding {
  /**
   * Located by id and exposed, but executeBindings never writes to it.
   */
  @NonNull
  public final android.widget.LinearLayout itemContainer;

  @NonNull
  public final android.widget.TextView ticketLabel;

  @NonNull
  public final android.widget.TextView ticketCount;

  /**
   * Written by the subclass's setData and null until the first call.
   */
  @Nullable
  protected com.calberio.android.eticketing.data.home.HomeTicket mData;

  protected HomeBottomSheetItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemContainer, android.widget.TextView ticketLabel, android.widget.TextView ticketCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.ticketLabel = ticketLabel;
    this.ticketCount = ticketCount;
  }

  /**
   * Null clears both the label and the count at the next pass.
   */
  public abstract void setData(@Nullable com.calberio.android.eticketing.data.home.HomeTicket data);

  @Nullable
  public com.calberio.android.eticketing.data.home.HomeTicket getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root, which may be null.
    return ViewDataBinding.<HomeBottomSheetItemTicketBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_ticket, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding bind(@NonNull View view) {
    // The view must have been inflated from home_bottom_sheet_item_ticket for the cast to hold.
    return (HomeBottomSheetItemTicketBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_bottom_sheet_item_ticket);
  }
}
