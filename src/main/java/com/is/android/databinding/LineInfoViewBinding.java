/*
 * Inflates the line_info_view layout straight into a caller-supplied parent and keeps typed
 * references to its line icon and two image children. The root is the parent itself rather than a
 * fresh view, so inflate always attaches, and bind searches that parent's subtree for the three
 * ids. A missing id raises NullPointerException naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  private LineInfoViewBinding(@NonNull View rootView, @NonNull LineIconViewV2 lineIconView,
      @NonNull ImageView schoolLine, @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling the two-argument inflate with a non-null root attaches the inflated views to parent.
    // This is why parent, not the inflated view, is what bind receives.
    inflater.inflate(R.layout.line_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LineInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.school_line;
      ImageView schoolLine = ViewBindings.findChildViewById(rootView, id);
      if (schoolLine == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = ViewBindings.findChildViewById(rootView, id);
      if (warningLine == null) {
        break missingId;
      }

      return new LineInfoViewBinding((View) rootView, lineIconView, schoolLine, warningLine);
    }
    // Only reached through a break, so id still holds the first lookup that returned null.
    // getResourceName turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
