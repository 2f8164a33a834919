/*
 * Binds a favourite-selection row with a LinearLayout root, a destination label, a favourite
 * ImageView and a LineIconViewV2. The inflate overloads inflate the layout and call bind. bind
 * checks the destination, then the image, then the line icon. Only when all three are present does
 * it construct the binding; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesFavoriteSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LineIconViewV2 lineIconView;

  private NextDeparturesFavoriteSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull ImageView favoriteImage,
      @NonNull LineIconViewV2 lineIconView) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.favoriteImage = favoriteImage;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does that only on request, and needs a
    // non-null parent when asked.
    View root = inflater.inflate(R.layout.next_departures_favorite_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only favorite_image is missing, this lookup succeeds and the next one breaks out with
      // id set to R.id.favorite_image, which becomes the reported name.
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a non-LinearLayout root
      // surfaces as ClassCastException at this point.
      return new NextDeparturesFavoriteSelectionItemBinding((LinearLayout) rootView, destinationText,
          favoriteImage, lineIconView);
    }
    // The numeric id is resolved to its resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
