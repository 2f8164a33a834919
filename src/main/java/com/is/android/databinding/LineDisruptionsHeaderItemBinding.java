/*
 * Wraps the line_disruptions_header_item layout, whose root is a single TextView with no child
 * lookups. Inflate and bind both yield a binding that exposes only that root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LineDisruptionsHeaderItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent receives the view only if attachToParent is true.
    View root = inflater.inflate(R.layout.line_disruptions_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding bind(@NonNull View rootView) {
    // A null root would pass the TextView cast unchanged, so the explicit check is what makes bind
    // reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView makes this cast throw ClassCastException.
    return new LineDisruptionsHeaderItemBinding((TextView) rootView);
  }
}
