/*
 * Gives typed access to the gpx_exporter_fragment layout: two buttons, a text view and a
 * NestedScrollView under a ConstraintLayout root. inflate builds the tree, and bind looks up the
 * four views by id. The binding is built only when all four are present.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GpxExporterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gpxCopyBT;

  @NonNull
  public final Button gpxSaveBT;

  @NonNull
  public final TextView gpxText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private, so every binding comes from bind with all four views already found non-null.
   */
  private GpxExporterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gpxCopyBT, @NonNull Button gpxSaveBT, @NonNull TextView gpxText,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.gpxCopyBT = gpxCopyBT;
    this.gpxSaveBT = gpxSaveBT;
    this.gpxText = gpxText;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gpx_exporter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpxExporterFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each step sets id first, so a break names the absent view. Example: if both buttons are
    // found but gpxText is missing, the exception names gpxText.
    missingId: {
      id = R.id.gpxCopyBT;
      Button gpxCopyBT = ViewBindings.findChildViewById(rootView, id);
      if (gpxCopyBT == null) {
        break missingId;
      }

      id = R.id.gpxSaveBT;
      Button gpxSaveBT = ViewBindings.findChildViewById(rootView, id);
      if (gpxSaveBT == null) {
        break missingId;
      }

      id = R.id.gpxText;
      TextView gpxText = ViewBindings.findChildViewById(rootView, id);
      if (gpxText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new GpxExporterFragmentBinding((ConstraintLayout) rootView, gpxCopyBT, gpxSaveBT,
          gpxText, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
