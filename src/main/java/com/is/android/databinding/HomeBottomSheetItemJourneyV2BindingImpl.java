/*
 * Binds a JourneyV2 onto the V2 journey row. The constructor finds seven views, passes them to the
 * parent and schedules a first rebind. setData records the value, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then snapshots and clears the flags under the lock, reads description,
 * endpoints and date, and writes them into four views. Unlike the first journey row, it has no
 * alert-disruption view to drive. With a null JourneyV2, texts, content description and the date
 * passed to the adapter are all null.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemJourneyV2BindingImpl extends HomeBottomSheetItemJourneyV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression get fixed slots 4 to 6; the root and the three text views reach
        // slots 0 to 3 through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.flow_layout, 5);
        sViewsWithIds.put(R.id.journey_options, 6);
    }

    public HomeBottomSheetItemJourneyV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, one for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemJourneyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the slot casts follow the parent's parameter order, with the root
        // ConstraintLayout in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (org.apmem.tools.layouts.FlowLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags left on the bound views.
        this.itemContainer.setTag(null);
        this.journeyDepartureDate.setTag(null);
        this.journeyFromField.setTag(null);
        this.journeyToField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone; this is enough because executeBindings masks
                // with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.data; any other id returns false, and a value of the wrong type fails at
        // the cast.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.JourneyV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.JourneyV2 Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs so a pending full-invalidate bit is not cleared before executeBindings consumes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setData during the view writes leaves
            // a bit set for one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.JourneyV2 data = mData;
        java.lang.String dataDescription = null;
        java.lang.String dataFrom = null;
        java.util.Date dataDate = null;
        java.lang.String dataTo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read only for non-null data; otherwise the locals keep their null
                // defaults.
                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.from
                    dataFrom = data.getFrom();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.to
                    dataTo = data.getTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is only set on build SDK 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataDescription);
            }
            // The date goes through the departureDateV2 adapter, which receives null when data is
            // null.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureDateV2(this.journeyDepartureDate, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyFromField, dataFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyToField, dataTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
