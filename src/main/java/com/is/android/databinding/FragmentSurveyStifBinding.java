/*
 * Binds the eight child views of the fragment_survey_stif layout to typed fields under a
 * ConstraintLayout root: two texts, an image, a linear container, a guideline and three cards.
 * Callers get an instance either from inflate, which inflates the layout and then calls bind, or
 * by passing an existing root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one not found. Because of that order, a broken layout yields one exception naming
 * one id rather than a partly built binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FragmentSurveyStifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboveSurveyContent;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final Guideline centeredGuideline;

  @NonNull
  public final ImageView surveyLeave;

  @NonNull
  public final TextView surveyMessage;

  @NonNull
  public final CardView surveyMessageCardView;

  @NonNull
  public final CardView surveyNoCardView;

  @NonNull
  public final CardView surveyYesCardView;

  private FragmentSurveyStifBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboveSurveyContent, @NonNull LinearLayout actionsContainer,
      @NonNull Guideline centeredGuideline, @NonNull ImageView surveyLeave,
      @NonNull TextView surveyMessage, @NonNull CardView surveyMessageCardView,
      @NonNull CardView surveyNoCardView, @NonNull CardView surveyYesCardView) {
    this.rootView = rootView;
    this.aboveSurveyContent = aboveSurveyContent;
    this.actionsContainer = actionsContainer;
    this.centeredGuideline = centeredGuideline;
    this.surveyLeave = surveyLeave;
    this.surveyMessage = surveyMessage;
    this.surveyMessageCardView = surveyMessageCardView;
    this.surveyNoCardView = surveyNoCardView;
    this.surveyYesCardView = surveyYesCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyStifBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyStifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent still supplies layout
    // params. Attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_survey_stif, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyStifBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup overwrites id before the next one, so on a break id identifies
    // exactly the view that was absent.
    missingId: {
      id = R.id.above_survey_content;
      TextView aboveSurveyContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveSurveyContent == null) {
        break missingId;
      }

      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.centered_guideline;
      // The guideline is required like the visible views: if it is absent, bind throws even though
      // the guideline draws nothing.
      Guideline centeredGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centeredGuideline == null) {
        break missingId;
      }

      id = R.id.survey_leave;
      ImageView surveyLeave = ViewBindings.findChildViewById(rootView, id);
      if (surveyLeave == null) {
        break missingId;
      }

      id = R.id.survey_message;
      TextView surveyMessage = ViewBindings.findChildViewById(rootView, id);
      if (surveyMessage == null) {
        break missingId;
      }

      id = R.id.survey_message_cardView;
      CardView surveyMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyMessageCardView == null) {
        break missingId;
      }

      id = R.id.survey_no_card_view;
      CardView surveyNoCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyNoCardView == null) {
        break missingId;
      }

      id = R.id.survey_yes_card_view;
      CardView surveyYesCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyYesCardView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all eight lookups have succeeded.
      return new FragmentSurveyStifBinding((ConstraintLayout) rootView, aboveSurveyContent,
          actionsContainer, centeredGuideline, surveyLeave, surveyMessage, surveyMessageCardView,
          surveyNoCardView, surveyYesCardView);
    }
    // Example: if above_survey_content and survey_leave are both absent, the first check breaks,
    // so only above_survey_content is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
