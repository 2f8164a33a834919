/*
 * Binds the two stand-count views, a text and its background view, from a layout inflated straight
 * into an existing parent. inflate appends the layout's contents to parent and then binds parent
 * itself, so getRoot returns the caller's container rather than a new view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2PulseViewInternalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textStandCount;

  @NonNull
  public final View viewStandCountBg;

  private RoadmapV2PulseViewInternalBinding(@NonNull View rootView,
      @NonNull TextView textStandCount, @NonNull View viewStandCountBg) {
    this.rootView = rootView;
    this.textStandCount = textStandCount;
    this.viewStandCountBg = viewStandCountBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2PulseViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.roadmap_v2_pulse_view_internal, parent);
    // The lookups search under the whole parent, and that parent becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2PulseViewInternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both views are absent, the message names
      // text_stand_count.
      id = R.id.text_stand_count;
      TextView textStandCount = ViewBindings.findChildViewById(rootView, id);
      if (textStandCount == null) {
        break missingId;
      }

      id = R.id.view_stand_count_bg;
      View viewStandCountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStandCountBg == null) {
        break missingId;
      }

      return new RoadmapV2PulseViewInternalBinding(rootView, textStandCount, viewStandCountBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
