/*
 * Declares the line chip's typed views and its bindable Transport.Line, leaving setLine to a
 * subclass that stores the line and schedules a rebind. getLine returns whatever line was last
 * stored, or null before any line is set. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which picks the concrete binding from the layout resource.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.feature.interop.homearoundme.model.Transport;
import com.calberio.homearoundme.R;

/**
 * Base binding for one line chip of the stop point and stop area details, with the bindable line.
 */
public abstract class AroundMeDetailBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Written through setLine and returned unchanged by getLine.
   */
  @Bindable
  protected Transport.Line mLine;

  public AroundMeDetailBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView lineIcon, ConstraintLayout rootView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.rootView = rootView;
    this.title = title;
  }

  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the chip is inflated on its own with the default
    // binding component, and the caller must add its root to a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result can be treated as this base type because the layout resource maps to a subclass
    // of it.
    return ViewDataBinding.<AroundMeDetailBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }
}
