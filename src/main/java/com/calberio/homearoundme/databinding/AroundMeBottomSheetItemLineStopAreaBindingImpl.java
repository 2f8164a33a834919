/*
 * Binds a StopArea to a bottom-sheet card. The view tree is mapped into an eight-slot array, and
 * those slots fill the parent binding's view fields. Each setData or invalidateAll marks a bit in
 * mDirtyFlags and asks for a rebind. On that pass executeBindings copies and clears the bits under
 * the object's lock, reads distance, name and mode from the held StopArea, and pushes them to the
 * distance, title and description views through AroundMeDataBindingAdapters. The icon, recycler,
 * barrier and divider are only located, never bound here.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemLineStopAreaBindingImpl extends AroundMeBottomSheetItemLineStopAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that is found only by id to its slot in the array mapBindings returns.
        // Slots 4 to 7 follow the bound card, title, description and distance in slots 0 to 3, so
        // the 8 passed below must exceed the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.linesRecycler, 5);
        sViewsWithIds.put(R.id.divider_barrier, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public AroundMeBottomSheetItemLineStopAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not argument order: title is slot 1 but the last
        // argument, so any change to the slot mapping must be mirrored here.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calberio.core.data.transport.ModeView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Only the four bound views get their tag cleared. setRootTag then links the root view to
        // this binding, and invalidateAll queues the first full bind.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 still falls inside the 0x3 mask that
                // executeBindings tests, so a full pass runs even if setData was never called,
                // with data read as null.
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
        // Unknown ids return false, so a caller that sets variables generically can tell this
        // layout does not use them.
        if (BR.data == variableId) {
            setData((com.calberio.feature.interop.homearoundme.model.StopArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.feature.interop.homearoundme.model.StopArea Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks data as changed. It is set under the lock because executeBindings
            // reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.data are notified before the rebind is scheduled, so they see the new
        // value through getData.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is built with 0 local fields, so nothing is observed and no field change can
        // call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setData that lands during the pass
        // sets its bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        java.lang.String dataName = null;
        com.calberio.model.core.data.transport.Modes dataMode = null;
        com.calberio.feature.interop.homearoundme.model.StopArea data = mData;

        // With data null the defaults stay in place. For example, setData(null) gives flags 0x1,
        // and 0x1 & 0x3 is nonzero, so the adapters still run with distance 0, a null name and a
        // null mode.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.name
                    dataName = data.getName();
                    // read data.mode
                    dataMode = data.getMode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mode drives the description view and distance the distance view. All three adapters
            // run together whenever either flag bit is set.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, dataMode);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stopName(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
