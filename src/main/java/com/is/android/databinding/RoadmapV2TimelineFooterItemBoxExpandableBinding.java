/*
 * Gives typed access to the child views of a layout that is inflated straight into a parent
 * supplied by the caller. That parent then becomes the binding's root, so bind is run on the
 * parent and not on a separately inflated view. bind looks up eight required children in a fixed
 * order and builds the binding only when all of them are found. The first id that is not found
 * stops the search and raises an exception naming that id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

import java.util.Objects;

public final class RoadmapV2TimelineFooterItemBoxExpandableBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; after a direct bind it is whatever view was passed
   * in. It stays a plain View because no cast is applied, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StopsExpandableLayout expandableLayout;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final ConstraintLayout headerCard;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleInfoIcon;

  /**
   * Private so that every instance comes from bind, and only after all eight children were found.
   */
  private RoadmapV2TimelineFooterItemBoxExpandableBinding(@NonNull View rootView,
      @NonNull StopsExpandableLayout expandableLayout, @NonNull ImageView headerArrow,
      @NonNull ConstraintLayout headerCard, @NonNull ImageView headerIcon,
      @NonNull TextView headerText, @NonNull TextView headerValue, @NonNull TextView title,
      @NonNull ImageView titleInfoIcon) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.headerArrow = headerArrow;
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.headerValue = headerValue;
    this.title = title;
    this.titleInfoIcon = titleInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to this parent and the parent itself is then
    // bound; without a parent there would be no root to bind.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the new views to parent, so the children can be found
    // under parent in the next step.
    inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_box_expandable, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expandable_layout;
      // The generic lookup casts to the declared local type, so a view with this id but a
      // different class fails here with a ClassCastException instead of being treated as missing.
      StopsExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.header_card;
      ConstraintLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleInfoIcon;
      ImageView titleInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoIcon == null) {
        break missingId;
      }

      return new RoadmapV2TimelineFooterItemBoxExpandableBinding(rootView, expandableLayout,
          headerArrow, headerCard, headerIcon, headerText, headerValue, title, titleInfoIcon);
    }
    // This is reached only through a break, so id holds the first id that was not found. For
    // example, if header_card is absent, id is R.id.header_card, and header_icon and the ids after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
