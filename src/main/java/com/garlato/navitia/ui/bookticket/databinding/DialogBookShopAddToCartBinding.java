/*
 * Binds the add-to-cart dialog layout to typed view references, so callers reach its submit
 * button, quantity controls, texts and groups without looking them up by hand. inflate builds the
 * view tree from the layout and passes it to bind, which finds every required view by id and fails
 * at once if any is missing; bind can also be called directly on a tree inflated elsewhere. The
 * resulting object only holds references: it keeps no other state and does not change the views.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class DialogBookShopAddToCartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind requires the root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBookShopAddToCartSubmit;

  /**
   * A ConstraintLayout Group shows or hides, as one unit, the views it references; which views
   * those are is set in the layout resource.
   */
  @NonNull
  public final Group groupBookShopAddToCartAction;

  /**
   * Toggling this group's visibility affects the quantity views it references in the layout, not
   * the group alone.
   */
  @NonNull
  public final Group groupBookShopAddToCartQuantity;

  @NonNull
  public final ImageButton imageButtonBookShopAddToCartMinus;

  @NonNull
  public final ImageButton imageButtonBookShopAddToCartPlus;

  @NonNull
  public final TextView textBookShopAddToCartQuantity;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View textBookShopAddToCartSeparator;

  @NonNull
  public final TextView textViewBookShopAddToCartDescription;

  @NonNull
  public final TextView textViewBookShopAddToCartTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DialogBookShopAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBookShopAddToCartSubmit,
      @NonNull Group groupBookShopAddToCartAction, @NonNull Group groupBookShopAddToCartQuantity,
      @NonNull ImageButton imageButtonBookShopAddToCartMinus,
      @NonNull ImageButton imageButtonBookShopAddToCartPlus,
      @NonNull TextView textBookShopAddToCartQuantity,
      @NonNull View textBookShopAddToCartSeparator,
      @NonNull TextView textViewBookShopAddToCartDescription,
      @NonNull TextView textViewBookShopAddToCartTitle) {
    this.rootView = rootView;
    this.buttonBookShopAddToCartSubmit = buttonBookShopAddToCartSubmit;
    this.groupBookShopAddToCartAction = groupBookShopAddToCartAction;
    this.groupBookShopAddToCartQuantity = groupBookShopAddToCartQuantity;
    this.imageButtonBookShopAddToCartMinus = imageButtonBookShopAddToCartMinus;
    this.imageButtonBookShopAddToCartPlus = imageButtonBookShopAddToCartPlus;
    this.textBookShopAddToCartQuantity = textBookShopAddToCartQuantity;
    this.textBookShopAddToCartSeparator = textBookShopAddToCartSeparator;
    this.textViewBookShopAddToCartDescription = textViewBookShopAddToCartDescription;
    this.textViewBookShopAddToCartTitle = textViewBookShopAddToCartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogBookShopAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookShopAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the attach step to the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_shop_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine required views in a fixed order and wraps them with rootView; rootView must
   * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static DialogBookShopAddToCartBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_book_shop_add_to_cart_submit;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // break then skips the constructor call and goes straight to the error path.
      MaterialButton buttonBookShopAddToCartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookShopAddToCartSubmit == null) {
        break missingId;
      }

      id = R.id.group_book_shop_add_to_cart_action;
      Group groupBookShopAddToCartAction = ViewBindings.findChildViewById(rootView, id);
      if (groupBookShopAddToCartAction == null) {
        break missingId;
      }

      id = R.id.group_book_shop_add_to_cart_quantity;
      Group groupBookShopAddToCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (groupBookShopAddToCartQuantity == null) {
        break missingId;
      }

      id = R.id.image_button_book_shop_add_to_cart_minus;
      ImageButton imageButtonBookShopAddToCartMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBookShopAddToCartMinus == null) {
        break missingId;
      }

      id = R.id.image_button_book_shop_add_to_cart_plus;
      ImageButton imageButtonBookShopAddToCartPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBookShopAddToCartPlus == null) {
        break missingId;
      }

      id = R.id.text_book_shop_add_to_cart_quantity;
      TextView textBookShopAddToCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textBookShopAddToCartQuantity == null) {
        break missingId;
      }

      id = R.id.text_book_shop_add_to_cart_separator;
      View textBookShopAddToCartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textBookShopAddToCartSeparator == null) {
        break missingId;
      }

      id = R.id.text_view_book_shop_add_to_cart_description;
      TextView textViewBookShopAddToCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookShopAddToCartDescription == null) {
        break missingId;
      }

      id = R.id.text_view_book_shop_add_to_cart_title;
      TextView textViewBookShopAddToCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookShopAddToCartTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogBookShopAddToCartBinding((ConstraintLayout) rootView,
          buttonBookShopAddToCartSubmit, groupBookShopAddToCartAction,
          groupBookShopAddToCartQuantity, imageButtonBookShopAddToCartMinus,
          imageButtonBookShopAddToCartPlus, textBookShopAddToCartQuantity,
          textBookShopAddToCartSeparator, textViewBookShopAddToCartDescription,
          textViewBookShopAddToCartTitle);
    }
    // Only the first missing view in lookup order is reported: if both the minus and plus buttons
    // are absent, id still holds the minus button's id when the block is left. getResourceName
    // turns it into the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
