/*
 * Binds the fragment_nfc_error layout, whose ConstraintLayout root holds four Guidelines, an
 * ImageView, two TextViews and a Button, into final typed fields. inflate creates the views and
 * passes the root to bind. bind looks up the eight required ids in order, returns a binding when
 * all exist and otherwise throws, naming the first id not found. getRoot returns the root typed as
 * a ConstraintLayout.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class FragmentNfcErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorFaq;

  /**
   * Guidelines draw nothing, but they are still views with ids, so bind requires them like any
   * visible child. Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineErrorBottom;

  @NonNull
  public final Guideline guidelineErrorCancel;

  @NonNull
  public final Guideline guidelineErrorEnd;

  @NonNull
  public final Guideline guidelineErrorStart;

  @NonNull
  public final ImageView imageViewErrorIcon;

  @NonNull
  public final TextView textViewErrorDescription;

  @NonNull
  public final TextView textViewErrorTitle;

  private FragmentNfcErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorFaq, @NonNull Guideline guidelineErrorBottom,
      @NonNull Guideline guidelineErrorCancel, @NonNull Guideline guidelineErrorEnd,
      @NonNull Guideline guidelineErrorStart, @NonNull ImageView imageViewErrorIcon,
      @NonNull TextView textViewErrorDescription, @NonNull TextView textViewErrorTitle) {
    this.rootView = rootView;
    this.buttonErrorFaq = buttonErrorFaq;
    this.guidelineErrorBottom = guidelineErrorBottom;
    this.guidelineErrorCancel = guidelineErrorCancel;
    this.guidelineErrorEnd = guidelineErrorEnd;
    this.guidelineErrorStart = guidelineErrorStart;
    this.imageViewErrorIcon = imageViewErrorIcon;
    this.textViewErrorDescription = textViewErrorDescription;
    this.textViewErrorTitle = textViewErrorTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, so constraint-specific calls need no further
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nfc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes every lookup but fails at the cast in the return
   * statement with ClassCastException.
   */
  @NonNull
  public static FragmentNfcErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_error_faq;
      Button buttonErrorFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorFaq == null) {
        break missingId;
      }

      // The guidelines are checked in a fixed order after the button. If the button and a
      // guideline are both missing, the message names button_error_faq.
      id = R.id.guideline_error_bottom;
      Guideline guidelineErrorBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineErrorBottom == null) {
        break missingId;
      }

      id = R.id.guideline_error_cancel;
      Guideline guidelineErrorCancel = ViewBindings.findChildViewById(rootView, id);
      if (guidelineErrorCancel == null) {
        break missingId;
      }

      id = R.id.guideline_error_end;
      Guideline guidelineErrorEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineErrorEnd == null) {
        break missingId;
      }

      id = R.id.guideline_error_start;
      Guideline guidelineErrorStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineErrorStart == null) {
        break missingId;
      }

      id = R.id.image_view_error_icon;
      ImageView imageViewErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorIcon == null) {
        break missingId;
      }

      id = R.id.text_view_error_description;
      TextView textViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorDescription == null) {
        break missingId;
      }

      id = R.id.text_view_error_title;
      TextView textViewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTitle == null) {
        break missingId;
      }

      return new FragmentNfcErrorBinding((ConstraintLayout) rootView, buttonErrorFaq,
          guidelineErrorBottom, guidelineErrorCancel, guidelineErrorEnd, guidelineErrorStart,
          imageViewErrorIcon, textViewErrorDescription, textViewErrorTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName renders
    // that id as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
