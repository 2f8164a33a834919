/*
 * Binds a subnetwork section header, a ConstraintLayout holding a count label and a name label.
 * Both inflate overloads pass the inflated header to bind. bind finds text_section_count and then
 * text_section_name, and throws a NullPointerException naming the first one absent. The two labels
 * are separate TextView fields, so callers set the count and the name independently.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * The constructor is private, so a binding exists only once both labels have been found.
 */
public final class DisruptionsStatesSubnetworkSectionItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSectionCount;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSubnetworkSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSectionCount, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionCount = textSectionCount;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the header detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ConstraintLayout itself, which bind casts;
    // a parent only supplies layout params.
    View root = inflater.inflate(R.layout.disruptions_states_subnetwork_section_item, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // text_section_count is checked before text_section_name, so with both absent the error names
    // the count label; the first null breaks out with id still set to it.
    missingId: {
      id = R.id.text_section_count;
      TextView textSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textSectionCount == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      // The cast requires the header's top view to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new DisruptionsStatesSubnetworkSectionItemBinding((ConstraintLayout) rootView,
          textSectionCount, textSectionName);
    }
    // Only a failed lookup reaches this point; the saved id becomes a resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
