/*
 * Inflates or wraps the waiting_room_empty_view layout, a RelativeLayout root holding an ImageView
 * and a summary TextView, and exposes both children as final fields. inflate delegates to bind.
 * bind finds both children by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingRoomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRs;

  @NonNull
  public final TextView summaryText;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   */
  private WaitingRoomEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRs, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgRs = imgRs;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is set, the view is added to parent
    // afterwards, so the returned binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.waiting_room_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, img_rs and then summaryText. If both are missing, only img_rs
    // is reported.
    missingId: {
      id = R.id.img_rs;
      ImageView imgRs = ViewBindings.findChildViewById(rootView, id);
      if (imgRs == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new WaitingRoomEmptyViewBinding((RelativeLayout) rootView, imgRs, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
