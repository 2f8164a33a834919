/*
 * Concrete binding for the charging-station row. It locates the row's views, tracks changed inputs
 * in the bit mask mDirtyFlags, and on each pass copies the station's distance, icon, colour, brand
 * and name into the views through shared binding adapters. setData and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask under the object's lock, then
 * reads the station and updates the views. The description, nbStation, barrier and divider views
 * are only looked up by id; nothing here writes to them.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemChargingStationBindingImpl extends AroundMeBottomSheetItemChargingStationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to their slot in the bindings array.
        // Slots 0 to 3 hold the bound card, icon, title and distance, which are found from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.distance_barrier, 5);
        sViewsWithIds.put(R.id.nbStation, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: four bound views plus the five id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces an initial full bind of every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x2, the rebind-everything bit. executeBindings tests
                // 0x3, so either this bit or the data bit triggers the view updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a bind pass is still owed, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false to signal that nothing
        // was applied.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the station as changed. ORing it in keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setData arriving mid-pass therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataColorRes = 0;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        java.lang.String dataName = null;
        int dataDistance = 0;
        // The station is read once into a local, so the whole pass uses one object even if setData
        // runs concurrently.
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null station the defaults stay: distance 0, resource ids 0, and null
                // brand and name. The adapters still receive these values.
                if (data != null) {
                    // read data.getDistance()
                    dataDistance = data.getDistance();
                    // read data.getColorRes()
                    dataColorRes = data.getColorRes();
                    // read data.getIconRes()
                    dataIconRes = data.getIconRes();
                    // read data.getBrand()
                    dataBrand = data.getBrand();
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        // Example: after setData alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so distance,
        // icon and title all refresh together. The card itself is never written here.
        if ((dirtyFlags & 0x3L) != 0) {
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
