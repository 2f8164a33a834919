/*
 * Binds the elevator_footer_item layout, whose root is a single TextView that serves as both the
 * root and the textTips field.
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

public final class ElevatorFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final TextView textTips;

  private ElevatorFooterItemBinding(@NonNull TextView rootView, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is the TextView itself, bind needs no child lookups.
    View root = inflater.inflate(R.layout.elevator_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFooterItemBinding bind(@NonNull View rootView) {
    // No id lookup can fail here, so the only checks are this null test and the TextView cast,
    // which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textTips = (TextView) rootView;

    return new ElevatorFooterItemBinding((TextView) rootView, textTips);
  }
}
