/*
 * Gives typed access to the child views of the ridesharing request card layout. Either inflate
 * builds the view tree from its layout resource and hands the root to bind. bind looks up each
 * required child by ID in a fixed order and wraps the payment-mode child in its own
 * PaymentModesLayoutBinding. If any child is absent, bind throws, so an instance exists only when
 * every view was found. All fields are final and set once, and getRoot returns the card at the top
 * of the tree.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomRidesharingRequestCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final RelativeLayout containerPhoto;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView infoPrice;

  @NonNull
  public final LinearLayout payment;

  /**
   * A nested binding rather than a View, so callers reach the payment-mode layout's own children
   * through it.
   */
  @NonNull
  public final PaymentModesLayoutBinding paymentMode;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView toText;

  @NonNull
  public final RelativeLayout userItinerary;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final LinearLayout userRating;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of a constructed
   * instance is null.
   */
  private WaitingroomRidesharingRequestCardBinding(@NonNull CardView rootView,
      @NonNull Button acceptButton, @NonNull Button button1, @NonNull Button button2,
      @NonNull RelativeLayout containerPhoto, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView fromDate, @NonNull TextView fromText, @NonNull TextView infoPrice,
      @NonNull LinearLayout payment, @NonNull PaymentModesLayoutBinding paymentMode,
      @NonNull TextView rateText, @NonNull TextView status, @NonNull ImageView statusIcon,
      @NonNull TextView toText, @NonNull RelativeLayout userItinerary, @NonNull TextView userNom,
      @NonNull ImageView userPhoto, @NonNull LinearLayout userRating) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.button1 = button1;
    this.button2 = button2;
    this.containerPhoto = containerPhoto;
    this.divider = divider;
    this.divider2 = divider2;
    this.fromDate = fromDate;
    this.fromText = fromText;
    this.infoPrice = infoPrice;
    this.payment = payment;
    this.paymentMode = paymentMode;
    this.rateText = rateText;
    this.status = status;
    this.statusIcon = statusIcon;
    this.toText = toText;
    this.userItinerary = userItinerary;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new root when attaching; the root is attached separately below so bind still receives
    // the card itself.
    View root = inflater.inflate(R.layout.waitingroom_ridesharing_request_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRidesharingRequestCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // failed and the message can name it.
    missingId: {
      // Lookups run in this fixed order, and only the first absent view is reported: if both
      // button1 and status were missing, the message would name button1.
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.container_photo;
      RelativeLayout containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.info_price;
      TextView infoPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoPrice == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      // Fetched as a plain View and only wrapped after the null check, so
      // PaymentModesLayoutBinding.bind is never handed null.
      View paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }
      PaymentModesLayoutBinding binding_paymentMode = PaymentModesLayoutBinding.bind(paymentMode);

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.user_itinerary;
      RelativeLayout userItinerary = ViewBindings.findChildViewById(rootView, id);
      if (userItinerary == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_rating;
      LinearLayout userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a CardView; a different root type fails here with
      // ClassCastException, and only after all children were found.
      return new WaitingroomRidesharingRequestCardBinding((CardView) rootView, acceptButton,
          button1, button2, containerPhoto, divider, divider2, fromDate, fromText, infoPrice,
          payment, binding_paymentMode, rateText, status, statusIcon, toText, userItinerary,
          userNom, userPhoto, userRating);
    }
    // Turns the numeric ID left over from the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
