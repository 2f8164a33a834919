/*
 * Holds typed references to a card and its three button and layout pairs, with no bound variables
 * or rebind logic. inflate never attaches during inflation; it adds the root to the parent itself
 * when asked, then calls bind. bind looks up the six children by id in a fixed order. The first id
 * that is not found stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class HomeBottomSheetItemNetworkPlansShortcutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton generalPlansButton;

  @NonNull
  public final LinearLayout generalPlansLayout;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final MaterialButton localPlansButton;

  @NonNull
  public final LinearLayout localPlansLayout;

  @NonNull
  public final MaterialButton regionalPlansButton;

  @NonNull
  public final LinearLayout regionalPlansLayout;

  private HomeBottomSheetItemNetworkPlansShortcutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton generalPlansButton, @NonNull LinearLayout generalPlansLayout,
      @NonNull MaterialCardView itemContainer, @NonNull MaterialButton localPlansButton,
      @NonNull LinearLayout localPlansLayout, @NonNull MaterialButton regionalPlansButton,
      @NonNull LinearLayout regionalPlansLayout) {
    this.rootView = rootView;
    this.generalPlansButton = generalPlansButton;
    this.generalPlansLayout = generalPlansLayout;
    this.itemContainer = itemContainer;
    this.localPlansButton = localPlansButton;
    this.localPlansLayout = localPlansLayout;
    this.regionalPlansButton = regionalPlansButton;
    this.regionalPlansLayout = regionalPlansLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself rather than the parent, while a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_network_plans_shortcut, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the block can name the one that was
    // missing.
    int id;
    // Each break leaves this labelled block, skipping the return and falling through to the
    // exception.
    missingId: {
      id = R.id.generalPlansButton;
      MaterialButton generalPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (generalPlansButton == null) {
        break missingId;
      }

      id = R.id.generalPlansLayout;
      LinearLayout generalPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalPlansLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-id error.
      MaterialCardView itemContainer = (MaterialCardView) rootView;

      id = R.id.localPlansButton;
      MaterialButton localPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (localPlansButton == null) {
        break missingId;
      }

      id = R.id.localPlansLayout;
      LinearLayout localPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPlansLayout == null) {
        break missingId;
      }

      id = R.id.regionalPlansButton;
      MaterialButton regionalPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (regionalPlansButton == null) {
        break missingId;
      }

      id = R.id.regionalPlansLayout;
      LinearLayout regionalPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionalPlansLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view.
      return new HomeBottomSheetItemNetworkPlansShortcutBinding((MaterialCardView) rootView,
          generalPlansButton, generalPlansLayout, itemContainer, localPlansButton,
          localPlansLayout, regionalPlansButton, regionalPlansLayout);
    }
    // Turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
