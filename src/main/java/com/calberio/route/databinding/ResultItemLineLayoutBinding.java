/*
 * Declares the data-binding holder for one line of a route step: a line icon, a mode icon and a
 * spacer, with the bound Step.Line kept in mData for getData.
 */
package com.calberio.route.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemLineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final Space space;

  /**
   * Null until setData is first called.
   */
  protected JourneyItem.Result.Route.Step.Line mData;

  public ResultItemLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView lineIcon, AppCompatImageView modeIcon, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
    this.space = space;
  }

  /**
   * Implementations store the line and schedule a rebind. Null is allowed.
   */
  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Line data);

  @Nullable
  public JourneyItem.Result.Route.Step.Line getData() {
    return mData;
  }
}
