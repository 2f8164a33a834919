/*
 * Binds a Journey onto a bottom-sheet journey row. The constructor finds eight views and hands
 * them to the parent binding, then schedules a first rebind. setData or setVariable stores the
 * Journey, sets a bit in mDirtyFlags and requests a rebind. Later, executeBindings snapshots and
 * clears the flags under the instance lock, reads description, endpoints, date and disruption
 * state, and writes them into the views. A null Journey leaves every read value at its default:
 * null text and content description, false for the alert icon and a null date.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemJourneyBindingImpl extends HomeBottomSheetItemJourneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views with no binding expression to slots 5 to 7 of the bindings array; the root
        // and the bound views fill slots 0 to 4 through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.modes_lines_flow_layout, 6);
        sViewsWithIds.put(R.id.journey_options, 7);
    }

    public HomeBottomSheetItemJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, indexes 0 to 7, before the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has no cases;
        // the casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.is.android.components.layouts.modeline.ModesLinesFlowLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.itemContainer.setTag(null);
        this.ivJourneyAlertDisruption.setTag(null);
        this.journeyDepartureDate.setTag(null);
        this.journeyFromField.setTag(null);
        this.journeyToField.setTag(null);
        setRootTag(root);
        // Runs even if setData is never called, so the first pass writes every view, using a null
        // Journey at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 1 set; executeBindings tests mask
                // 0x3, so this alone forces a full rewrite from the current mData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, and a non-Journey value for
        // BR.data fails at the cast.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.Journey Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs so a pending invalidateAll bit survives; requestRebind below schedules
            // executeBindings instead of running it now.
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
            // Snapshot then clear under the lock, so a setData during the view writes sets a fresh
            // bit and gets its own pass; for example, flags 0x1 give 0x1 & 0x3 = 1, so the views
            // are updated and mDirtyFlags is left at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.Journey data = mData;
        java.lang.String dataDescription = null;
        java.lang.String dataFrom = null;
        boolean dataHasAlertDisruption = false;
        java.util.Date dataDate = null;
        java.lang.String dataTo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.from
                    dataFrom = data.getFrom();
                    // read data.hasAlertDisruption
                    dataHasAlertDisruption = data.getHasAlertDisruption();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.to
                    dataTo = data.getTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is only written on build SDK 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataDescription);
            }
            // The adapter receives the plain boolean, which is false when data is null.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.ivJourneyAlertDisruption, dataHasAlertDisruption);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureDate(this.journeyDepartureDate, dataDate);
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
