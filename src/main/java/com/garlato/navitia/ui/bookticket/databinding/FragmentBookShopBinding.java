/*
 * Binds the fragment_book_shop layout, a LinearLayout root whose descendants include a checkout
 * LinearLayout, a RadioGroup, two RadioButtons, a RecyclerView, a SwipeRefreshLayout and two
 * TextViews. inflate builds the tree and delegates to bind. bind looks up each of the eight
 * required views in a fixed order and stops at the first one it cannot find. It calls the private
 * constructor only after all eight are present, so every public field of a built binding is
 * non-null.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class FragmentBookShopBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutShopCheckout;

  @NonNull
  public final RadioButton radioButtonBookShopSubscriptions;

  @NonNull
  public final RadioButton radioButtonBookShopTickets;

  /**
   * Looked up separately from the two radio buttons, because the search covers the whole subtree
   * below the root. bind therefore does not depend on whether the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupBookShop;

  @NonNull
  public final RecyclerView recyclerViewBookShop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutBookShop;

  @NonNull
  public final TextView textViewBookShopTotalPurchaseAmount;

  @NonNull
  public final TextView textViewShopErrorMessage;

  private FragmentBookShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutShopCheckout,
      @NonNull RadioButton radioButtonBookShopSubscriptions,
      @NonNull RadioButton radioButtonBookShopTickets, @NonNull RadioGroup radioGroupBookShop,
      @NonNull RecyclerView recyclerViewBookShop,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutBookShop,
      @NonNull TextView textViewBookShopTotalPurchaseAmount,
      @NonNull TextView textViewShopErrorMessage) {
    this.rootView = rootView;
    this.linearLayoutShopCheckout = linearLayoutShopCheckout;
    this.radioButtonBookShopSubscriptions = radioButtonBookShopSubscriptions;
    this.radioButtonBookShopTickets = radioButtonBookShopTickets;
    this.radioGroupBookShop = radioGroupBookShop;
    this.recyclerViewBookShop = recyclerViewBookShop;
    this.swipeRefreshLayoutBookShop = swipeRefreshLayoutBookShop;
    this.textViewBookShopTotalPurchaseAmount = textViewBookShopTotalPurchaseAmount;
    this.textViewShopErrorMessage = textViewShopErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step and only
    // on request, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException when rootView is not a LinearLayout, but only after all lookups
   * succeed, because the cast sits in the return statement. A missing view is therefore reported
   * before a wrong root type.
   */
  @NonNull
  public static FragmentBookShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.linear_layout_shop_checkout;
      LinearLayout linearLayoutShopCheckout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShopCheckout == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both radio buttons were missing, the message
      // would name radio_button_book_shop_subscriptions, because it is checked first.
      id = R.id.radio_button_book_shop_subscriptions;
      RadioButton radioButtonBookShopSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBookShopSubscriptions == null) {
        break missingId;
      }

      id = R.id.radio_button_book_shop_tickets;
      RadioButton radioButtonBookShopTickets = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBookShopTickets == null) {
        break missingId;
      }

      id = R.id.radio_group_book_shop;
      RadioGroup radioGroupBookShop = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBookShop == null) {
        break missingId;
      }

      id = R.id.recycler_view_book_shop;
      RecyclerView recyclerViewBookShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookShop == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_book_shop;
      SwipeRefreshLayout swipeRefreshLayoutBookShop = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutBookShop == null) {
        break missingId;
      }

      id = R.id.text_view_book_shop_total_purchase_amount;
      TextView textViewBookShopTotalPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookShopTotalPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.text_view_shop_error_message;
      TextView textViewShopErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopErrorMessage == null) {
        break missingId;
      }

      return new FragmentBookShopBinding((LinearLayout) rootView, linearLayoutShopCheckout,
          radioButtonBookShopSubscriptions, radioButtonBookShopTickets, radioGroupBookShop,
          recyclerViewBookShop, swipeRefreshLayoutBookShop, textViewBookShopTotalPurchaseAmount,
          textViewShopErrorMessage);
    }
    // id still holds the last id tried, which is the missing one, because every break follows the
    // assignment for the view that failed. The error is a NullPointerException, so a caller
    // catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
