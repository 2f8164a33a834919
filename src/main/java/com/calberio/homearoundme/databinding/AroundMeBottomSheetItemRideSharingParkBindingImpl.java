/*
 * Writes a RideSharingPark into the park item views through AroundMeDataBindingAdapters: the
 * distance, an icon built from the icon resource, color resource and brand, the capacity into the
 * places text, and a title chosen from brand and name. setData stores the park, sets dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the flags under the lock, reads
 * every field once into locals, then calls the four adapters. The constructor's invalidateAll sets
 * bit 0x2, so the first pass runs even with no park.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemRideSharingParkBindingImpl extends AroundMeBottomSheetItemRideSharingParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the description, the two barriers and the divider are found by id, at slots 5 to 8;
        // slots 0 to 4 are the card, icon, title, distance and places views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemRideSharingParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemRideSharingParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the five views in slots 0 to 4, after mapping has located them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.places.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; either this bit or bit 0x1 passes the 0x3
                // check in executeBindings.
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
        // Returns false for any id other than BR.data, and a value of another type fails the cast.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark Data) {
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
        // Copying and zeroing the flags inside the lock means a setData that arrives during this
        // pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark Data = mData;
        // With a null park, these defaults reach the adapters: 0 for distance, color and icon, and
        // null for brand, capacity and name.
        com.calberio.model.core.data.network.AppNetwork.Operator DataBrandData = null;
        int DataColorRes = 0;
        java.lang.Integer DataCapacityData = null;
        java.lang.String DataNameData = null;
        int DataIconRes = 0;
        int DataDistanceData = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.distance
                    DataDistanceData = Data.getDistance();
                    // read Data.capacity
                    DataCapacityData = Data.getCapacity();
                    // read Data.colorRes
                    DataColorRes = Data.getColorRes();
                    // read Data.iconRes
                    DataIconRes = Data.getIconRes();
                    // read Data.brand
                    DataBrandData = Data.getBrand();
                    // read Data.name
                    DataNameData = Data.getName();
                }
        }
        // Tests the same mask as the read block above, so both blocks run or neither does.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, DataDistanceData);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, DataIconRes, DataColorRes, DataBrandData);
            // Capacity is a boxed Integer and stays null when the park is null; how a null is
            // shown is up to the capacity adapter.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.places, DataCapacityData);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, DataBrandData, DataNameData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
