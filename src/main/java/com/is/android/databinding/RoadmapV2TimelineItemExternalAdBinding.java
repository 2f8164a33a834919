/*
 * Wraps one inflated roadmap_v2_timeline_item_external_ad view tree so callers reach its root and
 * fourteen child views through fields instead of repeated lookups. Both inflate methods build the
 * view tree and then call bind, and bind can also be given a view that was inflated elsewhere.
 * bind looks up each child by id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. The fields never change
 * after construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemExternalAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same LinearLayout in externalAdLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind puts the root itself here, so any change made through this field
   * changes the view getRoot returns.
   */
  @NonNull
  public final LinearLayout externalAdLayout;

  @NonNull
  public final ImageView imageOrigin;

  @NonNull
  public final ImageView imageviewAvailablePlaces;

  @NonNull
  public final ImageView imageviewInfo;

  @NonNull
  public final ImageView imageviewPriceByplace;

  @NonNull
  public final RelativeLayout layoutAvailablePlaces;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMatchingAds;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final RelativeLayout layoutPriceByplace;

  @NonNull
  public final TextView textOrigin;

  @NonNull
  public final TextView textviewAvailablePlacesValue;

  @NonNull
  public final TextView textviewInfo;

  @NonNull
  public final TextView textviewMatchingAds;

  @NonNull
  public final TextView textviewPriceByplaceValue;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null; it only stores the references.
   */
  private RoadmapV2TimelineItemExternalAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout externalAdLayout, @NonNull ImageView imageOrigin,
      @NonNull ImageView imageviewAvailablePlaces, @NonNull ImageView imageviewInfo,
      @NonNull ImageView imageviewPriceByplace, @NonNull RelativeLayout layoutAvailablePlaces,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutMatchingAds,
      @NonNull LinearLayout layoutOrigin, @NonNull RelativeLayout layoutPriceByplace,
      @NonNull TextView textOrigin, @NonNull TextView textviewAvailablePlacesValue,
      @NonNull TextView textviewInfo, @NonNull TextView textviewMatchingAds,
      @NonNull TextView textviewPriceByplaceValue) {
    this.rootView = rootView;
    this.externalAdLayout = externalAdLayout;
    this.imageOrigin = imageOrigin;
    this.imageviewAvailablePlaces = imageviewAvailablePlaces;
    this.imageviewInfo = imageviewInfo;
    this.imageviewPriceByplace = imageviewPriceByplace;
    this.layoutAvailablePlaces = layoutAvailablePlaces;
    this.layoutInfo = layoutInfo;
    this.layoutMatchingAds = layoutMatchingAds;
    this.layoutOrigin = layoutOrigin;
    this.layoutPriceByplace = layoutPriceByplace;
    this.textOrigin = textOrigin;
    this.textviewAvailablePlacesValue = textviewAvailablePlacesValue;
    this.textviewInfo = textviewInfo;
    this.textviewMatchingAds = textviewMatchingAds;
    this.textviewPriceByplaceValue = textviewPriceByplaceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_external_ad, parent, false);
    // attachToParent true with a null parent makes addView throw; since attaching happens before
    // bind, the view stays in parent even if bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the root must be a LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the code after it, with id still holding the id
    // that was not found; only full success returns from inside.
    missingId: {
      // The root itself serves as externalAdLayout; only the views below are searched for by id.
      LinearLayout externalAdLayout = (LinearLayout) rootView;

      id = R.id.image_origin;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // triggers the break.
      ImageView imageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageOrigin == null) {
        break missingId;
      }

      // The fixed order decides what is reported: if image_origin is found but
      // imageview_available_places is not, the message names imageview_available_places and later
      // ids are never checked.
      id = R.id.imageview_available_places;
      ImageView imageviewAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.imageview_info;
      ImageView imageviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInfo == null) {
        break missingId;
      }

      id = R.id.imageview_price_byplace;
      ImageView imageviewPriceByplace = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPriceByplace == null) {
        break missingId;
      }

      id = R.id.layout_available_places;
      RelativeLayout layoutAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_matching_ads;
      RelativeLayout layoutMatchingAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchingAds == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_price_byplace;
      RelativeLayout layoutPriceByplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceByplace == null) {
        break missingId;
      }

      id = R.id.text_origin;
      TextView textOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textOrigin == null) {
        break missingId;
      }

      id = R.id.textview_available_places_value;
      TextView textviewAvailablePlacesValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailablePlacesValue == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.textview_matching_ads;
      TextView textviewMatchingAds = ViewBindings.findChildViewById(rootView, id);
      if (textviewMatchingAds == null) {
        break missingId;
      }

      id = R.id.textview_price_byplace_value;
      TextView textviewPriceByplaceValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPriceByplaceValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again so it can fill
      // the private rootView field.
      return new RoadmapV2TimelineItemExternalAdBinding((LinearLayout) rootView, externalAdLayout,
          imageOrigin, imageviewAvailablePlaces, imageviewInfo, imageviewPriceByplace,
          layoutAvailablePlaces, layoutInfo, layoutMatchingAds, layoutOrigin, layoutPriceByplace,
          textOrigin, textviewAvailablePlacesValue, textviewInfo, textviewMatchingAds,
          textviewPriceByplaceValue);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time rather than
    // later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
