/*
 * Exposes the sixteen child views of the userjourney_item layout, plus its root, as typed final
 * fields. Each inflate overload inflates the layout and hands the root to bind. bind resolves
 * every child by id in a fixed order and throws on the first one it cannot find, so a built object
 * always has all fields set. The root returned by getRoot and the child field named rootview are
 * separate views: one is the layout root, the other a LinearLayout found by id beneath it.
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
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;

public final class UserjourneyItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; not to be confused with the public rootview field, which is a
   * child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView hours;

  @NonNull
  public final LinearLayout hoursOriginDest;

  @NonNull
  public final LinearLayout iconsArea;

  /**
   * Declared as the app's own flow layout class, so the view with this id must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final MultimodalFlowLayout multimodalFlowLayout;

  @NonNull
  public final TextView noPassengerDriverText;

  @NonNull
  public final RelativeLayout noUserjourney;

  @NonNull
  public final RelativeLayout requestsArea;

  /**
   * A LinearLayout found under the root by R.id.rootview; it differs from rootView both in case
   * and in the object it refers to.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a class check.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RelativeLayout userjourney;

  @NonNull
  public final LinearLayout userjourneyInfosContainer;

  /**
   * Private; bind is the only caller and passes every view only after its null check.
   */
  private UserjourneyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView from, @NonNull TextView hours, @NonNull LinearLayout hoursOriginDest,
      @NonNull LinearLayout iconsArea, @NonNull MultimodalFlowLayout multimodalFlowLayout,
      @NonNull TextView noPassengerDriverText, @NonNull RelativeLayout noUserjourney,
      @NonNull RelativeLayout requestsArea, @NonNull LinearLayout rootview,
      @NonNull View separator, @NonNull TextView to, @NonNull ImageView type,
      @NonNull TextView typeName, @NonNull RelativeLayout userjourney,
      @NonNull LinearLayout userjourneyInfosContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.from = from;
    this.hours = hours;
    this.hoursOriginDest = hoursOriginDest;
    this.iconsArea = iconsArea;
    this.multimodalFlowLayout = multimodalFlowLayout;
    this.noPassengerDriverText = noPassengerDriverText;
    this.noUserjourney = noUserjourney;
    this.requestsArea = requestsArea;
    this.rootview = rootview;
    this.separator = separator;
    this.to = to;
    this.type = type;
    this.typeName = typeName;
    this.userjourney = userjourney;
    this.userjourneyInfosContainer = userjourneyInfosContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, while
    // still using the parent for layout params.
    View root = inflater.inflate(R.layout.userjourney_item, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can name whichever view broke out.
    int id;
    // Every null check breaks out of this labeled block to the exception path; only a full run of
    // sixteen successful lookups reaches the return.
    missingId: {
      id = R.id.arrow;
      // The search runs beneath rootView; a view found with this id but of another class fails at
      // this assignment with ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_origin_dest;
      LinearLayout hoursOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (hoursOriginDest == null) {
        break missingId;
      }

      id = R.id.icons_area;
      LinearLayout iconsArea = ViewBindings.findChildViewById(rootView, id);
      if (iconsArea == null) {
        break missingId;
      }

      id = R.id.multimodal_flow_layout;
      MultimodalFlowLayout multimodalFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (multimodalFlowLayout == null) {
        break missingId;
      }

      id = R.id.noPassengerDriverText;
      TextView noPassengerDriverText = ViewBindings.findChildViewById(rootView, id);
      if (noPassengerDriverText == null) {
        break missingId;
      }

      id = R.id.no_userjourney;
      RelativeLayout noUserjourney = ViewBindings.findChildViewById(rootView, id);
      if (noUserjourney == null) {
        break missingId;
      }

      id = R.id.requests_area;
      RelativeLayout requestsArea = ViewBindings.findChildViewById(rootView, id);
      if (requestsArea == null) {
        break missingId;
      }

      id = R.id.rootview;
      // Looks up a child with id rootview beneath the root; the root itself is passed separately
      // as rootView.
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.separator;
      // As a plain View, this lookup fails only when the id is absent, never on class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.userjourney;
      RelativeLayout userjourney = ViewBindings.findChildViewById(rootView, id);
      if (userjourney == null) {
        break missingId;
      }

      id = R.id.userjourney_infos_container;
      LinearLayout userjourneyInfosContainer = ViewBindings.findChildViewById(rootView, id);
      if (userjourneyInfosContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws; the sixteen children are passed in
      // field order.
      return new UserjourneyItemBinding((RelativeLayout) rootView, arrow, from, hours,
          hoursOriginDest, iconsArea, multimodalFlowLayout, noPassengerDriverText, noUserjourney,
          requestsArea, rootview, separator, to, type, typeName, userjourney,
          userjourneyInfosContainer);
    }
    // Converts the failing id to a name like com.is.android:id/separator for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order above, so with from and to both missing the message names from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
