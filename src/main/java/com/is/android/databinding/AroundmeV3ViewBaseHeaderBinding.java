/*
 * Binds aroundme_v3_view_base_header: a LinearLayout that holds a title, an address, a distance
 * label and a flow layout of modes and lines. It is used both on its own, via inflate, and
 * embedded, when AroundmeV3ItemStopBinding passes it the included header view. bind finds the four
 * children by ID in order and throws a NullPointerException that names the first one not present.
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
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ViewBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ModesLinesFlowLayout modesLinesFlowLayout;

  @NonNull
  public final TextView title;

  private AroundmeV3ViewBaseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView distance,
      @NonNull ModesLinesFlowLayout modesLinesFlowLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distance = distance;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aroundme_v3_view_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When used as an included layout, rootView is the include's root inside another tree.
   * findChildViewById searches only beneath it, so views with the same IDs elsewhere in the outer
   * layout are not picked up.
   */
  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // A view of another type under this ID fails with ClassCastException when assigned to
      // ModesLinesFlowLayout.
      id = R.id.modes_lines_flow_layout;
      ModesLinesFlowLayout modesLinesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modesLinesFlowLayout == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts, such as app_update_activity; only its uniqueness
      // within this subtree affects the lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found. The root is cast to LinearLayout, so every layout that
      // includes this one must keep that root type.
      return new AroundmeV3ViewBaseHeaderBinding((LinearLayout) rootView, addressText, distance,
          modesLinesFlowLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
