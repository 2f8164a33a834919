/*
 * Wraps the next-departure-format layout, whose root is a FrameLayout, and exposes its
 * MaterialButton as a typed field. Both inflate overloads end in bind, and bind builds an instance
 * only when the button is found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class NextDepartureFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton nextDepartureFormatButton;

  private NextDepartureFormatLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton nextDepartureFormatButton) {
    this.rootView = rootView;
    this.nextDepartureFormatButton = nextDepartureFormatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.next_departure_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.next_departure_format_button;
      MaterialButton nextDepartureFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureFormatButton == null) {
        break missingId;
      }

      return new NextDepartureFormatLayoutBinding((FrameLayout) rootView, nextDepartureFormatButton
      );
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
