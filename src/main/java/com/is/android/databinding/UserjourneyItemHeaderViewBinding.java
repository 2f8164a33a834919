/*
 * Binds the userjourney_item_header_view layout, whose RelativeLayout root holds one required
 * TextView, dayOfMonth. inflate builds the tree and passes it to bind, which looks up that child
 * and throws if it is absent.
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

public final class UserjourneyItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  /**
   * Private; only bind constructs it, after the single lookup succeeded.
   */
  private UserjourneyItemHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayOfMonth) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userjourney_item_header_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The only break leaves this block when dayOfMonth is absent, and the exception path then
    // reports R.id.dayOfMonth.
    missingId: {
      id = R.id.dayOfMonth;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new UserjourneyItemHeaderViewBinding((RelativeLayout) rootView, dayOfMonth);
    }
    // Resolves the id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
