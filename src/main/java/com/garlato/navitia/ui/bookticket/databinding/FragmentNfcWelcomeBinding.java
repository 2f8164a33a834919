/*
 * Gives typed, direct access to the children of the fragment_nfc_welcome layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up twelve
 * required children by ID, casts each to its field type and hands them, with the root, to the
 * private constructor. Only bind calls the constructor, and it throws first when a child is
 * absent, so every binding holds all twelve views. The root stays private and is reached through
 * getRoot.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class FragmentNfcWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNfcWelcomeStart;

  @NonNull
  public final Guideline guidelineErrorCancel;

  @NonNull
  public final Guideline guidelineWelcomeTop;

  @NonNull
  public final TextView textViewNfcWelcomeIconstep1;

  @NonNull
  public final TextView textViewNfcWelcomeIconstep2;

  @NonNull
  public final TextView textViewNfcWelcomeIconstep3;

  @NonNull
  public final TextView textViewNfcWelcomeInformation;

  @NonNull
  public final TextView textViewNfcWelcomeLabelstep1;

  @NonNull
  public final TextView textViewNfcWelcomeLabelstep2;

  @NonNull
  public final TextView textViewNfcWelcomeLabelstep3;

  @NonNull
  public final TextView textViewNfcWelcomeSubtitle;

  @NonNull
  public final TextView textViewNfcWelcomeTitle;

  /**
   * The constructor is private, so instances come only from bind. Its argument order must match
   * the call there: most parameters share the type TextView, so a swap would still compile but
   * would bind the wrong views.
   */
  private FragmentNfcWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNfcWelcomeStart, @NonNull Guideline guidelineErrorCancel,
      @NonNull Guideline guidelineWelcomeTop, @NonNull TextView textViewNfcWelcomeIconstep1,
      @NonNull TextView textViewNfcWelcomeIconstep2, @NonNull TextView textViewNfcWelcomeIconstep3,
      @NonNull TextView textViewNfcWelcomeInformation,
      @NonNull TextView textViewNfcWelcomeLabelstep1,
      @NonNull TextView textViewNfcWelcomeLabelstep2,
      @NonNull TextView textViewNfcWelcomeLabelstep3, @NonNull TextView textViewNfcWelcomeSubtitle,
      @NonNull TextView textViewNfcWelcomeTitle) {
    this.rootView = rootView;
    this.buttonNfcWelcomeStart = buttonNfcWelcomeStart;
    this.guidelineErrorCancel = guidelineErrorCancel;
    this.guidelineWelcomeTop = guidelineWelcomeTop;
    this.textViewNfcWelcomeIconstep1 = textViewNfcWelcomeIconstep1;
    this.textViewNfcWelcomeIconstep2 = textViewNfcWelcomeIconstep2;
    this.textViewNfcWelcomeIconstep3 = textViewNfcWelcomeIconstep3;
    this.textViewNfcWelcomeInformation = textViewNfcWelcomeInformation;
    this.textViewNfcWelcomeLabelstep1 = textViewNfcWelcomeLabelstep1;
    this.textViewNfcWelcomeLabelstep2 = textViewNfcWelcomeLabelstep2;
    this.textViewNfcWelcomeLabelstep3 = textViewNfcWelcomeLabelstep3;
    this.textViewNfcWelcomeSubtitle = textViewNfcWelcomeSubtitle;
    this.textViewNfcWelcomeTitle = textViewNfcWelcomeTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowing the return type declared by
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build layout params for the root;
    // whoever later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it. attachToRoot is false
    // so that inflate returns the layout's own root rather than the parent, and that root is the
    // view bind must inspect.
    View root = inflater.inflate(R.layout.fragment_nfc_welcome, parent, false);
    // Attaching is done here by hand instead. A true flag needs a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the error lines below, with id
    // still holding the lookup that failed. Lookups run in alphabetical ID order, so if both
    // guidelines are missing, guideline_error_cancel is the one named.
    missingId: {
      id = R.id.button_nfc_welcome_start;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // A root that is not a ViewGroup makes this first lookup fail, so button_nfc_welcome_start
      // is reported. A view found under the ID but of a different class throws ClassCastException
      // instead.
      MaterialButton buttonNfcWelcomeStart = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNfcWelcomeStart == null) {
        break missingId;
      }

      id = R.id.guideline_error_cancel;
      Guideline guidelineErrorCancel = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineErrorCancel == null) {
        break missingId;
      }

      id = R.id.guideline_welcome_top;
      Guideline guidelineWelcomeTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineWelcomeTop == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_iconstep1;
      TextView textViewNfcWelcomeIconstep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeIconstep1 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_iconstep2;
      TextView textViewNfcWelcomeIconstep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeIconstep2 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_iconstep3;
      TextView textViewNfcWelcomeIconstep3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeIconstep3 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_information;
      TextView textViewNfcWelcomeInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeInformation == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_labelstep1;
      TextView textViewNfcWelcomeLabelstep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeLabelstep1 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_labelstep2;
      TextView textViewNfcWelcomeLabelstep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeLabelstep2 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_labelstep3;
      TextView textViewNfcWelcomeLabelstep3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeLabelstep3 == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_subtitle;
      TextView textViewNfcWelcomeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_nfc_welcome_title;
      TextView textViewNfcWelcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNfcWelcomeTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentNfcWelcomeBinding((ConstraintLayout) rootView, buttonNfcWelcomeStart,
          guidelineErrorCancel, guidelineWelcomeTop, textViewNfcWelcomeIconstep1,
          textViewNfcWelcomeIconstep2, textViewNfcWelcomeIconstep3, textViewNfcWelcomeInformation,
          textViewNfcWelcomeLabelstep1, textViewNfcWelcomeLabelstep2, textViewNfcWelcomeLabelstep3,
          textViewNfcWelcomeSubtitle, textViewNfcWelcomeTitle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, inflate and bind never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
