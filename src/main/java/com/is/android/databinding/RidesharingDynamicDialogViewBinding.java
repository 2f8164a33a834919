/*
 * Holds typed references to the children of the ridesharing_dynamic_dialog_view layout, whose root
 * is a CardView, so callers can reach each child without repeated id lookups. Both inflate
 * overloads inflate that layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up all fourteen required children by id and builds the instance only when every one is
 * found. If any lookup fails it throws a NullPointerException naming the missing id, so a layout
 * edit that drops or renames one of these ids fails at bind time rather than later.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class RidesharingDynamicDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toText;

  @NonNull
  public final LinearLayout userItinerary;

  @NonNull
  public final UserRatingView userRatingView;

  private RidesharingDynamicDialogViewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView fromText, @NonNull LinearLayout modalRequestStatus,
      @NonNull Button noButton, @NonNull Button okButton,
      @NonNull CircularProgressBar progressBarModal, @NonNull TextView start,
      @NonNull TextView stop, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView toText,
      @NonNull LinearLayout userItinerary, @NonNull UserRatingView userRatingView) {
    this.rootView = rootView;
    this.divider = divider;
    this.fromText = fromText;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.start = start;
    this.stop = stop;
    this.text = text;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toText = toText;
    this.userItinerary = userItinerary;
    this.userRatingView = userRatingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView resolves layout params against
    // the parent but still returns the inflated root, which bind needs, rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found; the block is left only by break, because the success path returns from inside it.
    missingId: {
      id = R.id.divider;
      // The lookup searches inside rootView's children; a view with a matching id but a different
      // class would fail at the implicit cast rather than returning null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.modal_request_status;
      LinearLayout modalRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (modalRequestStatus == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressBarModal;
      CircularProgressBar progressBarModal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarModal == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.user_itinerary;
      LinearLayout userItinerary = ViewBindings.findChildViewById(rootView, id);
      if (userItinerary == null) {
        break missingId;
      }

      id = R.id.userRatingView;
      UserRatingView userRatingView = ViewBindings.findChildViewById(rootView, id);
      if (userRatingView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must itself be a CardView for
      // this cast to pass.
      return new RidesharingDynamicDialogViewBinding((CardView) rootView, divider, fromText,
          modalRequestStatus, noButton, okButton, progressBarModal, start, stop, text, title,
          titleContainer, toText, userItinerary, userRatingView);
    }
    // id is the last value assigned before the break, so if for example the title lookup failed,
    // the message carries the resource name of R.id.title in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
