/*
 * Inflates the line_selector_item layout, or wraps an existing view, exposing its ConstraintLayout
 * root and four "lsi"-prefixed children. The root doubles as containerItem. Both inflate overloads
 * feed bind, which casts the root first and then looks the children up in order. The first id
 * missing is reported through a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; no child lookup backs it.
   */
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final FrameLayout lsiContainerLineIcon;

  @NonNull
  public final LineIconViewV2 lsiLineIconView;

  @NonNull
  public final TextView lsiLineName;

  @NonNull
  public final ImageView lsiSelectedLine;

  private LineSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull FrameLayout lsiContainerLineIcon,
      @NonNull LineIconViewV2 lsiLineIconView, @NonNull TextView lsiLineName,
      @NonNull ImageView lsiSelectedLine) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.lsiContainerLineIcon = lsiContainerLineIcon;
    this.lsiLineIconView = lsiLineIconView;
    this.lsiLineName = lsiLineName;
    this.lsiSelectedLine = lsiSelectedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own ConstraintLayout, which bind needs.
    // Attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.line_selector_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type fails with ClassCastException
      // even when every child id would have been found.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.lsi_container_line_icon;
      FrameLayout lsiContainerLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lsiContainerLineIcon == null) {
        break missingId;
      }

      id = R.id.lsi_line_icon_view;
      LineIconViewV2 lsiLineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lsiLineIconView == null) {
        break missingId;
      }

      id = R.id.lsi_line_name;
      TextView lsiLineName = ViewBindings.findChildViewById(rootView, id);
      if (lsiLineName == null) {
        break missingId;
      }

      id = R.id.lsi_selected_line;
      ImageView lsiSelectedLine = ViewBindings.findChildViewById(rootView, id);
      if (lsiSelectedLine == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as containerItem.
      return new LineSelectorItemBinding((ConstraintLayout) rootView, containerItem,
          lsiContainerLineIcon, lsiLineIconView, lsiLineName, lsiSelectedLine);
    }
    // id names the first lookup that returned null; getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
