/*
 * Binds the fragment_book_ticket layout, a LinearLayout root whose subtree holds two
 * LinearLayouts, a LottieAnimationView, a Button and four TextViews. inflate creates the tree and
 * hands it to bind. bind finds the eight required views in a set order and builds the binding only
 * when all of them exist. Otherwise it throws, naming the first missing id.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlato.navitia.ui.bookticket.R;

public final class FragmentBookTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, so it can be used to attach or detach
   * the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBookFailureBack;

  @NonNull
  public final LinearLayout linearLayoutBookFailure;

  @NonNull
  public final LinearLayout linearLayoutBookLoadTickets;

  @NonNull
  public final LottieAnimationView lottieAnimationViewBookLoadTickets;

  @NonNull
  public final TextView textViewBookFailureDescription;

  @NonNull
  public final TextView textViewBookFailureFooter;

  @NonNull
  public final TextView textViewBookLoadTickets;

  @NonNull
  public final TextView textViewBookTicketUserName;

  private FragmentBookTicketBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBookFailureBack, @NonNull LinearLayout linearLayoutBookFailure,
      @NonNull LinearLayout linearLayoutBookLoadTickets,
      @NonNull LottieAnimationView lottieAnimationViewBookLoadTickets,
      @NonNull TextView textViewBookFailureDescription, @NonNull TextView textViewBookFailureFooter,
      @NonNull TextView textViewBookLoadTickets, @NonNull TextView textViewBookTicketUserName) {
    this.rootView = rootView;
    this.buttonBookFailureBack = buttonBookFailureBack;
    this.linearLayoutBookFailure = linearLayoutBookFailure;
    this.linearLayoutBookLoadTickets = linearLayoutBookLoadTickets;
    this.lottieAnimationViewBookLoadTickets = lottieAnimationViewBookLoadTickets;
    this.textViewBookFailureDescription = textViewBookFailureDescription;
    this.textViewBookFailureFooter = textViewBookFailureFooter;
    this.textViewBookLoadTickets = textViewBookLoadTickets;
    this.textViewBookTicketUserName = textViewBookTicketUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attaching; the caller still has to add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentBookTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching, if requested, happens just after and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_book_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching, so at any break id names exactly the view that was
   * not found. The labelled block gives all failures one shared exit to the throw.
   */
  @NonNull
  public static FragmentBookTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_book_failure_back;
      Button buttonBookFailureBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookFailureBack == null) {
        break missingId;
      }

      // For example, if linear_layout_book_failure is absent but the button before it exists, id
      // is reassigned to this layout's id, the lookup returns null, and the message names
      // linear_layout_book_failure.
      id = R.id.linear_layout_book_failure;
      LinearLayout linearLayoutBookFailure = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBookFailure == null) {
        break missingId;
      }

      id = R.id.linear_layout_book_load_tickets;
      LinearLayout linearLayoutBookLoadTickets = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBookLoadTickets == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view_book_load_tickets;
      // findChildViewById is generic, so the cast to the field's type happens on assignment. If
      // the layout changes this view to another class, bind fails with ClassCastException rather
      // than with the missing-view error.
      LottieAnimationView lottieAnimationViewBookLoadTickets = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewBookLoadTickets == null) {
        break missingId;
      }

      id = R.id.text_view_book_failure_description;
      TextView textViewBookFailureDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookFailureDescription == null) {
        break missingId;
      }

      id = R.id.text_view_book_failure_footer;
      TextView textViewBookFailureFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookFailureFooter == null) {
        break missingId;
      }

      id = R.id.text_view_book_load_tickets;
      TextView textViewBookLoadTickets = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookLoadTickets == null) {
        break missingId;
      }

      id = R.id.text_view_book_ticket_user_name;
      TextView textViewBookTicketUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookTicketUserName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new FragmentBookTicketBinding((LinearLayout) rootView, buttonBookFailureBack,
          linearLayoutBookFailure, linearLayoutBookLoadTickets, lottieAnimationViewBookLoadTickets,
          textViewBookFailureDescription, textViewBookFailureFooter, textViewBookLoadTickets,
          textViewBookTicketUserName);
    }
    // The thrown type is NullPointerException, not an inflation or resource error, so a catch
    // written for those would miss it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
