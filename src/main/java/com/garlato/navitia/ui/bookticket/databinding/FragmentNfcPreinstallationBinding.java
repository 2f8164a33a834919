/*
 * Gives callers typed, direct references to the views of the NFC pre-installation layout: an
 * action button, a header and icon image, a progress bar, texts for three steps, the views named
 * for the links between them, and four guidelines. inflate builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind checks each required child in a fixed order and
 * constructs the binding only if every one exists; otherwise it throws an exception that names the
 * first missing ID. The root ConstraintLayout is exposed twice: through getRoot and as
 * constraintLayoutPreinstallation.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * A view binding for {@link R.layout#fragment_nfc_preinstallation}.
 */
public final class FragmentNfcPreinstallationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same object for
   * constraintLayoutPreinstallation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPreinstallationAction;

  /**
   * Not a separate child view: bind fills it by casting the root, so it always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPreinstallation;

  /**
   * Each of the four Guideline fields is required like the other children, so bind throws if the
   * layout lacks any of their IDs.
   */
  @NonNull
  public final Guideline guidelinePreinstallationCancel;

  @NonNull
  public final Guideline guidelinePreinstallationHeader;

  @NonNull
  public final Guideline guidelinePreinstallationStepviewend;

  @NonNull
  public final Guideline guidelinePreinstallationStepviewstart;

  @NonNull
  public final ImageView imageViewPreinstallationHeader;

  @NonNull
  public final ImageView imageViewPreinstallationIcon;

  @NonNull
  public final ProgressBar progressbarPreinstallation;

  @NonNull
  public final TextView textViewPreinstallationDescription;

  @NonNull
  public final TextView textViewPreinstallationStep1;

  @NonNull
  public final TextView textViewPreinstallationStep2;

  @NonNull
  public final TextView textViewPreinstallationStep3;

  /**
   * Both step-link fields are typed as plain View. bind stores the lookup result without a cast,
   * so the layout element can be any View subclass.
   */
  @NonNull
  public final View viewPreinstallationStep1tostep2;

  @NonNull
  public final View viewPreinstallationStep2tostep3;

  private FragmentNfcPreinstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPreinstallationAction,
      @NonNull ConstraintLayout constraintLayoutPreinstallation,
      @NonNull Guideline guidelinePreinstallationCancel,
      @NonNull Guideline guidelinePreinstallationHeader,
      @NonNull Guideline guidelinePreinstallationStepviewend,
      @NonNull Guideline guidelinePreinstallationStepviewstart,
      @NonNull ImageView imageViewPreinstallationHeader,
      @NonNull ImageView imageViewPreinstallationIcon,
      @NonNull ProgressBar progressbarPreinstallation,
      @NonNull TextView textViewPreinstallationDescription,
      @NonNull TextView textViewPreinstallationStep1, @NonNull TextView textViewPreinstallationStep2,
      @NonNull TextView textViewPreinstallationStep3, @NonNull View viewPreinstallationStep1tostep2,
      @NonNull View viewPreinstallationStep2tostep3) {
    this.rootView = rootView;
    this.buttonPreinstallationAction = buttonPreinstallationAction;
    this.constraintLayoutPreinstallation = constraintLayoutPreinstallation;
    this.guidelinePreinstallationCancel = guidelinePreinstallationCancel;
    this.guidelinePreinstallationHeader = guidelinePreinstallationHeader;
    this.guidelinePreinstallationStepviewend = guidelinePreinstallationStepviewend;
    this.guidelinePreinstallationStepviewstart = guidelinePreinstallationStepviewstart;
    this.imageViewPreinstallationHeader = imageViewPreinstallationHeader;
    this.imageViewPreinstallationIcon = imageViewPreinstallationIcon;
    this.progressbarPreinstallation = progressbarPreinstallation;
    this.textViewPreinstallationDescription = textViewPreinstallationDescription;
    this.textViewPreinstallationStep1 = textViewPreinstallationStep1;
    this.textViewPreinstallationStep2 = textViewPreinstallationStep2;
    this.textViewPreinstallationStep3 = textViewPreinstallationStep3;
    this.viewPreinstallationStep1tostep2 = viewPreinstallationStep1tostep2;
    this.viewPreinstallationStep2tostep3 = viewPreinstallationStep2tostep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root. No lookup is repeated after bind.
    return rootView;
  }

  /**
   * Inflate a new instance of this fragment.
   */
  @NonNull
  public static FragmentNfcPreinstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root then gets no LayoutParams from its XML
    // attributes until a container supplies them.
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
  public static FragmentNfcPreinstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. That way the returned view is the
    // layout root rather than the parent, and bind receives the tree it expects.
    View root = inflater.inflate(R.layout.fragment_nfc_preinstallation, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcPreinstallationBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after an early break it still identifies the absent
    // view for the message below.
    int id;
    // Leaving this labeled block by break is the only path to the exception. Reaching its end
    // would be impossible, because the block ends by returning the finished binding.
    missingId: {
      id = R.id.button_preinstallation_action;
      MaterialButton buttonPreinstallationAction =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      // A null lookup stops the sequence at once. Later views are not searched, so the exception
      // always names the earliest missing ID in this order.
      if (buttonPreinstallationAction == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the root itself is obtained
      // by a cast. Because id is not reassigned here, a failure at the next lookup still reports
      // that view's own ID.
      ConstraintLayout constraintLayoutPreinstallation = (ConstraintLayout) rootView;

      id = R.id.guideline_preinstallation_cancel;
      Guideline guidelinePreinstallationCancel =
          (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreinstallationCancel == null) {
        break missingId;
      }

      id = R.id.guideline_preinstallation_header;
      Guideline guidelinePreinstallationHeader =
          (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreinstallationHeader == null) {
        break missingId;
      }

      id = R.id.guideline_preinstallation_stepviewend;
      Guideline guidelinePreinstallationStepviewend =
          (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreinstallationStepviewend == null) {
        break missingId;
      }

      id = R.id.guideline_preinstallation_stepviewstart;
      Guideline guidelinePreinstallationStepviewstart =
          (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreinstallationStepviewstart == null) {
        break missingId;
      }

      id = R.id.image_view_preinstallation_header;
      ImageView imageViewPreinstallationHeader =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreinstallationHeader == null) {
        break missingId;
      }

      id = R.id.image_view_preinstallation_icon;
      ImageView imageViewPreinstallationIcon =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreinstallationIcon == null) {
        break missingId;
      }

      id = R.id.progressbar_preinstallation;
      ProgressBar progressbarPreinstallation =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarPreinstallation == null) {
        break missingId;
      }

      id = R.id.text_view_preinstallation_description;
      TextView textViewPreinstallationDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreinstallationDescription == null) {
        break missingId;
      }

      id = R.id.text_view_preinstallation_step1;
      TextView textViewPreinstallationStep1 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreinstallationStep1 == null) {
        break missingId;
      }

      id = R.id.text_view_preinstallation_step2;
      TextView textViewPreinstallationStep2 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreinstallationStep2 == null) {
        break missingId;
      }

      id = R.id.text_view_preinstallation_step3;
      TextView textViewPreinstallationStep3 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreinstallationStep3 == null) {
        break missingId;
      }

      id = R.id.view_preinstallation_step1tostep2;
      // No cast is needed, since the field type is View. The null check still makes this element
      // required.
      View viewPreinstallationStep1tostep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPreinstallationStep1tostep2 == null) {
        break missingId;
      }

      id = R.id.view_preinstallation_step2tostep3;
      View viewPreinstallationStep2tostep3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPreinstallationStep2tostep3 == null) {
        break missingId;
      }

      // Casting the root a second time gives the private root field the same object as
      // constraintLayoutPreinstallation. A root that is not a ConstraintLayout fails with a
      // ClassCastException, earlier at the first cast.
      return new FragmentNfcPreinstallationBinding((ConstraintLayout) rootView,
          buttonPreinstallationAction, constraintLayoutPreinstallation,
          guidelinePreinstallationCancel, guidelinePreinstallationHeader,
          guidelinePreinstallationStepviewend, guidelinePreinstallationStepviewstart,
          imageViewPreinstallationHeader, imageViewPreinstallationIcon, progressbarPreinstallation,
          textViewPreinstallationDescription, textViewPreinstallationStep1,
          textViewPreinstallationStep2, textViewPreinstallationStep3,
          viewPreinstallationStep1tostep2, viewPreinstallationStep2tostep3);
    }
    // For example, if the lookups succeed up to text_view_preinstallation_step1 but step2 is
    // absent, id holds step2's ID and the name resolves to the package:type/entry form ending in
    // id/text_view_preinstallation_step2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately, so that callers see one exception type for
    // any missing required view, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
