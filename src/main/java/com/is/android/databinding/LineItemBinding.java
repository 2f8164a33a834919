/*
 * Inflates the line_item layout, or wraps an existing view, into an object holding its
 * LinearLayout root and four required children. Both inflate overloads end in bind, which is the
 * one place views are looked up and checked. containerItem is the root object itself, so getRoot()
 * and containerItem return the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class LineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  private LineItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull LineIconView lineIconView,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineIconView = lineIconView;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. Attaching
    // is done by hand below, which keeps the LinearLayout root as the view handed to bind.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      id = R.id.container_img;
      FrameLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      // No lookup is made here: the root view fills this field. The cast throws ClassCastException
      // if a view other than a LinearLayout is bound.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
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

      return new LineItemBinding((LinearLayout) rootView, containerImg, containerItem,
          lineIconView, lineName, subnetworkName);
    }
    // id holds the first failed lookup; it is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
