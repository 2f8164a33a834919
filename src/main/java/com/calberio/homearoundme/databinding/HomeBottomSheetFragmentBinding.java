/*
 * Holds typed references to the views of the home bottom sheet layout, so callers reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, and bind also
 * accepts a root that was inflated elsewhere. bind resolves each required child in a fixed order
 * and either builds an instance whose fields are final, or throws an exception naming the first
 * view it could not find.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class HomeBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as bottomSheetContainer, because bind takes
   * both from a single cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final View bottomSheetRecyclerViewBackground;

  @NonNull
  public final AppCompatImageView bottomSheetRecyclerViewBackgroundLogo;

  @NonNull
  public final View bottomSheetRecyclerViewForeground;

  @NonNull
  public final MaterialCardView goNow;

  @NonNull
  public final View goNowDivider;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  private HomeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull RecyclerView bottomSheetRecyclerView,
      @NonNull View bottomSheetRecyclerViewBackground,
      @NonNull AppCompatImageView bottomSheetRecyclerViewBackgroundLogo,
      @NonNull View bottomSheetRecyclerViewForeground, @NonNull MaterialCardView goNow,
      @NonNull View goNowDivider, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView searchIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetRecyclerViewBackground = bottomSheetRecyclerViewBackground;
    this.bottomSheetRecyclerViewBackgroundLogo = bottomSheetRecyclerViewBackgroundLogo;
    this.bottomSheetRecyclerViewForeground = bottomSheetRecyclerViewForeground;
    this.goNow = goNow;
    this.goNowDivider = goNowDivider;
    this.itemContainer = itemContainer;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return parent instead
    // of the layout root. bind would then cast and search the wrong view, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.home_bottom_sheet_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the identifier that was
    // searched. The code after the block can then name the missing view, and the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      // The container is the root itself, so it is cast rather than looked up, since
      // findChildViewById searches below the root. A root of another class throws
      // ClassCastException here.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_recycler_view;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than yielding null.
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background;
      View bottomSheetRecyclerViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewBackground == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background_logo;
      AppCompatImageView bottomSheetRecyclerViewBackgroundLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewBackgroundLogo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_foreground;
      View bottomSheetRecyclerViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewForeground == null) {
        break missingId;
      }

      id = R.id.go_now;
      MaterialCardView goNow = ViewBindings.findChildViewById(rootView, id);
      if (goNow == null) {
        break missingId;
      }

      id = R.id.go_now_divider;
      View goNowDivider = ViewBindings.findChildViewById(rootView, id);
      if (goNowDivider == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The search bar layout uses the same id names searchIcon and title. The lookup stays inside
      // this root's subtree, so the two layouts do not clash.
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeBottomSheetFragmentBinding((ConstraintLayout) rootView, bottomSheetContainer,
          bottomSheetRecyclerView, bottomSheetRecyclerViewBackground,
          bottomSheetRecyclerViewBackgroundLogo, bottomSheetRecyclerViewForeground, goNow,
          goNowDivider, itemContainer, searchIcon, title);
    }
    // For example, if every lookup before go_now succeeds and go_now is absent, id equals
    // R.id.go_now and the message ends with a name of the form package:id/go_now. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
