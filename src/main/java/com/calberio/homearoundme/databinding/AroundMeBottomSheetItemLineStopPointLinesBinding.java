/*
 * Exposes the icon, root layout and spacer of one line entry in the stop card, plus the
 * Transport.Line it shows. A subclass must implement setLine and bind the line's values. Instances
 * come from inflate, which goes through ViewDataBinding with this entry's layout.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.feature.interop.homearoundme.model.Transport;
import com.calberio.homearoundme.R;

public abstract class AroundMeBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  /**
   * Set only through setLine, and null until then.
   */
  @Bindable
  protected Transport.Line mLine;

  /**
   * The views arrive already located by the subclass; the final fields are set only here.
   */
  public AroundMeBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView lineIcon, ConstraintLayout rootView, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.rootView = rootView;
    this.space = space;
  }

  public abstract void setLine(@Nullable Transport.Line line);

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The overload taking a component lets a caller pass its own in place of the default.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }
}
