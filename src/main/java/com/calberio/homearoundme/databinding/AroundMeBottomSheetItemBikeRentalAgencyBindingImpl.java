/*
 * Binds a BikeRentalAgency item to a bottom-sheet card. The constructor locates nine views.
 * setData stores the item and marks it dirty. executeBindings later reads the item's distance,
 * capacity, colour, icon, brand and name and pushes them into the capacity, distance, icon and
 * title views through shared binding adapters. A long bitmask records what changed: bit 0x1 for a
 * new data value and bit 0x2 for a full invalidation; each pass consumes and clears it under a
 * lock. The description, barrier and divider views are located but receive no values here.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeRentalAgencyBindingImpl extends AroundMeBottomSheetItemBikeRentalAgencyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views without binding expressions, here
     * slots 5 to 8. Slots 0 to 4 are filled from the bound views' layout tags, so every number
     * here must be at least 5 and below the array length of 9 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array and must cover the highest slot used, 8 for
        // the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange returns false. Each
        // cast fixes the type expected at a slot, so a layout whose view in that slot has another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings read. setRootTag then
        // stores this binding on the root view so it can be looked up again from that view.
        this.capacity.setTag(null);
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get values even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
            // 0x3 mask in executeBindings, so the data views are rebound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false so a caller can tell the
        // variable does not belong to this layout. A value of the wrong type for data throws
        // ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency Data) {
        // Stores the item, sets bit 0x1, notifies observers of this binding, and schedules
        // executeBindings instead of running it now.
        this.mData = Data;
        synchronized(this) {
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
        // Copying and clearing the flags in one locked step means a setData that arrives while
        // views are being written sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency Data = mData;
        int capacityColor = 0;
        int dataDistance = 0;
        int dataCapacity = 0;
        int operatorLogo = 0;
        boolean dataCapacityVisibile = false;
        java.lang.String dataName = null;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: zeros for the numbers, null for
                // brand and name.
                if (Data != null) {
                    // read data.distance
                    dataDistance = Data.getDistance();
                    // read data.capacity
                    dataCapacity = Data.getCapacity();
                    // read data.colorRes
                    capacityColor = Data.getColorRes();
                    // read data.iconRes
                    operatorLogo = Data.getIconRes();
                    // read data.brand
                    dataBrand = Data.getBrand();
                    // read data.name
                    dataName = Data.getName();
                }


                // read data.capacity != -1
                dataCapacityVisibile = (dataCapacity) != (-1);
        }
        // dataCapacityVisibile is false only for a capacity of exactly -1, which makes showHide
        // hide the capacity view. A capacity of 0, which is also what a null item yields, leaves
        // the view shown.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.capacity, dataCapacity);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.capacity, dataCapacityVisibile);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            // Icon resource, colour and brand go to the adapter together, so a change to any one
            // of them re-applies all three.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, operatorLogo, capacityColor, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
