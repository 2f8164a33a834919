/*
 * Binds a direction section header whose root is a LinearLayout holding a LineIconView and a
 * TextView. inflate creates the view and delegates to bind. bind reuses the root as
 * nextDepartureDirectionSection, then looks up the icon and the text. It either builds the
 * instance or throws a NullPointerException naming the absent view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class NextDeparturesDirectionSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout nextDepartureDirectionSection;

  @NonNull
  public final LineIconView nextDepartureDirectionSectionLineIcon;

  @NonNull
  public final TextView nextDepartureDirectionSectionText;

  private NextDeparturesDirectionSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextDepartureDirectionSection,
      @NonNull LineIconView nextDepartureDirectionSectionLineIcon,
      @NonNull TextView nextDepartureDirectionSectionText) {
    this.rootView = rootView;
    this.nextDepartureDirectionSection = nextDepartureDirectionSection;
    this.nextDepartureDirectionSectionLineIcon = nextDepartureDirectionSectionLineIcon;
    this.nextDepartureDirectionSectionText = nextDepartureDirectionSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is the literal false. Attaching is done afterwards with
    // addView, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.next_departures_direction_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing child can be reported.
      LinearLayout nextDepartureDirectionSection = (LinearLayout) rootView;

      // The icon is checked before the text, so when both are missing the message names the icon's
      // id.
      id = R.id.next_departure_direction_section_line_icon;
      LineIconView nextDepartureDirectionSectionLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureDirectionSectionLineIcon == null) {
        break missingId;
      }

      id = R.id.next_departure_direction_section_text;
      TextView nextDepartureDirectionSectionText = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureDirectionSectionText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionSectionItemBinding((LinearLayout) rootView,
          nextDepartureDirectionSection, nextDepartureDirectionSectionLineIcon,
          nextDepartureDirectionSectionText);
    }
    // Reached only through a break, when id holds the resource id of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
