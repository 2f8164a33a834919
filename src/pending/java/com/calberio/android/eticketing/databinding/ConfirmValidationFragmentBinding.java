package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.R$layout;

/**
 * View binding for confirm_validation_fragment; it holds the root ConstraintLayout and six
 * required child views.
 */
public final class ConfirmValidationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView recapInfo;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final AppCompatImageView ticketIcon;

  @NonNull
  public final MaterialTextView title;

  private ConfirmValidationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialTextView message,
      @NonNull MaterialTextView recapInfo, @NonNull Barrier textBarrier,
      @NonNull AppCompatImageView ticketIcon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
    this.recapInfo = recapInfo;
    this.textBarrier = textBarrier;
    this.ticketIcon = ticketIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, because inflating with parent
    // and true would return the parent instead of the layout root.
    View root = inflater.inflate(R$layout.confirm_validation_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmValidationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so when the labelled block breaks, id names the
    // first view that was missing.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recap_info;
      MaterialTextView recapInfo = ViewBindings.findChildViewById(rootView, id);
      if (recapInfo == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      AppCompatImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ConfirmValidationFragmentBinding((ConstraintLayout) rootView, button, message,
          recapInfo, textBarrier, ticketIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException that carries the resource name, not the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
