/*
 * Writes a RideSharingStation into the station item views through AroundMeDataBindingAdapters: the
 * distance, an icon from the icon and color resources, and the name as the title. Unlike in the
 * park item, the operator argument passed to both the icon adapter and the title adapter is always
 * a null Operator here. setData stores the station, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads the four fields once, then
 * calls three adapters. The lines list is only located, never written.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemRideSharingStationBindingImpl extends AroundMeBottomSheetItemRideSharingStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The description, lines list, both barriers and the divider take slots 4 to 8 by id;
        // slots 0 to 3 are the card, icon, title and distance views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.linesRecycler, 5);
        sViewsWithIds.put(R.id.divider_barrier, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemRideSharingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemRideSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds even before setData; with no station, the distance
        // and both resources are 0 and the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        // Any id other than BR.data gives false, and a value of another type fails the cast.
        if (BR.data == variableId) {
            setData((com.calberio.feature.interop.homearoundme.model.RideSharingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.feature.interop.homearoundme.model.RideSharingStation Data) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // notifyPropertyChanged then tells listeners that BR.data changed.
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
        // The snapshot and the reset happen together under the lock, so a concurrent setData
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.feature.interop.homearoundme.model.RideSharingStation Data = mData;
        int DataDistanceData = 0;
        int DataColorRes = 0;
        java.lang.String DataNameData = null;
        int DataIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null station keeps the defaults: 0 for distance, color and icon, and null for
                // the name.
                if (Data != null) {
                    // read Data.distance
                    DataDistanceData = Data.getDistance();
                    // read Data.colorRes
                    DataColorRes = Data.getColorRes();
                    // read Data.iconRes
                    DataIconRes = Data.getIconRes();
                    // read Data.name
                    DataNameData = Data.getName();
                }
        }
        // Uses the same 0x3 mask as the read block; for example, flags of 0x2 from invalidateAll
        // pass both tests.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, DataDistanceData);
            // The icon adapter gets no operator here, only the station's icon and color resources.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, DataIconRes, DataColorRes, (com.calberio.model.core.data.network.AppNetwork.Operator) null);
            // The title adapter also gets a null operator, so the station name is the only value
            // passed to it.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, (com.calberio.model.core.data.network.AppNetwork.Operator) null, DataNameData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
