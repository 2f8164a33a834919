package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view binding for {@link R.layout#fragment_nfc_installation_done}.
 */
public final class FragmentNfcInstallationDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFinishAddProfile;

  @NonNull
  public final Button buttonFinishCreateProfile;

  @NonNull
  public final MaterialButton buttonInstallationDone;

  @NonNull
  public final Guideline guidelineFinishTop;

  @NonNull
  public final TextView textViewFinishSubtitle;

  @NonNull
  public final TextView textViewFinishTitle;

  @NonNull
  public final TextView textViewInstallationDone;

  private FragmentNfcInstallationDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFinishAddProfile, @NonNull Button buttonFinishCreateProfile,
      @NonNull MaterialButton buttonInstallationDone, @NonNull Guideline guidelineFinishTop,
      @NonNull TextView textViewFinishSubtitle, @NonNull TextView textViewFinishTitle,
      @NonNull TextView textViewInstallationDone) {
    this.rootView = rootView;
    this.buttonFinishAddProfile = buttonFinishAddProfile;
    this.buttonFinishCreateProfile = buttonFinishCreateProfile;
    this.buttonInstallationDone = buttonInstallationDone;
    this.guidelineFinishTop = guidelineFinishTop;
    this.textViewFinishSubtitle = textViewFinishSubtitle;
    this.textViewFinishTitle = textViewFinishTitle;
    this.textViewInstallationDone = textViewInstallationDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this fragment.
   */
  @NonNull
  public static FragmentNfcInstallationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this fragment.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the fragment,
   * @param parent The parent that this fragment's UI should be attached to.
   * The fragment should not add the view itself, but this can be used to generate
   * the LayoutParams of the view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   * parent view. If false, parent is only used to create the correct subclass of
   * LayoutParams for the root view in the XML.
   */
  @NonNull
  public static FragmentNfcInstallationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below; inflating with false keeps parent's
    // LayoutParams without adding the view twice.
    View root = inflater.inflate(R.layout.fragment_nfc_installation_done, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcInstallationDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first null breaks out with id still holding that view's
    // identifier, and later views are not searched.
    missingId: {
      id = R.id.button_finish_add_profile;
      Button buttonFinishAddProfile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishAddProfile == null) {
        break missingId;
      }

      id = R.id.button_finish_create_profile;
      Button buttonFinishCreateProfile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishCreateProfile == null) {
        break missingId;
      }

      id = R.id.button_installation_done;
      MaterialButton buttonInstallationDone =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonInstallationDone == null) {
        break missingId;
      }

      id = R.id.guideline_finish_top;
      Guideline guidelineFinishTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineFinishTop == null) {
        break missingId;
      }

      id = R.id.text_view_finish_subtitle;
      TextView textViewFinishSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_finish_title;
      TextView textViewFinishTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFinishTitle == null) {
        break missingId;
      }

      id = R.id.text_view_installation_done;
      TextView textViewInstallationDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallationDone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root view throws
      // ClassCastException instead of the missing-view error.
      return new FragmentNfcInstallationDoneBinding((ConstraintLayout) rootView,
          buttonFinishAddProfile, buttonFinishCreateProfile, buttonInstallationDone,
          guidelineFinishTop, textViewFinishSubtitle, textViewFinishTitle, textViewInstallationDone);
    }
    // Converts the numeric id into its resource name so the exception says which required view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
