/*
 * Holds the icon and text views of a bus disruption row whose root is a LinearLayout. inflate
 * builds the row from its layout and passes the root to bind. bind finds disruption_icon, then
 * disruption_text, by id and throws with the resource name of the first one not found.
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

public final class DisruptionsStatesBusDisruptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesBusDisruptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull TextView disruptionText) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionText = disruptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the row's own root; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.disruptions_states_bus_disruption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    // Any null lookup breaks out here with id left on the missing view, so the error message names
    // it.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      TextView disruptionText = ViewBindings.findChildViewById(rootView, id);
      if (disruptionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DisruptionsStatesBusDisruptionItemBinding((LinearLayout) rootView, disruptionIcon,
          disruptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
