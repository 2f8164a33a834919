/*
 * Gives typed access to the messagebar_view layout, a LinearLayout root containing one TextView.
 * bind reuses the root as the container and looks up only the message text, throwing
 * NullPointerException if it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MessagebarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mbContainer;

  @NonNull
  public final TextView mbMessage;

  private MessagebarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mbContainer, @NonNull TextView mbMessage) {
    this.rootView = rootView;
    this.mbContainer = mbContainer;
    this.mbMessage = mbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messagebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagebarViewBinding bind(@NonNull View rootView) {
    // mbContainer is the root itself, not a lookup, so both fields point to the same LinearLayout;
    // the cast throws ClassCastException for any other root type.
    LinearLayout mbContainer = (LinearLayout) rootView;

    // With a single required child no labelled block is needed; the check throws directly.
    int id = R.id.mbMessage;
    TextView mbMessage = ViewBindings.findChildViewById(rootView, id);
    if (mbMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same view is cast again for rootView, so getRoot and mbContainer return one object.
    return new MessagebarViewBinding((LinearLayout) rootView, mbContainer, mbMessage);
  }
}
