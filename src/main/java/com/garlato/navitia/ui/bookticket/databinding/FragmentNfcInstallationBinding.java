/*
 * Gives callers typed, direct references to the views of the NFC installation layout. The two
 * inflate overloads build the view tree and then pass its root to bind; bind looks up each
 * required child by ID and builds the binding only when all are found. If any is absent, bind
 * throws and names the first missing ID. getRoot returns the root ConstraintLayout, which is the
 * same object as installationFragmentView, and every field is final once the constructor has set
 * it.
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
import androidx.viewpager.widget.ViewPager;

import com.garlato.navitia.ui.bookticket.R;
import com.garlato.navitia.ui.bookticket.core.ui.CircleIndicator;

/**
 * A view binding for {@link R.layout#fragment_nfc_installation}.
 */
public final class FragmentNfcInstallationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind stores the same object in
   * installationFragmentView, because the root is cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicatorInstallation;

  @NonNull
  public final Guideline guidelineInstallation;

  @NonNull
  public final ImageView imageViewInstallationArrow;

  @NonNull
  public final ConstraintLayout installationFragmentView;

  @NonNull
  public final ProgressBar progressbarInstallation;

  @NonNull
  public final TextView textViewInstallationMessage;

  @NonNull
  public final TextView textViewInstallationTitle;

  @NonNull
  public final ViewPager viewpagerInstallation;

  private FragmentNfcInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator circleIndicatorInstallation,
      @NonNull Guideline guidelineInstallation, @NonNull ImageView imageViewInstallationArrow,
      @NonNull ConstraintLayout installationFragmentView,
      @NonNull ProgressBar progressbarInstallation, @NonNull TextView textViewInstallationMessage,
      @NonNull TextView textViewInstallationTitle, @NonNull ViewPager viewpagerInstallation) {
    this.rootView = rootView;
    this.circleIndicatorInstallation = circleIndicatorInstallation;
    this.guidelineInstallation = guidelineInstallation;
    this.imageViewInstallationArrow = imageViewInstallationArrow;
    this.installationFragmentView = installationFragmentView;
    this.progressbarInstallation = progressbarInstallation;
    this.textViewInstallationMessage = textViewInstallationMessage;
    this.textViewInstallationTitle = textViewInstallationTitle;
    this.viewpagerInstallation = viewpagerInstallation;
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
  public static FragmentNfcInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout_
    // attributes on the root element are not applied until a later parent assigns its own.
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
  public static FragmentNfcInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when the caller asks for it. Parent only supplies the
    // LayoutParams type here. Attaching is done separately below so that bind always receives the
    // layout root; inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_nfc_installation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcInstallationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the message below reports that ID.
    int id;
    // Each required view is looked up in turn. The first null result leaves the labeled block,
    // skips the constructor call and falls through to the exception.
    missingId: {
      id = R.id.circle_indicator_installation;
      CircleIndicator circleIndicatorInstallation =
          (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorInstallation == null) {
        break missingId;
      }

      id = R.id.guideline_installation;
      Guideline guidelineInstallation = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineInstallation == null) {
        break missingId;
      }

      id = R.id.image_view_installation_arrow;
      ImageView imageViewInstallationArrow =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstallationArrow == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // it. This step leaves id unchanged.
      ConstraintLayout installationFragmentView = (ConstraintLayout) rootView;

      id = R.id.progressbar_installation;
      ProgressBar progressbarInstallation =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarInstallation == null) {
        break missingId;
      }

      id = R.id.text_view_installation_message;
      TextView textViewInstallationMessage =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallationMessage == null) {
        break missingId;
      }

      id = R.id.text_view_installation_title;
      TextView textViewInstallationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallationTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_installation;
      ViewPager viewpagerInstallation = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerInstallation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new FragmentNfcInstallationBinding((ConstraintLayout) rootView,
          circleIndicatorInstallation, guidelineInstallation, imageViewInstallationArrow,
          installationFragmentView, progressbarInstallation, textViewInstallationMessage,
          textViewInstallationTitle, viewpagerInstallation);
    }
    // getResourceName returns the package:type/entry form. For example, if every lookup before the
    // pager succeeds but the pager is absent, the message ends in :id/viewpager_installation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
