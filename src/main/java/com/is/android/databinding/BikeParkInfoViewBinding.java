/*
 * Holds typed references to the nine child views of the bike park info layout, so callers reach
 * them without repeated lookups. inflate adds the layout's views straight into the caller's parent
 * and then binds that same parent, so the parent becomes the view returned by getRoot. bind looks
 * each child up by resource id in a fixed order and builds the holder only when all nine are
 * found; otherwise it reports the first absent id by its resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Every field is final and set only by the private constructor, which only bind calls, so a holder
 * never exists with a child missing.
 */
public final class BikeParkInfoViewBinding implements ViewBinding {
  /**
   * The view the children were found under; for a holder made by inflate this is the caller's
   * parent, not a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatImageView imageStandMode;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  /**
   * Private so that instances only come from bind, after all nine lookups have succeeded; the
   * constructor itself checks none of its arguments.
   */
  private BikeParkInfoViewBinding(@NonNull View rootView, @NonNull RelativeLayout contentContainer,
      @NonNull AppCompatImageView imageStandMode, @NonNull RelativeLayout layoutCapacityContainer,
      @NonNull LinearLayout nameContainer, @NonNull TextView textCapacity,
      @NonNull TextView textCapacityDescription, @NonNull TextView textCapacityLabel,
      @NonNull TextView textStandDistanceFromTo, @NonNull TextView textStandName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeParkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating because the views are attached to parent and parent is then handed
    // to bind as the root, so a null parent leaves nothing to hold or search them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not
    // needed; the lookups in bind then run over the whole parent, including any views it already
    // held.
    inflater.inflate(R.layout.bike_park_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BikeParkInfoViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the absent view's id;
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      AppCompatImageView imageStandMode = ViewBindings.findChildViewById(rootView, id);
      if (imageStandMode == null) {
        break missingId;
      }

      id = R.id.layout_capacity_container;
      RelativeLayout layoutCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacityContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.text_capacity;
      TextView textCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textCapacity == null) {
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

      id = R.id.text_stand_distance_from_to;
      TextView textStandDistanceFromTo = ViewBindings.findChildViewById(rootView, id);
      if (textStandDistanceFromTo == null) {
        break missingId;
      }

      id = R.id.text_stand_name;
      TextView textStandName = ViewBindings.findChildViewById(rootView, id);
      if (textStandName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every @NonNull field really is
      // non-null.
      return new BikeParkInfoViewBinding(rootView, contentContainer, imageStandMode,
          layoutCapacityContainer, nameContainer, textCapacity, textCapacityDescription,
          textCapacityLabel, textStandDistanceFromTo, textStandName);
    }
    // getResourceName turns the numeric id into its package-qualified name, so an absent
    // text_capacity is reported as something ending in id/text_capacity rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller guarding against a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
