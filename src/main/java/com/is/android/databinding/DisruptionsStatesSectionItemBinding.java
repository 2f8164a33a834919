/*
 * Binds a section header row, a LinearLayout holding an icon and a section name label. Both
 * inflate overloads give the inflated row to bind. bind looks up the icon and then the name, and
 * throws a NullPointerException naming the first view it cannot find.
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
 * Instances come only from inflate or bind, because the constructor is private and runs only after
 * both lookups succeed.
 */
public final class DisruptionsStatesSectionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionIcon, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.sectionIcon = sectionIcon;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind can cast; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.disruptions_states_section_item, parent, false);
    // When this is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // section_icon is checked first, so if both views are absent the error names section_icon; the
    // block is left at the first null.
    missingId: {
      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DisruptionsStatesSectionItemBinding((LinearLayout) rootView, sectionIcon,
          textSectionName);
    }
    // Runs only after a break, with id naming the missing view; getResourceName supplies the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
