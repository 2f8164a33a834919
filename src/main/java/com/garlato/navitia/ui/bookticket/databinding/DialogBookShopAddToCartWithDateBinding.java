/*
 * Binds the add-to-cart-with-date dialog layout to typed references for its add and delete
 * buttons, date picker, icon, description text and a plain view. inflate builds the tree from the
 * layout and hands it to bind, which resolves each of the six required views by id and throws if
 * any is absent. bind can also wrap a tree inflated elsewhere, provided its root is a
 * LinearLayout. The object holds only these references and adds no behaviour to the views.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class DialogBookShopAddToCartWithDateBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot(); bind casts the passed view to LinearLayout to fill
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBookShopAddToCartWithDateAdd;

  @NonNull
  public final MaterialButton buttonBookShopAddToCartWithDateDelete;

  /**
   * The date picker widget itself; reading or setting the chosen date is left to the code that
   * holds this binding.
   */
  @NonNull
  public final DatePicker datePickerBookShopAddToCartWithDate;

  @NonNull
  public final ImageView imageBookShopAddToCartWithDateIcon;

  @NonNull
  public final TextView textBookShopAddToCartWithDateDescription;

  /**
   * Declared as View, so its concrete type in the layout is not exposed here.
   */
  @NonNull
  public final View viewBookShopAddToCartWithDate;

  /**
   * Private so that every instance goes through bind and its null checks.
   */
  private DialogBookShopAddToCartWithDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBookShopAddToCartWithDateAdd,
      @NonNull MaterialButton buttonBookShopAddToCartWithDateDelete,
      @NonNull DatePicker datePickerBookShopAddToCartWithDate,
      @NonNull ImageView imageBookShopAddToCartWithDateIcon,
      @NonNull TextView textBookShopAddToCartWithDateDescription,
      @NonNull View viewBookShopAddToCartWithDate) {
    this.rootView = rootView;
    this.buttonBookShopAddToCartWithDateAdd = buttonBookShopAddToCartWithDateAdd;
    this.buttonBookShopAddToCartWithDateDelete = buttonBookShopAddToCartWithDateDelete;
    this.datePickerBookShopAddToCartWithDate = datePickerBookShopAddToCartWithDate;
    this.imageBookShopAddToCartWithDateIcon = imageBookShopAddToCartWithDateIcon;
    this.textBookShopAddToCartWithDateDescription = textBookShopAddToCartWithDateDescription;
    this.viewBookShopAddToCartWithDate = viewBookShopAddToCartWithDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent: the root is neither attached nor given container layout params.
   */
  @NonNull
  public static DialogBookShopAddToCartWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookShopAddToCartWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book_shop_add_to_cart_with_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six views in declaration order and stops at the first one that cannot be found; a
   * root that is not a LinearLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static DialogBookShopAddToCartWithDateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_book_shop_add_to_cart_with_date_add;
      // A null result means no view with this id was found, and the break leaves the block with id
      // still naming it.
      MaterialButton buttonBookShopAddToCartWithDateAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookShopAddToCartWithDateAdd == null) {
        break missingId;
      }

      id = R.id.button_book_shop_add_to_cart_with_date_delete;
      MaterialButton buttonBookShopAddToCartWithDateDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookShopAddToCartWithDateDelete == null) {
        break missingId;
      }

      id = R.id.date_picker_book_shop_add_to_cart_with_date;
      DatePicker datePickerBookShopAddToCartWithDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBookShopAddToCartWithDate == null) {
        break missingId;
      }

      id = R.id.image_book_shop_add_to_cart_with_date_icon;
      ImageView imageBookShopAddToCartWithDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBookShopAddToCartWithDateIcon == null) {
        break missingId;
      }

      id = R.id.text_book_shop_add_to_cart_with_date_description;
      TextView textBookShopAddToCartWithDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBookShopAddToCartWithDateDescription == null) {
        break missingId;
      }

      id = R.id.view_book_shop_add_to_cart_with_date;
      View viewBookShopAddToCartWithDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBookShopAddToCartWithDate == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new DialogBookShopAddToCartWithDateBinding((LinearLayout) rootView,
          buttonBookShopAddToCartWithDateAdd, buttonBookShopAddToCartWithDateDelete,
          datePickerBookShopAddToCartWithDate, imageBookShopAddToCartWithDateIcon,
          textBookShopAddToCartWithDateDescription, viewBookShopAddToCartWithDate);
    }
    // Example: if the date picker is missing, both buttons were found first, so id is
    // date_picker_book_shop_add_to_cart_with_date and its resource name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
