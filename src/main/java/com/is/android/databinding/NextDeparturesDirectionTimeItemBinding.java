/*
 * Binds a departure card whose root is a CardView with destination and direction labels and an
 * UpcomingDepartureView for the time. Creation goes through inflate, which delegates to bind, or
 * through bind on an existing view. bind resolves the children in the order destination,
 * direction, time and aliases the root as nextDepartureDirectionItemItemRoot. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class NextDeparturesDirectionTimeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView directionText;

  /**
   * The card root itself, kept in a second field alongside rootView.
   */
  @NonNull
  public final CardView nextDepartureDirectionItemItemRoot;

  @NonNull
  public final UpcomingDepartureView timeText;

  private NextDeparturesDirectionTimeItemBinding(@NonNull CardView rootView,
      @NonNull TextView destinationText, @NonNull TextView directionText,
      @NonNull CardView nextDepartureDirectionItemItemRoot,
      @NonNull UpcomingDepartureView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.directionText = directionText;
    this.nextDepartureDirectionItemItemRoot = nextDepartureDirectionItemItemRoot;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the card as the returned view. It also lets the parent
    // supply layout params for the card.
    View root = inflater.inflate(R.layout.next_departures_direction_time_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If destination_text and time_text are both absent, the break happens at this first check
      // and only destination_text appears in the message.
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException, but only after the two text views have been
      // found.
      CardView nextDepartureDirectionItemItemRoot = (CardView) rootView;

      id = R.id.time_text;
      UpcomingDepartureView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionTimeItemBinding((CardView) rootView, destinationText,
          directionText, nextDepartureDirectionItemItemRoot, timeText);
    }
    // Converts the id left by the failing step into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
