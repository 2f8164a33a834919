package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

/**
 * A view binding for {@link R.layout#fragment_nfc_tutorial}.
 */
public final class FragmentNfcTutorialBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot(), whose return type narrows View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTutorialBottom;

  @NonNull
  public final Guideline guidelineTutorialTop;

  @NonNull
  public final ImageView imageViewTutorialImage;

  @NonNull
  public final TextView textViewTutorialDescription;

  @NonNull
  public final TextView textViewTutorialTitle;

  private FragmentNfcTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTutorialBottom, @NonNull Guideline guidelineTutorialTop,
      @NonNull ImageView imageViewTutorialImage,
      @NonNull TextView textViewTutorialDescription,
      @NonNull TextView textViewTutorialTitle) {
    this.rootView = rootView;
    this.guidelineTutorialBottom = guidelineTutorialBottom;
    this.guidelineTutorialTop = guidelineTutorialTop;
    this.imageViewTutorialImage = imageViewTutorialImage;
    this.textViewTutorialDescription = textViewTutorialDescription;
    this.textViewTutorialTitle = textViewTutorialTitle;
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
  public static FragmentNfcTutorialBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentNfcTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which avoids adding the view to parent
    // twice when addView runs below.
    View root = inflater.inflate(R.layout.fragment_nfc_tutorial, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view for the
    // error message.
    missingId: {
      id = R.id.guideline_tutorial_bottom;
      Guideline guidelineTutorialBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTutorialBottom == null) {
        break missingId;
      }

      id = R.id.guideline_tutorial_top;
      Guideline guidelineTutorialTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTutorialTop == null) {
        break missingId;
      }

      id = R.id.image_view_tutorial_image;
      ImageView imageViewTutorialImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorialImage == null) {
        break missingId;
      }

      id = R.id.text_view_tutorial_description;
      TextView textViewTutorialDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorialDescription == null) {
        break missingId;
      }

      id = R.id.text_view_tutorial_title;
      TextView textViewTutorialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorialTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-ConstraintLayout root surfaces
      // as ClassCastException here.
      return new FragmentNfcTutorialBinding((ConstraintLayout) rootView, guidelineTutorialBottom,
          guidelineTutorialTop, imageViewTutorialImage, textViewTutorialDescription,
          textViewTutorialTitle);
    }
    // getResourceName turns the id into a readable name; the result is thrown as a
    // NullPointerException so a mismatched layout fails immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
