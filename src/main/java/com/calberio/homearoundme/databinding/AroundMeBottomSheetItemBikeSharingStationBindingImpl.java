/*
 * Binds a BikeSharingStation to its bottom-sheet card. setData stores the station and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings consumes the bits. On either bit it
 * writes bikes, stands, distance, icon and title from the station, and it hides bikes and stands
 * when the status is "OFFLINE". Only on bit 0x2 does it write the fixed mode name into the
 * description. The barriers and divider are located but not bound.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeSharingStationBindingImpl extends AroundMeBottomSheetItemBikeSharingStationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two barriers and the divider are listed, at slots 7 to 9. Slots 0 to 6 come from
     * the bound views' layout tags, and the 10 passed to mapBindings is the array length that
     * covers slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemBikeSharingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's parameter order, not slot order: stands
        // comes from slot 6 and title from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding markers on the seven bound views after mapping; the root then stores
        // this binding in its own tag.
        this.bikes.setTag(null);
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.stands.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2. Because executeBindings tests the data views against
            // 0x3, a pending data bit is still served.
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
        // Any id other than data returns false without touching any state.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation Data) {
        // Sets only bit 0x1, so the next pass rewrites the data views but leaves the description
        // alone. The pass is scheduled, not run immediately.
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
        // Snapshot and clear under the lock; a setData arriving during the view updates sets bits
        // again and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation Data = mData;
        int capacityColor = 0;
        int dataBikes = 0;
        int dataDistance = 0;
        int operatorLogo = 0;
        int dataStands = 0;
        java.lang.String dataName = null;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        java.lang.String dataStatus = null;
        boolean datastatusJavaLangStringIndexOfDataStatus = false;
        boolean bikeVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null station leaves the counts and resources at 0 and the status, brand and
                // name null.
                if (Data != null) {
                    // read data.colorRes
                    capacityColor = Data.getColorRes();
                    // read data.bikes
                    dataBikes = Data.getBikes();
                    // read data.distance
                    dataDistance = Data.getDistance();
                    // read data.iconRes
                    operatorLogo = Data.getIconRes();
                    // read data.status
                    dataStatus = Data.getStatus();
                    // read data.stands
                    dataStands = Data.getStands();
                    // read data.brand
                    dataBrand = Data.getBrand();
                    // read data.name
                    dataName = Data.getName();
                }


                // Only an exact, case-sensitive "OFFLINE" sets the flag and hides bikes and
                // stands. Example: "OFFLINE" gives true and bikeVisible false; "offline" gives
                // false and bikeVisible true. A null status, which is also what a null station
                // yields, keeps both views visible.
                if (dataStatus != null) {
                    // read data.status.contentEquals("OFFLINE")
                    datastatusJavaLangStringIndexOfDataStatus = dataStatus.contentEquals("OFFLINE");
                }
                // bikes and stands are shown unless the station is offline
                bikeVisible = !datastatusJavaLangStringIndexOfDataStatus;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.bikes(this.bikes, dataBikes);
            // showHide runs after the count is written, so a hidden view still holds the latest
            // count.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.bikes, bikeVisible);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, operatorLogo, capacityColor, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.stands, dataStands);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.stands, bikeVisible);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
        // The description depends on no station value, so it is written only on a full
        // invalidation and never on setData alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.BIKESHARINGSTATION);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
