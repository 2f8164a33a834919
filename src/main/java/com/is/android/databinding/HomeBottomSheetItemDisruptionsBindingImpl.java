/*
 * Concrete binding for the disruptions row. On each rebind it reads the Disruption from the
 * current DisruptionHomeItem and hands it to HomeDataBindingAdapters.disruption together with the
 * LineDisruptionLayout. setData and invalidateAll set dirty bits under the object lock and request
 * a rebind. executeBindings takes and clears them and calls the adapter whenever bit 0x1 or 0x2 is
 * set.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.views.disruptions.LineDisruptionLayout;
import com.is.android.views.home.bottomsheet.adapter.DisruptionHomeItem;
import com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters;

public class HomeBottomSheetItemDisruptionsBindingImpl extends HomeBottomSheetItemDisruptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra ID map is needed: the two slots, 0 for the container and 1 for the disruption
        // view, are the ones the constructor casts.
        sViewsWithIds = null;
    }

    public HomeBottomSheetItemDisruptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemDisruptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LineDisruptionLayout) bindings[1]
            );
        this.itemContainer.setTag(null);
        this.lineDisruptionView.setTag(null);
        setRootTag(root);
        // Setting the full-invalidate bit here makes the first pass call the adapter even if
        // setData is never called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.data is reported as not set. A value that is not a
        // DisruptionHomeItem fails the cast.
        if (BR.data == variableId) {
            setData((DisruptionHomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DisruptionHomeItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data change and falls inside the 0x3 mask that executeBindings
            // tests.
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
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so a change made during the bind sets
            // new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisruptionHomeItem data = mData;
        // Stays null when no item is set, and the adapter is then called with null.
        com.calberio.instantbase.model.disruptions.Disruption dataDisruption = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getDisruption()
                    dataDisruption = data.getDisruption();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            HomeDataBindingAdapters.disruption(this.lineDisruptionView, dataDisruption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
