/*
 * Binds aroundme_v3_item_stop, a LinearLayout row for a stop with a header section and a container
 * that lists connected lines. The header is an included layout, so bind finds its root by ID and
 * wraps it with AroundmeV3ViewBaseHeaderBinding.bind, giving callers header.title, header.distance
 * and the rest through one field. The other two children are looked up directly, and the first ID
 * not found stops the search with a NullPointerException that names it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ItemStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectedLineContainer;

  @NonNull
  public final ModesLinesFlowLayout connectedLinesFlowLayout;

  @NonNull
  public final AroundmeV3ViewBaseHeaderBinding header;

  private AroundmeV3ItemStopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectedLineContainer,
      @NonNull ModesLinesFlowLayout connectedLinesFlowLayout,
      @NonNull AroundmeV3ViewBaseHeaderBinding header) {
    this.rootView = rootView;
    this.connectedLineContainer = connectedLineContainer;
    this.connectedLinesFlowLayout = connectedLinesFlowLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aroundme_v3_item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // connected_line_container is checked before connected_lines_flow_layout, so if both are
      // missing only the container is reported.
      id = R.id.connected_line_container;
      LinearLayout connectedLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectedLineContainer == null) {
        break missingId;
      }

      id = R.id.connected_lines_flow_layout;
      ModesLinesFlowLayout connectedLinesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLinesFlowLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because its own children are resolved by the nested binding below,
      // not here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs last, after both line views are found, so a failure inside the header
      // surfaces only once this row's own children are confirmed.
      AroundmeV3ViewBaseHeaderBinding binding_header = AroundmeV3ViewBaseHeaderBinding.bind(header);

      // The root cast assumes a LinearLayout. The header field stores the nested binding rather
      // than its view; header.getRoot() returns the included view.
      return new AroundmeV3ItemStopBinding((LinearLayout) rootView, connectedLineContainer,
          connectedLinesFlowLayout, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
