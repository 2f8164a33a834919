/*
 * Binds the error row shown in a lines list: a LinearLayout with an icon and a text view. Both
 * inflate overloads hand the inflated row to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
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

/**
 * Both public fields are final and set once in the private constructor, so instances come only
 * from inflate or bind.
 */
public final class DisruptionsStatesLinesErrorItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesLinesErrorItemBinding(@NonNull LinearLayout rootView,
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
  public static DisruptionsStatesLinesErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesLinesErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself, which bind casts to
    // LinearLayout; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.disruptions_states_lines_error_item, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesLinesErrorItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // disruption_icon is checked before disruption_text, so when both are absent the error names
    // disruption_icon.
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

      // The cast requires the row's top view to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new DisruptionsStatesLinesErrorItemBinding((LinearLayout) rootView, disruptionIcon,
          disruptionText);
    }
    // id still holds the failed lookup's id here, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
