/*
 * Binds one disruption row, a FrameLayout holding an icon and a name label, so callers reach both
 * views through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which checks that each child exists before the binding is built. The fields are final, so a
 * binding always points at the views it was built from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the inflated layout's top view, not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionName;

  private DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding(
      @NonNull FrameLayout rootView, @NonNull ImageView disruptionIcon,
      @NonNull TextView disruptionName) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionName = disruptionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the row itself rather than the parent,
    // which bind needs in order to cast it; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_name;
      TextView disruptionName = ViewBindings.findChildViewById(rootView, id);
      if (disruptionName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding((FrameLayout) rootView,
          disruptionIcon, disruptionName);
    }
    // getResourceName turns the saved id into its full resource name, so a missing disruption_name
    // is reported as that name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
