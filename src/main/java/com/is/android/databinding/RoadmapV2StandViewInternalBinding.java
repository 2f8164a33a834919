/*
 * Binds the thirteen views of a stand detail block: a book-now button, three RelativeLayout
 * containers, and nine text views giving a label, value, description or time for those containers'
 * groups. The layout is inflated directly into a caller-supplied parent, and bind then runs on
 * that parent, so the parent becomes the binding's root. bind checks the ids in a fixed order and
 * builds the object only when all thirteen are found. Otherwise it throws with the name of the
 * first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Instances exist only through bind, and bind constructs one only after all thirteen lookups
 * succeed, so every public field is non-null.
 */
public final class RoadmapV2StandViewInternalBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because the root is whatever parent the
   * caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final RelativeLayout layoutDisponibilityContainer;

  @NonNull
  public final RelativeLayout layoutPredicitionContainer;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textCapacityValue;

  @NonNull
  public final TextView textDisponibilityDescription;

  @NonNull
  public final TextView textDisponibilityTime;

  @NonNull
  public final TextView textDisponibilityValue;

  @NonNull
  public final TextView textPredictionTime;

  @NonNull
  public final TextView textPredictonDescription;

  @NonNull
  public final TextView textPredictonValue;

  private RoadmapV2StandViewInternalBinding(@NonNull View rootView, @NonNull Button bookNow,
      @NonNull RelativeLayout layoutCapacityContainer,
      @NonNull RelativeLayout layoutDisponibilityContainer,
      @NonNull RelativeLayout layoutPredicitionContainer,
      @NonNull TextView textCapacityDescription, @NonNull TextView textCapacityLabel,
      @NonNull TextView textCapacityValue, @NonNull TextView textDisponibilityDescription,
      @NonNull TextView textDisponibilityTime, @NonNull TextView textDisponibilityValue,
      @NonNull TextView textPredictionTime, @NonNull TextView textPredictonDescription,
      @NonNull TextView textPredictonValue) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.layoutDisponibilityContainer = layoutDisponibilityContainer;
    this.layoutPredicitionContainer = layoutPredicitionContainer;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textCapacityValue = textCapacityValue;
    this.textDisponibilityDescription = textDisponibilityDescription;
    this.textDisponibilityTime = textDisponibilityTime;
    this.textDisponibilityValue = textDisponibilityValue;
    this.textPredictionTime = textPredictionTime;
    this.textPredictonDescription = textPredictonDescription;
    this.textPredictonValue = textPredictonValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2StandViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard for the @NonNull parent: it fails early with the message "parent" instead of
    // inflating detached content.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so each call adds another
    // set of these children to that container.
    inflater.inflate(R.layout.roadmap_v2_stand_view_internal, parent);
    // Binding parent rather than a separately inflated root means the lookups search the whole
    // parent, and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2StandViewInternalBinding bind(@NonNull View rootView) {
    // id survives the labeled block so the throw below can name the id that failed.
    int id;
    missingId: {
      // The first lookup that returns null breaks out. For example, if book_now and all three
      // containers resolve but text_capacity_description does not, id holds
      // R.id.text_capacity_description when the block exits.
      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.layout_capacity_container;
      RelativeLayout layoutCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacityContainer == null) {
        break missingId;
      }

      id = R.id.layout_disponibility_container;
      RelativeLayout layoutDisponibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisponibilityContainer == null) {
        break missingId;
      }

      id = R.id.layout_predicition_container;
      RelativeLayout layoutPredicitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPredicitionContainer == null) {
        break missingId;
      }

      id = R.id.text_capacity_description;
      TextView textCapacityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityDescription == null) {
        break missingId;
      }

      id = R.id.text_capacity_label;
      TextView textCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityLabel == null) {
        break missingId;
      }

      id = R.id.text_capacity_value;
      TextView textCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityValue == null) {
        break missingId;
      }

      id = R.id.text_disponibility_description;
      TextView textDisponibilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityDescription == null) {
        break missingId;
      }

      id = R.id.text_disponibility_time;
      TextView textDisponibilityTime = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityTime == null) {
        break missingId;
      }

      id = R.id.text_disponibility_value;
      TextView textDisponibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityValue == null) {
        break missingId;
      }

      id = R.id.text_prediction_time;
      TextView textPredictionTime = ViewBindings.findChildViewById(rootView, id);
      if (textPredictionTime == null) {
        break missingId;
      }

      id = R.id.text_predicton_description;
      TextView textPredictonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPredictonDescription == null) {
        break missingId;
      }

      id = R.id.text_predicton_value;
      TextView textPredictonValue = ViewBindings.findChildViewById(rootView, id);
      if (textPredictonValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; no cast is needed because the root field
      // is a plain View.
      return new RoadmapV2StandViewInternalBinding(rootView, bookNow, layoutCapacityContainer,
          layoutDisponibilityContainer, layoutPredicitionContainer, textCapacityDescription,
          textCapacityLabel, textCapacityValue, textDisponibilityDescription, textDisponibilityTime,
          textDisponibilityValue, textPredictionTime, textPredictonDescription, textPredictonValue);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the bound view lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
