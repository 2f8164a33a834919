/*
 * Gives typed access to the single error text view of an empty-list row, found under a
 * LinearLayout root. Either inflate creates the layout and passes its root to bind, or a caller
 * binds an existing root directly; both routes go through bind.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

/**
 * A view binding class for the layout subscriptions_item_empty.xml.
 */
public final class SubscriptionsItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  private SubscriptionsItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; it is attached on the next line, and only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.subscriptions_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set first so that, if the lookup finds nothing, the code after the block can
      // name errorText in its exception.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SubscriptionsItemEmptyBinding((LinearLayout) rootView, errorText);
    }
    // Converts the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
