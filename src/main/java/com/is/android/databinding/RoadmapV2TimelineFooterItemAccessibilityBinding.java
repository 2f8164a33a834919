/*
 * Binds an accessibility footer item whose LinearLayout root holds a title, three text views (two
 * caption assists and a phone) and two nested LinearLayouts. inflate creates the item and passes
 * its root to bind, which looks up the six ids in order. All six must be present, or a
 * NullPointerException names the first missing one. The resulting object keeps fixed references
 * that callers read through its public fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineFooterItemAccessibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityCaptionAssist;

  @NonNull
  public final TextView accessibilityCaptionAssistResa;

  @NonNull
  public final TextView accessibilityPhone;

  @NonNull
  public final LinearLayout busTipsLayout;

  @NonNull
  public final LinearLayout infoMobiLayout;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemAccessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityCaptionAssist,
      @NonNull TextView accessibilityCaptionAssistResa, @NonNull TextView accessibilityPhone,
      @NonNull LinearLayout busTipsLayout, @NonNull LinearLayout infoMobiLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibilityCaptionAssist = accessibilityCaptionAssist;
    this.accessibilityCaptionAssistResa = accessibilityCaptionAssistResa;
    this.accessibilityPhone = accessibilityPhone;
    this.busTipsLayout = busTipsLayout;
    this.infoMobiLayout = infoMobiLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens below and, when
    // attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing id is still in scope after a break.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with the three text views found but
      // busTipsLayout absent, id stays R.id.busTipsLayout and the title is never looked up.
      id = R.id.accessibilityCaptionAssist;
      TextView accessibilityCaptionAssist = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityCaptionAssist == null) {
        break missingId;
      }

      id = R.id.accessibilityCaptionAssistResa;
      TextView accessibilityCaptionAssistResa = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityCaptionAssistResa == null) {
        break missingId;
      }

      id = R.id.accessibilityPhone;
      TextView accessibilityPhone = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityPhone == null) {
        break missingId;
      }

      id = R.id.busTipsLayout;
      LinearLayout busTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (busTipsLayout == null) {
        break missingId;
      }

      id = R.id.infoMobiLayout;
      LinearLayout infoMobiLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoMobiLayout == null) {
        break missingId;
      }

      // R.id.title is the same id the bike-chart footer binding uses; the search runs only under
      // this root, so it resolves to this item's own title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new RoadmapV2TimelineFooterItemAccessibilityBinding((LinearLayout) rootView,
          accessibilityCaptionAssist, accessibilityCaptionAssistResa, accessibilityPhone,
          busTipsLayout, infoMobiLayout, title);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
