/*
 * Concrete binding for the kick-scooter station row. It maps ten view slots and keeps a dirty-bit
 * mask. On each pass it copies distance, icon and colour, brand, name, vehicle count and available
 * docks from the station into the views through shared binding adapters. setData and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock, then
 * updates all five bound views together. The description, barriers and divider are only located,
 * never written.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemKickscooterStationBindingImpl extends AroundMeBottomSheetItemKickscooterStationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists id-only views with their slots. Slots 0 to 5 hold the bound card, icon, title,
        // distance, kickscooters and stands views, found from the layout's binding tags.
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public AroundMeBottomSheetItemKickscooterStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: six bound views plus the four id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemKickscooterStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags that mapBindings relied on.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.kickscooters.setTag(null);
        this.stands.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the initial full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 0x2 rather than ORing it in, so the next pass
                // rebinds everything. A pending data bit is still covered, because the pass tests
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones initial mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records a changed station without clearing a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // This only requests a rebind. The pass runs later unless executePendingBindings forces it
        // sooner.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setData during the pass sets a new
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataVehicles = 0;
        java.lang.String dataName = null;
        int dataAvailableDocks = 0;
        int dataDistance = 0;
        int dataColorRes = 0;
        int dataIconRes = 0;
        // The station is read once, so every getter in this pass targets the same object.
        com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation data = mData;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null station leaves the counts and distance at 0 and the brand and name null.
                // The adapters still run with these values.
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
                    // read data.getVehicles()
                    dataVehicles = data.getVehicles();
                    // read data.getAvailableDocks()
                    dataAvailableDocks = data.getAvailableDocks();
                }
        }
        // Example: invalidateAll alone gives 0x2 & 0x3 = 0x2, which is nonzero, so distance, icon,
        // kickscooters, stands and title all refresh. There are no separate bits per field.
        if ((dirtyFlags & 0x3L) != 0) {
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.kickscooters(this.kickscooters, dataVehicles);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.stands, dataAvailableDocks);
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
