/*
 * Declares the data-binding holder for an error row in the journey results. It has a
 * ConstraintLayout root with a header text, a divider and two guidelines, and keeps the
 * JourneyError it shows in mError. Subclasses implement setError. inflate builds the row from the
 * result_item_error layout through ViewDataBinding.inflateInternal, using the default component
 * unless one is given.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemErrorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout sectionRoot;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Holds the last error given to setError and is null until then. getError returns it directly.
   */
  protected JourneyItem.Result.JourneyError mError;

  public ResultItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline endGuideline, TextView header, ConstraintLayout sectionRoot,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.header = header;
    this.sectionRoot = sectionRoot;
    this.startGuideline = startGuideline;
  }

  /**
   * Implementations must store the error and request a rebind, so the header text follows it. Null
   * is accepted.
   */
  public abstract void setError(@Nullable JourneyItem.Result.JourneyError error);

  @Nullable
  public JourneyItem.Result.JourneyError getError() {
    return mError;
  }

  @NonNull
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemErrorBinding>inflateInternal(inflater, R.layout.result_item_error, root, attachToRoot, component);
  }
}
