/*
 * Binds a simple time row: a LinearLayout root with a destination TextView and a time TextView.
 * Callers inflate it through either overload, or pass an existing view to bind. bind finds both
 * children by id and throws a NullPointerException naming whichever one is absent first.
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

public final class NextDeparturesDisplayTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  /**
   * Typed here as a plain TextView. The row's layout fixes the type behind R.id.time_text for this
   * binding.
   */
  @NonNull
  public final TextView timeText;

  private NextDeparturesDisplayTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so that bind receives the row root, not the parent.
    View root = inflater.inflate(R.layout.next_departures_display_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The destination view is looked up before the time view, so it is the one reported when
      // both are missing.
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once both lookups succeed. A root of another type
      // then fails with ClassCastException.
      return new NextDeparturesDisplayTimeItemBinding((LinearLayout) rootView, destinationText,
          timeText);
    }
    // The failed lookup's id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
