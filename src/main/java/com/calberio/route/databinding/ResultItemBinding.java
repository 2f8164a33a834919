/*
 * Declares the data-binding holder for one journey result row. Public fields expose the row's text
 * views, icons, barriers, groups, the flow layout of steps and the upcoming-departure view, and
 * the bound route is held in mData. The class is abstract: a subclass implements setData, which
 * stores the route and schedules the views to refresh. inflate creates the row through
 * ViewDataBinding.inflateInternal for the result_item layout.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

import org.apmem.tools.layouts.FlowLayout;

public abstract class ResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView co2;

  @NonNull
  public final ImageView co2Icon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final Barrier durationBarrier;

  @NonNull
  public final TextView enDate;

  @NonNull
  public final TextView hourDurationDescription;

  @NonNull
  public final TextView hourDurationValue;

  @NonNull
  public final TextView minuteDurationDescription;

  @NonNull
  public final TextView minuteDurationValue;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final TextView realTimePrefix;

  @NonNull
  public final UpcomingDepartureView realtime;

  @NonNull
  public final Barrier realtimeBarrier;

  @NonNull
  public final ConstraintLayout resultRoot;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Group startEnd;

  @NonNull
  public final FlowLayout steps;

  @NonNull
  public final TextView walkDuration;

  @NonNull
  public final Group walkDurationGroup;

  @NonNull
  public final ImageView walkIcon;

  /**
   * The last route passed to setData. It stays null until then and may be set back to null, in
   * which case getData returns null.
   */
  protected JourneyItem.Result.Route mData;

  /**
   * The views arrive in alphabetical field order and are stored as given. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields this binding watches.
   */
  public ResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView co2, ImageView co2Icon, TextView distance, ImageView distanceIcon,
      Barrier durationBarrier, TextView enDate, TextView hourDurationDescription,
      TextView hourDurationValue, TextView minuteDurationDescription, TextView minuteDurationValue,
      TextView priceDescription, TextView priceValue, TextView promoDescription,
      TextView realTimePrefix, UpcomingDepartureView realtime, Barrier realtimeBarrier,
      ConstraintLayout resultRoot, TextView startDate, Group startEnd, FlowLayout steps,
      TextView walkDuration, Group walkDurationGroup, ImageView walkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.co2 = co2;
    this.co2Icon = co2Icon;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.durationBarrier = durationBarrier;
    this.enDate = enDate;
    this.hourDurationDescription = hourDurationDescription;
    this.hourDurationValue = hourDurationValue;
    this.minuteDurationDescription = minuteDurationDescription;
    this.minuteDurationValue = minuteDurationValue;
    this.priceDescription = priceDescription;
    this.priceValue = priceValue;
    this.promoDescription = promoDescription;
    this.realTimePrefix = realTimePrefix;
    this.realtime = realtime;
    this.realtimeBarrier = realtimeBarrier;
    this.resultRoot = resultRoot;
    this.startDate = startDate;
    this.startEnd = startEnd;
    this.steps = steps;
    this.walkDuration = walkDuration;
    this.walkDurationGroup = walkDurationGroup;
    this.walkIcon = walkIcon;
  }

  /**
   * Implementations store the route in mData and mark the binding dirty, so the next binding pass
   * redraws the row. Null is allowed.
   */
  public abstract void setData(@Nullable JourneyItem.Result.Route data);

  @Nullable
  public JourneyItem.Result.Route getData() {
    return mData;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through so the library attaches the row itself. The component is
    // forwarded to the new binding so that binding adapters can be looked up through it.
    return ViewDataBinding.<ResultItemBinding>inflateInternal(inflater, R.layout.result_item, root, attachToRoot, component);
  }
}
