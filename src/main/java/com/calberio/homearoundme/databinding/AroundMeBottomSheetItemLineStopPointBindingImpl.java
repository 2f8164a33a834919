/*
 * Fills the stop-point card from a ClusteredLineStopPoint. The view tree is mapped into a
 * seven-slot array whose entries feed the parent's view fields. setData and invalidateAll mark
 * bits in mDirtyFlags before requesting a rebind. executeBindings then takes and clears those bits
 * under the lock, reads distance and name from the held point, and hands them to
 * AroundMeDataBindingAdapters for the distance and title views. The mode icon, line recycler,
 * barrier and divider are located but not bound here.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemLineStopPointBindingImpl extends AroundMeBottomSheetItemLineStopPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 hold the views found by id, after the bound card, title and distance in 0
        // to 2. The 7 passed to mapBindings must exceed the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.linesRecycler, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public AroundMeBottomSheetItemLineStopPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order, not argument order, decides each cast: title is slot 1 yet is passed last.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.calberio.core.data.transport.ModeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three bound views lose their tags before the root is tied to this binding and a
        // first full bind is queued.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is set alone, so the 0x3 test in executeBindings passes on the first
                // pass even without data.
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
        // Returns false for any other id, which tells generic callers this layout has no such
        // variable.
        if (BR.data == variableId) {
            setData((com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is set under the lock shared with executeBindings, which clears it after
            // taking its snapshot.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.data are notified first, then a rebind is requested so the views pick up
        // the new point.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step means a setData during the pass re-marks the
        // flags instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        java.lang.String dataName = null;
        com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint data = mData;

        // A null point keeps the defaults, distance 0 and a null name. For example, flags 0x2
        // after invalidateAll give 0x2 & 0x3 = 2, which is nonzero, so both adapters run with
        // those defaults.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only distance and title are bound. The mode icon and lines recycler keep whatever
            // other code gives them.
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
