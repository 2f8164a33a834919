/*
 * Gives typed access to the views of the stand_info_view layout, which is placed inside a parent
 * the caller supplies. inflate adds that layout's views straight into the parent and then passes
 * the parent to bind, so the binding's root is the parent and not a newly created view. bind looks
 * up twenty child views by id in a fixed order and builds the binding only when it finds every
 * one. The first id that comes back empty is turned into its resource name and thrown as a
 * NullPointerException. Every field is final and set once in the private constructor, so a binding
 * keeps the views that were present when it was made.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class StandInfoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever it is given without a cast; after inflate
   * this is the caller's parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  /**
   * The view fields are public and final, so callers read them directly and cannot replace them
   * after bind has checked them.
   */
  @NonNull
  public final RelativeLayout bikeAvailableContainer;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageStandMode;

  @NonNull
  public final LinearLayout layoutAvailabilityContainer;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout nowSeparatorContainer;

  @NonNull
  public final RelativeLayout standAvailableContainer;

  @NonNull
  public final TextView textBikeAvailable;

  @NonNull
  public final TextView textBikeAvailableDescription;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textNow;

  @NonNull
  public final TextView textStandAvailable;

  @NonNull
  public final TextView textStandAvailableDescription;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  @NonNull
  public final TextView textStandPrice;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked every
   * argument for null before calling it.
   */
  private StandInfoViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout bikeAvailableContainer, @NonNull Button bookNow,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imageStandMode,
      @NonNull LinearLayout layoutAvailabilityContainer,
      @NonNull RelativeLayout layoutCapacityContainer, @NonNull LinearLayout nameContainer,
      @NonNull LinearLayout nowSeparatorContainer, @NonNull RelativeLayout standAvailableContainer,
      @NonNull TextView textBikeAvailable, @NonNull TextView textBikeAvailableDescription,
      @NonNull TextView textCapacity, @NonNull TextView textCapacityDescription,
      @NonNull TextView textCapacityLabel, @NonNull TextView textNow,
      @NonNull TextView textStandAvailable, @NonNull TextView textStandAvailableDescription,
      @NonNull TextView textStandDistanceFromTo, @NonNull TextView textStandName,
      @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.bikeAvailableContainer = bikeAvailableContainer;
    this.bookNow = bookNow;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutAvailabilityContainer = layoutAvailabilityContainer;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.nowSeparatorContainer = nowSeparatorContainer;
    this.standAvailableContainer = standAvailableContainer;
    this.textBikeAvailable = textBikeAvailable;
    this.textBikeAvailableDescription = textBikeAvailableDescription;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textNow = textNow;
    this.textStandAvailable = textStandAvailable;
    this.textStandAvailableDescription = textStandAvailableDescription;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
    this.textStandPrice = textStandPrice;
  }

  /**
   * Returns the view given to bind, which after inflate is the parent itself rather than a
   * separate layout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this one has no attachToParent flag and no overload without a
   * parent, because the layout is always merged into parent.
   */
  @NonNull
  public static StandInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name: the layout is attached to parent and parent is bound
    // next, so a null parent would leave nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
    // parent. Its return value is not used because parent is bound next.
    inflater.inflate(R.layout.stand_info_view, parent);
    // Binding parent means the lookups search everything under it, including views it already held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static StandInfoViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the missing view, which is why it is
    // declared outside the labeled block.
    int id;
    // Each lookup leaves this block at the first null and skips the constructor. Reaching the end
    // of the block means all twenty views were found.
    missingId: {
      // The lookups run in field order, and that order decides which id is reported when several
      // are missing: if both book_now and text_now are absent, only book_now is named.
      id = R.id.bike_available_container;
      RelativeLayout bikeAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (bikeAvailableContainer == null) {
        break missingId;
      }

      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      ImageView imageStandMode = ViewBindings.findChildViewById(rootView, id);
      if (imageStandMode == null) {
        break missingId;
      }

      id = R.id.layout_availability_container;
      LinearLayout layoutAvailabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailabilityContainer == null) {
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

      id = R.id.now_separator_container;
      LinearLayout nowSeparatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (nowSeparatorContainer == null) {
        break missingId;
      }

      id = R.id.stand_available_container;
      RelativeLayout standAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (standAvailableContainer == null) {
        break missingId;
      }

      // The lookups from here on are TextViews. findChildViewById is generic and the assignment
      // casts its result, so a view with this id but a different class throws ClassCastException
      // here instead of the missing-view error.
      id = R.id.text_bike_available;
      TextView textBikeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textBikeAvailable == null) {
        break missingId;
      }

      id = R.id.text_bike_available_description;
      TextView textBikeAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBikeAvailableDescription == null) {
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

      id = R.id.text_now;
      TextView textNow = ViewBindings.findChildViewById(rootView, id);
      if (textNow == null) {
        break missingId;
      }

      id = R.id.text_stand_available;
      TextView textStandAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textStandAvailable == null) {
        break missingId;
      }

      id = R.id.text_stand_available_description;
      TextView textStandAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (textStandAvailableDescription == null) {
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

      // This is the last required view; once it is found nothing else can fail, so the binding is
      // built.
      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new StandInfoViewBinding(rootView, bikeAvailableContainer, bookNow, contentContainer,
          imageStandMode, layoutAvailabilityContainer, layoutCapacityContainer, nameContainer,
          nowSeparatorContainer, standAvailableContainer, textBikeAvailable,
          textBikeAvailableDescription, textCapacity, textCapacityDescription, textCapacityLabel,
          textNow, textStandAvailable, textStandAvailableDescription, textStandDistanceFromTo,
          textStandName, textStandPrice);
    }
    // Reached only through a break, while id still holds the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing book_now yields a message ending in id/book_now.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that has lost a view fail at bind time,
    // not later when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
