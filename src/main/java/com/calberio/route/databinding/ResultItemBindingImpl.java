/*
 * Binds a JourneyItem route to one result row. setData and invalidateAll raise bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later swaps the flags to zero, reads
 * the arrival and departure dates, fare labels and walking time from the route, and writes them
 * into five views. Views without expressions are located once, at construction, through the
 * sViewsWithIds slot table. Nothing inside the route is observed, so a change to it reaches the
 * screen only through another setData or invalidateAll call.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemBindingImpl extends ResultItemBinding {

  /**
   * The layout has no include tags, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots 5 to 23 of the bindings array. Slots 0 to 4 hold the root and four text
   * views that carry expressions; these are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startEnd, 5);
    sViewsWithIds.put(R.id.steps, 6);
    sViewsWithIds.put(R.id.arrow, 7);
    sViewsWithIds.put(R.id.priceDescription, 8);
    sViewsWithIds.put(R.id.priceValue, 9);
    sViewsWithIds.put(R.id.hourDurationValue, 10);
    sViewsWithIds.put(R.id.hourDurationDescription, 11);
    sViewsWithIds.put(R.id.minuteDurationValue, 12);
    sViewsWithIds.put(R.id.minuteDurationDescription, 13);
    sViewsWithIds.put(R.id.durationBarrier, 14);
    sViewsWithIds.put(R.id.walkIcon, 15);
    sViewsWithIds.put(R.id.walkDurationGroup, 16);
    sViewsWithIds.put(R.id.distanceIcon, 17);
    sViewsWithIds.put(R.id.distance, 18);
    sViewsWithIds.put(R.id.co2Icon, 19);
    sViewsWithIds.put(R.id.co2, 20);
    sViewsWithIds.put(R.id.realtimeBarrier, 21);
    sViewsWithIds.put(R.id.realTimePrefix, 22);
    sViewsWithIds.put(R.id.realtime, 23);
  }

  public ResultItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the slot count, one past the highest index used, which is 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (androidx.constraintlayout.widget.Barrier) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (com.calberio.core.ui.transport.UpcomingDepartureView) bindings[23]
        , (androidx.constraintlayout.widget.Barrier) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (org.apmem.tools.layouts.FlowLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (android.widget.ImageView) bindings[15]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.enDate.setTag(null);
    this.promoDescription.setTag(null);
    this.resultRoot.setTag(null);
    this.startDate.setTag(null);
    this.walkDuration.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the row is filled even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending bits. 0x2 alone still passes the 0x3 test
        // in executeBindings, so every view is rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted. Any other ID returns false, so the caller knows the
    // value was not applied.
    if (BR.data == variableId) {
      setData((JourneyItem.Result.Route) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable JourneyItem.Result.Route Data) {
    this.mData = Data;
    synchronized(this) {
      // Flag 0x1 marks the route as changed. requestRebind then schedules executeBindings rather
      // than running it at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared in one locked step. A setData arriving during this pass
    // raises the flag again and causes another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataFareLabelsVisibility = 0;
    int totalTimeWalker = 0;
    java.lang.String dataFareLabels = null;
    com.calberio.route.data.journey.model.JourneyItem.Result.Route data = mData;
    java.util.Date dataArrivalDatetime = null;
    java.util.Date dataDepartureDatetime = null;
    boolean dataFareLabelsIsEmpty = false;

    // Mask 0x3 covers the data bit and the invalidate-all bit. Example: fare labels of "" or null
    // give length 0, so promoDescription becomes GONE; "Promo", with length 5, makes it VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null route every value keeps its default: the dates stay null, the
                // walking time stays 0 and the fare labels stay null, so the promo line is hidden.
                if (data != null) {
                    // read data.arrivalDatetime
                    dataArrivalDatetime = data.getArrivalDatetime();
                    // read data.departureDatetime
                    dataDepartureDatetime = data.getDepartureDatetime();
                    // read data.fareLabels
                    dataFareLabels = data.getFareLabels();
                    // read data.totalTimeWalker
                    totalTimeWalker = data.getTotalTimeWalker();
                }


                // read (data.fareLabels).isEmpty(); a missing text counts as empty
                dataFareLabelsIsEmpty = ((dataFareLabels != null) ? dataFareLabels.length() : 0) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataFareLabelsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (data.fareLabels.isEmpty()) ? View.GONE : View.VISIBLE
                dataFareLabelsVisibility = ((dataFareLabelsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // All five views are written together whenever either bit was set. The dates and the walking
    // time are handed unchanged to ResultDatabindingAdapters.
    if ((dirtyFlags & 0x3L) != 0) {

        com.calberio.route.ui.result.ResultDatabindingAdapters.endDateTime(this.enDate, dataArrivalDatetime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoDescription, dataFareLabels);
        this.promoDescription.setVisibility(dataFareLabelsVisibility);
        com.calberio.route.ui.result.ResultDatabindingAdapters.startDateTime(this.startDate, dataDepartureDatetime);
        com.calberio.route.ui.result.ResultDatabindingAdapters.routeFullDurationTime(this.walkDuration, totalTimeWalker);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): data.fareLabels is not empty
      flag 3 (0x8L): data.fareLabels is empty
    flag mapping end*/
}
