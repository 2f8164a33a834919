/*
 * Holds typed references to the holder_ticket layout, a card root with description, summary and
 * title text views. inflate inflates the layout and passes it to bind, which looks up the three
 * texts by id in that order. bind returns a binding only if all three are found, and otherwise
 * throws with the name of the first missing id.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class HolderTicketBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewHolderTicketDescription;

  @NonNull
  public final TextView textViewHolderTicketSummary;

  @NonNull
  public final TextView textViewHolderTicketTitle;

  /**
   * Reached only from bind after all three lookups returned non-null views.
   */
  private HolderTicketBinding(@NonNull CardView rootView,
      @NonNull TextView textViewHolderTicketDescription,
      @NonNull TextView textViewHolderTicketSummary, @NonNull TextView textViewHolderTicketTitle) {
    this.rootView = rootView;
    this.textViewHolderTicketDescription = textViewHolderTicketDescription;
    this.textViewHolderTicketSummary = textViewHolderTicketSummary;
    this.textViewHolderTicketTitle = textViewHolderTicketTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.holder_ticket, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTicketBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the report below with id naming it. For example, if summary and
    // title are both absent, description succeeds and the message names
    // text_view_holder_ticket_summary.
    missingId: {
      id = R.id.text_view_holder_ticket_description;
      // Null when no descendant has this id; a found view that is not a TextView throws
      // ClassCastException on assignment.
      TextView textViewHolderTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderTicketDescription == null) {
        break missingId;
      }

      id = R.id.text_view_holder_ticket_summary;
      TextView textViewHolderTicketSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderTicketSummary == null) {
        break missingId;
      }

      id = R.id.text_view_holder_ticket_title;
      TextView textViewHolderTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolderTicketTitle == null) {
        break missingId;
      }

      return new HolderTicketBinding((CardView) rootView, textViewHolderTicketDescription,
          textViewHolderTicketSummary, textViewHolderTicketTitle);
    }
    // id still holds the identifier of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
