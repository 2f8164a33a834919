/*
 * Binds the booking toolbar layout and exposes its back button, three text labels, toolbar and two
 * separator views as final fields. inflate attaches the layout to a parent and hands that parent
 * to bind. bind looks up each view in a fixed order and returns a binding only when all seven are
 * found. Otherwise it throws with the resource name of the first view that is missing.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

import java.util.Objects;

public final class ViewToolbarBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding is built through inflate, this is the caller's parent
   * container, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imageToolbarBookBack;

  @NonNull
  public final AppCompatTextView textToolbarBookBasket;

  @NonNull
  public final AppCompatTextView textToolbarBookPayment;

  @NonNull
  public final AppCompatTextView textToolbarBookTicket;

  @NonNull
  public final Toolbar toolbarBook;

  @NonNull
  public final View viewToolbarBookSeparatorEnd;

  @NonNull
  public final View viewToolbarBookSeparatorStart;

  private ViewToolbarBookBinding(@NonNull View rootView,
      @NonNull ImageButton imageToolbarBookBack,
      @NonNull AppCompatTextView textToolbarBookBasket,
      @NonNull AppCompatTextView textToolbarBookPayment,
      @NonNull AppCompatTextView textToolbarBookTicket, @NonNull Toolbar toolbarBook,
      @NonNull View viewToolbarBookSeparatorEnd, @NonNull View viewToolbarBookSeparatorStart) {
    this.rootView = rootView;
    this.imageToolbarBookBack = imageToolbarBookBack;
    this.textToolbarBookBasket = textToolbarBookBasket;
    this.textToolbarBookPayment = textToolbarBookPayment;
    this.textToolbarBookTicket = textToolbarBookTicket;
    this.toolbarBook = toolbarBook;
    this.viewToolbarBookSeparatorEnd = viewToolbarBookSeparatorEnd;
    this.viewToolbarBookSeparatorStart = viewToolbarBookSeparatorStart;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is null-checked before anything is inflated; the two-argument inflate then attaches
   * the layout's views to it, and bind searches from that same parent.
   */
  @NonNull
  public static ViewToolbarBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_toolbar_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBookBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before calling findChildViewById, so a break leaves id naming the
    // view that was not found; for example, if the payment label is absent, the back button and
    // basket lookups succeed and id ends as R.id.text_toolbar_book_payment.
    missingId: {
      ImageButton imageToolbarBookBack = ViewBindings.findChildViewById(rootView, id = R.id.image_toolbar_book_back);
      if (imageToolbarBookBack == null) {
        break missingId;
      }

      AppCompatTextView textToolbarBookBasket = ViewBindings.findChildViewById(rootView, id = R.id.text_toolbar_book_basket);
      if (textToolbarBookBasket == null) {
        break missingId;
      }

      AppCompatTextView textToolbarBookPayment = ViewBindings.findChildViewById(rootView, id = R.id.text_toolbar_book_payment);
      if (textToolbarBookPayment == null) {
        break missingId;
      }

      AppCompatTextView textToolbarBookTicket = ViewBindings.findChildViewById(rootView, id = R.id.text_toolbar_book_ticket);
      if (textToolbarBookTicket == null) {
        break missingId;
      }

      Toolbar toolbarBook = ViewBindings.findChildViewById(rootView, id = R.id.toolbar_book);
      if (toolbarBook == null) {
        break missingId;
      }

      View viewToolbarBookSeparatorEnd = ViewBindings.findChildViewById(rootView, id = R.id.view_toolbar_book_separator_end);
      if (viewToolbarBookSeparatorEnd == null) {
        break missingId;
      }

      View viewToolbarBookSeparatorStart = ViewBindings.findChildViewById(rootView, id = R.id.view_toolbar_book_separator_start);
      if (viewToolbarBookSeparatorStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null, as its
      // annotation states.
      return new ViewToolbarBookBinding(rootView, imageToolbarBookBack, textToolbarBookBasket,
          textToolbarBookPayment, textToolbarBookTicket, toolbarBook, viewToolbarBookSeparatorEnd,
          viewToolbarBookSeparatorStart);
    }
    // The exception type is NullPointerException, so code catching that type also catches a
    // missing view; the message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
