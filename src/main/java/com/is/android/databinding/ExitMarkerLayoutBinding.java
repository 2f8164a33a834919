/*
 * Binds the exit_marker_layout layout, a ConstraintLayout root holding an ImageView, into one
 * object with typed fields. inflate builds the view tree and passes the root to bind. bind takes
 * layoutStoreMarker from the root itself and looks up only marker_image by id, throwing a
 * NullPointerException naming that id if it is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ExitMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutStoreMarker;

  @NonNull
  public final ImageView markerImage;

  private ExitMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutStoreMarker, @NonNull ImageView markerImage) {
    this.rootView = rootView;
    this.layoutStoreMarker = layoutStoreMarker;
    this.markerImage = markerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the layout root is what gets bound; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitMarkerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before marker_image is searched.
      ConstraintLayout layoutStoreMarker = (ConstraintLayout) rootView;

      id = R.id.marker_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      return new ExitMarkerLayoutBinding((ConstraintLayout) rootView, layoutStoreMarker,
          markerImage);
    }
    // marker_image is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
