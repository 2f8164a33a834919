/*
 * Holds typed references to the views of the holder_book_shop_add layout: a card root with title,
 * description and price texts, an info image button, an add-to-cart button, a spacer and a
 * separator. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. Only when all seven children are
 * present does it build the instance through the private constructor, and the final fields then
 * keep pointing at those same views.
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

public final class HolderBookShopAddBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot; bind casts the given view to CardView, so a root of
   * any other type fails with ClassCastException before this is set.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonHolderBookShopAddToCart;

  @NonNull
  public final ImageButton imageViewHolderBookShopAddTicketInfo;

  @NonNull
  public final Space spaceHolderBookShopAddTicket;

  @NonNull
  public final TextView textHolderBookShopAddTicketTitle;

  @NonNull
  public final TextView textViewHolderBookShopAddTicketDescription;

  @NonNull
  public final TextView textViewHolderBookShopAddTicketPrice;

  @NonNull
  public final View viewHolderBookShopAddTicketSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private HolderBookShopAddBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonHolderBookShopAddToCart,
      @NonNull ImageButton imageViewHolderBookShopAddTicketInfo,
      @NonNull Space spaceHolderBookShopAddTicket,
      @NonNull TextView textHolderBookShopAddTicketTitle,
      @NonNull TextView textViewHolderBookShopAddTicketDescription,
      @NonNull TextView textViewHolderBookShopAddTicketPrice,
      @NonNull View viewHolderBookShopAddTicketSeparator) {
    this.rootView = rootView;
    this.buttonHolderBookShopAddToCart = buttonHolderBookShopAddToCart;
    this.imageViewHolderBookShopAddTicketInfo = imageViewHolderBookShopAddTicketInfo;
    this.spaceHolderBookShopAddTicket = spaceHolderBookShopAddTicket;
    this.textHolderBookShopAddTicketTitle = textHolderBookShopAddTicketTitle;
    this.textViewHolderBookShopAddTicketDescription = textViewHolderBookShopAddTicketDescription;
    this.textViewHolderBookShopAddTicketPrice = textViewHolderBookShopAddTicketPrice;
    this.viewHolderBookShopAddTicketSeparator = viewHolderBookShopAddTicketSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBookShopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBookShopAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving attachment to the step below, so root is always the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.holder_book_shop_add, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBookShopAddBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the error report with id still holding the view that was not found. For example,
    // if only the price text is absent, the first five lookups succeed, id holds
    // text_view_holder_book_shop_add_ticket_price, and the separator is never searched for.
    missingId: {
      id = R.id.button_holder_book_shop_add_to_cart;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; its generic result is cast to MaterialButton on assignment, so a view of another type
      // under this id throws ClassCastException.
      MaterialButton buttonHolderBookShopAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderBookShopAddToCart == null) {
        break missingId;
      }

      id = R.id.image_view_holder_book_shop_add_ticket_info;
      ImageButton imageViewHolderBookShopAddTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolderBookShopAddTicketInfo == null) {
        break missingId;
      }

      id = R.id.space_holder_book_shop_add_ticket;
      Space spaceHolderBookShopAddTicket = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolderBookShopAddTicket == null) {
        break missingId;
      }

      id = R.id.text_holder_book_shop_add_ticket_title;
      TextView textHolderBookShopAddTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHolderBookShopAddTicketTitle == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_add_ticket_description;
      TextView textViewHolderBookShopAddTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopAddTicketDescription == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_add_ticket_price;
      TextView textViewHolderBookShopAddTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopAddTicketPrice == null) {
        break missingId;
      }

      id = R.id.view_holder_book_shop_add_ticket_separator;
      View viewHolderBookShopAddTicketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderBookShopAddTicketSeparator == null) {
        break missingId;
      }

      // Every lookup succeeded, so each constructor argument is non-null here.
      return new HolderBookShopAddBinding((CardView) rootView, buttonHolderBookShopAddToCart,
          imageViewHolderBookShopAddTicketInfo, spaceHolderBookShopAddTicket,
          textHolderBookShopAddTicketTitle, textViewHolderBookShopAddTicketDescription,
          textViewHolderBookShopAddTicketPrice, viewHolderBookShopAddTicketSeparator);
    }
    // Turns the numeric id back into its full resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
