/*
 * Binds the userjourney_item_monthonly_view layout, exposing its RelativeLayout root and two
 * required children, a divider and a month text. inflate builds the tree and passes the root to
 * bind, which looks up divider first and monthText second, throwing on the first that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneyItemMonthonlyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthText;

  /**
   * Private; instances exist only after bind found both children.
   */
  private UserjourneyItemMonthonlyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.divider = divider;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.userjourney_item_monthonly_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed plain View, so only a missing id, not a class mismatch, makes this lookup
      // fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.monthText;
      // Failing here leaves id set to R.id.monthText, so the message names monthText.
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new UserjourneyItemMonthonlyViewBinding((RelativeLayout) rootView, divider, monthText);
    }
    // If both children are missing only divider is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
