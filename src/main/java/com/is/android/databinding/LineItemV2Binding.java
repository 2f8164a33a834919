/*
 * Inflates the line_item_v2 layout, or wraps an existing view, and exposes its LinearLayout root
 * and six required children as typed fields. Compared with line_item it adds an accessibility
 * text, a LineInfoLayout, and a menu image. Every path ends in bind, which checks each id in order
 * and throws NullPointerException for the first one absent. containerItem and the root are the
 * same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;

public final class LineItemV2Binding implements ViewBinding {
  /**
   * The same instance as containerItem; it is returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView lineAccessibilityInfo;

  @NonNull
  public final LineInfoLayout lineInfoView;

  @NonNull
  public final ImageView lineMenu;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  private LineItemV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull TextView lineAccessibilityInfo,
      @NonNull LineInfoLayout lineInfoView, @NonNull ImageView lineMenu,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineAccessibilityInfo = lineAccessibilityInfo;
    this.lineInfoView = lineInfoView;
    this.lineMenu = lineMenu;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached and its XML root layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that root is the layout's own LinearLayout; with true the inflater
    // would return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.line_item_v2, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      id = R.id.container_img;
      FrameLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_accessibility_info;
      TextView lineAccessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineAccessibilityInfo == null) {
        break missingId;
      }

      id = R.id.line_info_view;
      LineInfoLayout lineInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoView == null) {
        break missingId;
      }

      id = R.id.line_menu;
      ImageView lineMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineMenu == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.subnetwork_name;
      TextView subnetworkName = ViewBindings.findChildViewById(rootView, id);
      if (subnetworkName == null) {
        break missingId;
      }

      // The root is cast again for the private constructor, so both root-typed arguments refer to
      // one view.
      return new LineItemV2Binding((LinearLayout) rootView, containerImg, containerItem,
          lineAccessibilityInfo, lineInfoView, lineMenu, lineName, subnetworkName);
    }
    // id still holds the lookup that broke out of the block, and getResourceName makes it readable
    // in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
