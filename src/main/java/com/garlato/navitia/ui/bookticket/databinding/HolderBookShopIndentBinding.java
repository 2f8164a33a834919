/*
 * Holds typed references to the views of the holder_book_shop_indent layout: a card root with nine
 * children, namely minus and plus image buttons, an info image button, a spacer, description,
 * price, quantity and title texts, and a separator. Both inflate overloads inflate the layout and
 * hand its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * resolves the nine children one after another by id and throws on the first one that is absent,
 * naming it. Only a full set of children reaches the private constructor, so no field of a built
 * binding is ever null.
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

import com.garlato.navitia.ui.bookticket.R;

public final class HolderBookShopIndentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CardView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The minus and plus controls are both ImageButton, so bind's lookups for them expect that type.
   */
  @NonNull
  public final ImageButton buttonHolderBookShopIndentTicketMinus;

  @NonNull
  public final ImageButton buttonHolderBookShopIndentTicketPlus;

  @NonNull
  public final ImageButton imageViewHolderBookShopIndentTicketInfo;

  @NonNull
  public final Space spaceHolderBookShopIndentTicket;

  @NonNull
  public final TextView textViewHolderBookShopIndentTicketDescription;

  @NonNull
  public final TextView textViewHolderBookShopIndentTicketPrice;

  @NonNull
  public final TextView textViewHolderBookShopIndentTicketQuantity;

  @NonNull
  public final TextView textViewHolderBookShopIndentTicketTitle;

  @NonNull
  public final View viewHolderBookShopIndentTicketSeparator;

  /**
   * Private, so bind is the single way in and all ten arguments have been checked against null
   * first.
   */
  private HolderBookShopIndentBinding(@NonNull CardView rootView,
      @NonNull ImageButton buttonHolderBookShopIndentTicketMinus,
      @NonNull ImageButton buttonHolderBookShopIndentTicketPlus,
      @NonNull ImageButton imageViewHolderBookShopIndentTicketInfo,
      @NonNull Space spaceHolderBookShopIndentTicket,
      @NonNull TextView textViewHolderBookShopIndentTicketDescription,
      @NonNull TextView textViewHolderBookShopIndentTicketPrice,
      @NonNull TextView textViewHolderBookShopIndentTicketQuantity,
      @NonNull TextView textViewHolderBookShopIndentTicketTitle,
      @NonNull View viewHolderBookShopIndentTicketSeparator) {
    this.rootView = rootView;
    this.buttonHolderBookShopIndentTicketMinus = buttonHolderBookShopIndentTicketMinus;
    this.buttonHolderBookShopIndentTicketPlus = buttonHolderBookShopIndentTicketPlus;
    this.imageViewHolderBookShopIndentTicketInfo = imageViewHolderBookShopIndentTicketInfo;
    this.spaceHolderBookShopIndentTicket = spaceHolderBookShopIndentTicket;
    this.textViewHolderBookShopIndentTicketDescription = textViewHolderBookShopIndentTicketDescription;
    this.textViewHolderBookShopIndentTicketPrice = textViewHolderBookShopIndentTicketPrice;
    this.textViewHolderBookShopIndentTicketQuantity = textViewHolderBookShopIndentTicketQuantity;
    this.textViewHolderBookShopIndentTicketTitle = textViewHolderBookShopIndentTicketTitle;
    this.viewHolderBookShopIndentTicketSeparator = viewHolderBookShopIndentTicketSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBookShopIndentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBookShopIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it lends layout params without adopting the
    // view; this keeps root equal to the layout's own root for bind.
    View root = inflater.inflate(R.layout.holder_book_shop_indent, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBookShopIndentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so at a break id names the view that failed. With all
    // nine children present, every check falls through and the return below runs. If quantity is
    // absent, the minus, plus, info, spacer, description and price lookups succeed first, and the
    // title and separator are never searched for.
    missingId: {
      id = R.id.button_holder_book_shop_indent_ticket_minus;
      // Searches the root's descendants for this id and yields null when none matches; a matching
      // view that is not an ImageButton throws ClassCastException on assignment.
      ImageButton buttonHolderBookShopIndentTicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderBookShopIndentTicketMinus == null) {
        break missingId;
      }

      id = R.id.button_holder_book_shop_indent_ticket_plus;
      ImageButton buttonHolderBookShopIndentTicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderBookShopIndentTicketPlus == null) {
        break missingId;
      }

      id = R.id.image_view_holder_book_shop_indent_ticket_info;
      ImageButton imageViewHolderBookShopIndentTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolderBookShopIndentTicketInfo == null) {
        break missingId;
      }

      id = R.id.space_holder_book_shop_indent_ticket;
      Space spaceHolderBookShopIndentTicket = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolderBookShopIndentTicket == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_indent_ticket_description;
      TextView textViewHolderBookShopIndentTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopIndentTicketDescription == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_indent_ticket_price;
      TextView textViewHolderBookShopIndentTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopIndentTicketPrice == null) {
        break missingId;
      }

      // The quantity text is the only child this layout has beyond those of the edit and add
      // layouts' common shape; it is checked before the title.
      id = R.id.text_view_holder_book_shop_indent_ticket_quantity;
      TextView textViewHolderBookShopIndentTicketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopIndentTicketQuantity == null) {
        break missingId;
      }

      id = R.id.text_view_holder_book_shop_indent_ticket_title;
      TextView textViewHolderBookShopIndentTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderBookShopIndentTicketTitle == null) {
        break missingId;
      }

      id = R.id.view_holder_book_shop_indent_ticket_separator;
      View viewHolderBookShopIndentTicketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderBookShopIndentTicketSeparator == null) {
        break missingId;
      }

      // Every argument here has passed its null check above.
      return new HolderBookShopIndentBinding((CardView) rootView,
          buttonHolderBookShopIndentTicketMinus, buttonHolderBookShopIndentTicketPlus,
          imageViewHolderBookShopIndentTicketInfo, spaceHolderBookShopIndentTicket,
          textViewHolderBookShopIndentTicketDescription, textViewHolderBookShopIndentTicketPrice,
          textViewHolderBookShopIndentTicketQuantity, textViewHolderBookShopIndentTicketTitle,
          viewHolderBookShopIndentTicketSeparator);
    }
    // Maps the failing id to its full resource name so the exception text identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
