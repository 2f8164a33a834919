/*
 * Implements the next-departure item binding: it maps the four views of the layout once, then
 * keeps them in sync with a ScheduleModelView. Setting the schedule or calling invalidateAll sets
 * bits in mDirtyFlags under the instance lock and requests a rebind. Later, executeBindings takes
 * and clears those bits, reads text, colors and the real-time flag from the schedule, and applies
 * them to the views. A null schedule leaves the default values in place, and those defaults hide
 * the whole item.
 */
package com.is.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.util.DataBindingAdapters;
import com.is.android.BR;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView;

public class RoadmapV2TimelineItemStepNextDepartureItemBindingImpl extends RoadmapV2TimelineItemStepNextDepartureItemBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the item; its visibility follows whether the schedule text is null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the background value from the schedule.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    // Bit 0x1: schedule changed, bit 0x2: full rebind requested.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: [0] root ConstraintLayout, [1] real-time icon, [2]
        // inner LinearLayout, [3] text. The casts below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nextDepartureItemRealtimeIcon.setTag(null);
        this.nextDepartureItemText.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // Marks a full rebind so that the first pass sets every view, even before any schedule is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass of executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the schedule variable exists in this layout; any other id returns false, and
        // nothing is changed.
        if (BR.schedule == variableId) {
            setSchedule((com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView Schedule) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new value.
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setSchedule that runs after this point
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleModelView schedule = mSchedule;
        int schedulegetTextColorResIdGetRootContext = 0;
        Spanned scheduleGetText = null;
        int scheduleGetEnableRealTimeViewVISIBLEViewGONE = 0;
        int scheduleGetBgColorResIdGetRootContext = 0;
        boolean scheduleGetEnableRealTime = false;
        boolean scheduleGetTextIsNull = false;
        int scheduleGetTextIsNullViewGONEViewVISIBLE = 0;

        // 0x3 covers the schedule-changed and full-rebind bits. For example, right after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so values are read and all views
        // are set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null schedule the locals keep their defaults: text null, real-time false,
                // and both color values 0. The root and the icon then both become GONE.
                if (schedule != null) {
                    // read schedule.bgColorResId
                    scheduleGetBgColorResIdGetRootContext = schedule.getBgColorResId(getRoot().getContext());
                    // read schedule.enableRealTime
                    scheduleGetEnableRealTime = schedule.getEnableRealTime();
                    // read schedule.text
                    scheduleGetText = schedule.getText();
                    // read schedule.textColorResId
                    schedulegetTextColorResIdGetRootContext = schedule.getTextColorResId(getRoot().getContext());
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleGetEnableRealTime) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read schedule.enableRealTime ? View.VISIBLE : View.GONE
                scheduleGetEnableRealTimeViewVISIBLEViewGONE = ((scheduleGetEnableRealTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read schedule.text == null
                scheduleGetTextIsNull = (scheduleGetText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleGetTextIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read schedule.text == null ? View.GONE : View.VISIBLE
                scheduleGetTextIsNullViewGONEViewVISIBLE = ((scheduleGetTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null text hides the whole item; a non-null text, even an empty one, shows it.
            this.mboundView0.setVisibility(scheduleGetTextIsNullViewGONEViewVISIBLE);
            // Passes the value from getBgColorResId, or 0 without a schedule, to the adapter for
            // the inner LinearLayout.
            DataBindingAdapters.bindBackgroundTint(this.mboundView2, scheduleGetBgColorResIdGetRootContext);
            this.nextDepartureItemRealtimeIcon.setVisibility(scheduleGetEnableRealTimeViewVISIBLEViewGONE);
            // The real-time flag drives both the icon's visibility on the line above and the value
            // passed to this adapter.
            DataBindingAdapters.bindItemAnimation(this.nextDepartureItemRealtimeIcon, scheduleGetEnableRealTime);
            TextViewBindingAdapter.setText(this.nextDepartureItemText, scheduleGetText);
            this.nextDepartureItemText.setTextColor(schedulegetTextColorResIdGetRootContext);
        }
    }
}
