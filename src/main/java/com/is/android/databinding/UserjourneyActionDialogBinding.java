/*
 * Exposes the views of the userjourney_action_dialog layout as typed final fields so callers can
 * reach them without looking each one up. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It finds each
 * required child by id in a fixed order and throws as soon as one is absent. A built object only
 * ever refers to the tree it was bound to.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class UserjourneyActionDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final UserView userView;

  /**
   * Private, so instances come only from bind, after all seven child views have been found
   * non-null.
   */
  private UserjourneyActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modalRequestStatus, @NonNull Button noButton,
      @NonNull Button okButton, @NonNull CircularProgressBar progressBarModal,
      @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull UserView userView) {
    this.rootView = rootView;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.title = title;
    this.titleContainer = titleContainer;
    this.userView = userView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent yet still return the layout root; with true it would return the parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.userjourney_action_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyActionDialogBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after any break it still holds the id of the view
    // that was not found.
    int id;
    // A break jumps past the return to the error path after the block; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.modal_request_status;
      // The generic result is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException instead of giving null.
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

      id = R.id.userView;
      UserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new UserjourneyActionDialogBinding((RelativeLayout) rootView, modalRequestStatus,
          noButton, okButton, progressBarModal, title, titleContainer, userView);
    }
    // Turns the numeric id into its full resource name, such as com.is.android:id/okButton, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if noButton and title are both
    // absent, the message names noButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
