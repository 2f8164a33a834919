/*
 * Binds a CarSharingStation to its bottom-sheet card. setData sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. On either bit, executeBindings writes distance, icon and title from the station.
 * Only on a full invalidation does it write the fixed car-sharing mode name into the description.
 * vehicleCount and the divider views are located by id but receive no values here.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemCarSharingStationBindingImpl extends AroundMeBottomSheetItemCarSharingStationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 hold the views without binding expressions, and the 8 passed to mapBindings is
     * the array length that covers slot 7. Slots 0 to 4 come from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.vehicle_count, 7);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemCarSharingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemCarSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's parameter order. vehicleCount, from slot
        // 7, is last, and the divider barrier at slot 5 comes after the divider at slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Only views found through binding markers are cleared; vehicleCount and the divider
        // views, found by id, keep their tags.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 drops a pending 0x1, but the data views are still rewritten because they
        // test the 0x3 mask.
        synchronized(this) {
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
        // Returns false for any id other than data; a value of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation Data) {
        // Sets bit 0x1 only, so the description is not rewritten; executeBindings is scheduled
        // rather than called.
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
        // Reading and clearing in one locked step keeps a concurrent setData from being lost; its
        // bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation Data = mData;
        int capacityColor = 0;
        int dataDistance = 0;
        int operatorLogo = 0;
        java.lang.String dataName = null;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null station leaves distance and resources at 0 and brand and name null; these
                // defaults still reach the views.
                if (Data != null) {
                    // read data.distance
                    dataDistance = Data.getDistance();
                    // read data.colorRes
                    capacityColor = Data.getColorRes();
                    // read data.iconRes
                    operatorLogo = Data.getIconRes();
                    // read data.brand
                    dataBrand = Data.getBrand();
                    // read data.name
                    dataName = Data.getName();
                }
        }
        // The mode name is constant, so it is written only when bit 0x2 is set, which happens
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.CARSHARINGSTATION);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon resource, colour and brand go to the adapter together, so a change to any one
            // re-applies all three.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, operatorLogo, capacityColor, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
