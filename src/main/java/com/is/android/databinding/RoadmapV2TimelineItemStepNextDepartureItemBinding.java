/*
 * Declares the typed holder for a next-departure item layout that uses data binding: two view
 * fields plus a bindable schedule variable. Every inflate and bind overload ends in the data
 * binding library, passing this layout's resource id and a binding component. The default
 * overloads use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setSchedule
 * and the code that pushes schedule values into the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView;

public abstract class RoadmapV2TimelineItemStepNextDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextDepartureItemRealtimeIcon;

  @NonNull
  public final TextView nextDepartureItemText;

  /**
   * Last value given to setSchedule; getSchedule returns it as is and returns null until a
   * schedule is set.
   */
  @Bindable
  protected ScheduleModelView mSchedule;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * become the final public fields.
   */
  public RoadmapV2TimelineItemStepNextDepartureItemBinding(@Nullable Object _bindingComponent,
      @Nullable View _root, int _localFieldCount, @NonNull ImageView nextDepartureItemRealtimeIcon,
      @NonNull TextView nextDepartureItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDepartureItemRealtimeIcon = nextDepartureItemRealtimeIcon;
    this.nextDepartureItemText = nextDepartureItemText;
  }

  /**
   * Implementations store the value in mSchedule and request a rebind, so views update on the next
   * executeBindings pass rather than at once.
   */
  public abstract void setSchedule(@Nullable ScheduleModelView schedule);

  @Nullable
  public ScheduleModelView getSchedule() {
    return mSchedule;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, as do the other non-deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it, handling root
    // and attachToRoot itself.
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureItemBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureItemBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_item, null, false, component);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call returns a ViewDataBinding for the given layout id; the cast narrows it
    // to this type.
    return (RoadmapV2TimelineItemStepNextDepartureItemBinding)bind(component, view, R.layout.roadmap_v2_timeline_item_step_next_departure_item);
  }
}
