/*
 * Wraps an already-inflated view that must contain a symbol image and a text view, and offers only
 * bind, so the caller supplies the hierarchy. bind checks symbol first and text second. It throws
 * NullPointerException carrying the resource name of the first id it cannot find.
 */
package com.calberio.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

public final class UpcomingDepartureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView symbol;

  @NonNull
  public final TextView text;

  private UpcomingDepartureBinding(@NonNull View rootView, @NonNull AppCompatImageView symbol,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingDepartureBinding bind(@NonNull View rootView) {
    // the id of the first missing child is reported after the block
    int id;
    missingId: {
      id = R.id.symbol;
      // A view with this id that is not an AppCompatImageView fails the assignment with
      // ClassCastException instead of the missing-id error.
      AppCompatImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the code after the block reports the right name; if
      // both views are missing, the symbol id is the one reported.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new UpcomingDepartureBinding(rootView, symbol, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
