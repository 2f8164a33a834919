/*
 * Holds typed references to the views of the holder_book_shop_edit layout: a card root with
 * description, price and title texts, a quantity-edit button, an info image button, a spacer and a
 * separator. inflate inflates the layout and passes the root to bind. bind can also take a root
 * that was inflated elsewhere. bind fills seven locals in a set order and gives up at the first id
 * with no matching descendant, reporting that id by name. The private constructor runs only after
 * all seven lookups have succeeded.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class HolderBookShopEditBinding implements ViewBinding {
  /**
   * Stored as CardView because bind casts the root to that type; a layout with a different root
   * fails in that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonHolderBookShopEditTicketQuantityEdit;

  @NonNull
  public final ImageButton imageViewHolderBookShopEditTicketInfo;

  @NonNull
  public final Space spaceHolderBookShopEditTicket;

  @NonNull
  public final TextView textViewHolderBookShopEditTicketDescription;

  @NonNull
  public final TextView textViewHolderBookShopEditTicketPrice;

  @NonNull
  public final TextView textViewHolderBookShopEditTicketTitle;

  @NonNull
  public final View viewHolderBookShopEditTicketSeparator;

  /**
   * Only bind calls this, and only with non-null views for every parameter.
   */
  private HolderBookShopEditBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonHolderBookShopEditTicketQuantityEdit,
      @NonNull ImageButton imageViewHolderBookShopEditTicketInfo,
      @NonNull Space spaceHolderBookShopEditTicket,
      @NonNull TextView textViewHolderBookShopEditTicketDescription,
      @NonNull TextView textViewHolderBookShopEditTicketPrice,
      @NonNull TextView textViewHolderBookShopEditTicketTitle,
      @NonNull View viewHolderBookShopEditTicketSeparator) {
    this.rootView = rootView;
    this.buttonHolderBookShopEditTicketQuantityEdit = buttonHolderBookShopEditTicketQuantityEdit;
    this.imageViewHolderBookShopEditTicketInfo = imageViewHolderBookShopEditTicketInfo;
    this.spaceHolderBookShopEditTicket = spaceHolderBookShopEditTicket;
    this.textViewHolderBookShopEditTicketDescription = textViewHolderBookShopEditTicketDescription;
    this.textViewHolderBookShopEditTicketPrice = textViewHolderBookShopEditTicketPrice;
    this.textViewHolderBookShopEditTicketTitle = textViewHolderBookShopEditTicketTitle;
    this.viewHolderBookShopEditTicketSeparator = viewHolderBookShopEditTicketSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBookShopEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBookShopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root itself while
    // still using parent, when given, to build its layout params.
    View root = inflater.inflate(R.layout.holder_book_shop_edit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBookShopEditBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, and a break leaves the block at once with id set to the
    // failing identifier. Here the title is checked after description and price, so if title and
    // separator are both absent, the message names text_view_holder_book_shop_edit_ticket_title.
    missingId: {
      id = R.id.button_holder_book_shop_edit_ticket_quantity_edit;
      // Returns null when no descendant of rootView has this id; a view found under this id that
      // is not a MaterialButton throws ClassCastException on this assignment.
      MaterialButton buttonHolderBookShopEditTicketQuantityEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderBookShopEditTicketQuantityEdit == null) {
        break missingId;
      }

      id = R.id.image_view_holder_book_shop_edit_ticket_info;
      ImageButton imageViewHolderBookShopEditTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolderBookShopEditTicketInfo == null) {
        break missingId;
      }

      id = R.id.space_holder_book_shop_edit_ticket;
      Space spaceHolderBookShopEditTicket = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolderBookShopEditTicket == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_edit_ticket_description;
      TextView textViewHolderBookShopEditTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopEditTicketDescription == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_edit_ticket_price;
      TextView textViewHolderBookShopEditTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopEditTicketPrice == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_edit_ticket_title;
      TextView textViewHolderBookShopEditTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopEditTicketTitle == null) {
        break missingId;
      }

      id = R.id.view_holder_book_shop_edit_ticket_separator;
      View viewHolderBookShopEditTicketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderBookShopEditTicketSeparator == null) {
        break missingId;
      }

      // The CardView cast here is the only type check on the root itself.
      return new HolderBookShopEditBinding((CardView) rootView,
          buttonHolderBookShopEditTicketQuantityEdit, imageViewHolderBookShopEditTicketInfo,
          spaceHolderBookShopEditTicket, textViewHolderBookShopEditTicketDescription,
          textViewHolderBookShopEditTicketPrice, textViewHolderBookShopEditTicketTitle,
          viewHolderBookShopEditTicketSeparator);
    }
    // Converts id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal an absent required child, so callers that inflate a
    // changed layout learn at bind time which id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
