/*
 * Binds the holder_book_shop_category layout, a FrameLayout root that holds one text view and one
 * plain view, and exposes both as final fields. inflate inflates the layout and hands it to bind,
 * which looks up the two children by id and either returns a binding or throws, naming the first
 * id it could not find.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class HolderBookShopCategoryBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewBookShopCategory;

  @NonNull
  public final View viewBookShopCategory;

  private HolderBookShopCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewBookShopCategory, @NonNull View viewBookShopCategory) {
    this.rootView = rootView;
    this.textViewBookShopCategory = textViewBookShopCategory;
    this.viewBookShopCategory = viewBookShopCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBookShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBookShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the view is attached separately below, and only
    // when that is asked for.
    View root = inflater.inflate(R.layout.holder_book_shop_category, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBookShopCategoryBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The text view is checked first, so if both views are absent the exception names
    // text_view_book_shop_category.
    missingId: {
      id = R.id.text_view_book_shop_category;
      TextView textViewBookShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookShopCategory == null) {
        break missingId;
      }

      id = R.id.view_book_shop_category;
      View viewBookShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewBookShopCategory == null) {
        break missingId;
      }

      return new HolderBookShopCategoryBinding((FrameLayout) rootView, textViewBookShopCategory,
          viewBookShopCategory);
    }
    // Reached only after a break; id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
