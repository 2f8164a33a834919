/*
 * Wraps the card_go_now_boogi layout, whose root is a CardView. inflate builds the tree, and bind
 * casts the root, looks up the go-now button, the ride-now text and two RelativeLayouts, and
 * stores them. Two names clash: the private rootView_ field is the root CardView returned by
 * getRoot, while the public rootView field is the child RelativeLayout with id root_view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CardGoNowBoogiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton goNowButton;

  @NonNull
  public final TextView rideNowText;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout textarea;

  /**
   * cardView and rootView_ receive the same object, the root that was passed to bind.
   */
  private CardGoNowBoogiBinding(@NonNull CardView rootView_, @NonNull CardView cardView,
      @NonNull AppCompatImageButton goNowButton, @NonNull TextView rideNowText,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout textarea) {
    this.rootView_ = rootView_;
    this.cardView = cardView;
    this.goNowButton = goNowButton;
    this.rideNowText = rideNowText;
    this.rootView = rootView;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always gets the inflated root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_go_now_boogi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGoNowBoogiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // missing child is reported.
      CardView cardView = (CardView) rootView;

      id = R.id.goNowButton;
      AppCompatImageButton goNowButton = ViewBindings.findChildViewById(rootView, id);
      if (goNowButton == null) {
        break missingId;
      }

      id = R.id.ride_now_text;
      TextView rideNowText = ViewBindings.findChildViewById(rootView, id);
      if (rideNowText == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ is the RelativeLayout child, not the root. It is passed as the
      // constructor's fifth argument and ends up in the public rootView field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textarea;
      RelativeLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      return new CardGoNowBoogiBinding((CardView) rootView, cardView, goNowButton, rideNowText,
          rootView_, textarea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
