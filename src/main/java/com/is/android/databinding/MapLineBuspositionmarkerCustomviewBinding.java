/*
 * Wraps a marker layout, a RelativeLayout holding one bus icon, built by inflating
 * R.layout.map_line_buspositionmarker_customview or by binding an existing view. bind throws a
 * NullPointerException naming icon_bus if that child is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapLineBuspositionmarkerCustomviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBus;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout rootview;

  private MapLineBuspositionmarkerCustomviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBus, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.iconBus = iconBus;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added to it by hand.
    View root = inflater.inflate(R.layout.map_line_buspositionmarker_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_bus;
      ImageView iconBus = ViewBindings.findChildViewById(rootView, id);
      if (iconBus == null) {
        break missingId;
      }

      // Not searched for by ID; a root that is not a RelativeLayout throws ClassCastException
      // here, and the missing-ID path is never reached.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new MapLineBuspositionmarkerCustomviewBinding((RelativeLayout) rootView, iconBus,
          rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
