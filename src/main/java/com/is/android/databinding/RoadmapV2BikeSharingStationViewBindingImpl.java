/*
 * Concrete binding for the bike sharing station layout. The constructor collects the layout's
 * views into an array by the slots listed in sViewsWithIds, then passes those slots to the
 * parent's fields. setData only stores the value, and executeBindings only clears the dirty flags,
 * so no view is updated from the data here. The dirty flags, read and written under
 * synchronized(this), tell the framework whether a rebind is pending.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class RoadmapV2BikeSharingStationViewBindingImpl extends RoadmapV2BikeSharingStationViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the 14 ids take
     * slots 1 to 14 and mapBindings is asked for 15 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_header_title, 1);
        sViewsWithIds.put(R.id.layout_bike_sharing_station, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.image_operator, 5);
        sViewsWithIds.put(R.id.text_operator, 6);
        sViewsWithIds.put(R.id.moreInfoClickZone, 7);
        sViewsWithIds.put(R.id.moreInfoButton, 8);
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.text_mode, 10);
        sViewsWithIds.put(R.id.operatorBarrier, 11);
        sViewsWithIds.put(R.id.flowLayoutBlocks, 12);
        sViewsWithIds.put(R.id.primary_button, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadmapV2BikeSharingStationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoadmapV2BikeSharingStationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in the parent's parameter
        // order; e.g. divider comes from slot 14 and stepHeaderTitle from slot 1, and 0 local
        // fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (org.apmem.tools.layouts.FlowLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root LinearLayout; its plain tag is cleared, and setRootTag then links
        // this binding to the root so a later lookup on that view can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // Only the data variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfo Data) {
        // Stores the value without marking anything dirty or requesting a rebind, so setting data
        // changes no view.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock as invalidateAll; no view is written.
            mDirtyFlags = 0;
        }
    }
}
