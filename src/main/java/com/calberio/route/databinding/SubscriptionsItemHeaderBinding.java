/*
 * Exposes the header text view of a section header row, whose root is a LinearLayout. Inflate
 * builds the view and always delegates to bind; bind either returns a binding holding both
 * references or throws when the header view is absent.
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
 * A view binding class for the layout subscriptions_item_header.xml.
 */
public final class SubscriptionsItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  private SubscriptionsItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from the parent; when
    // attachToParent is true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so a failed lookup can report this id after leaving the block.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new SubscriptionsItemHeaderBinding((LinearLayout) rootView, header);
    }
    // Only a missing header reaches this line; its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
