/*
 * Binds one TaxiDriver to the driver row: the driver's name goes into the row's text view, while
 * the call button is only handed to the parent class as a reference. Changes are tracked in
 * mDirtyFlags, where bit 0x1 marks a new item and bit 0x2 a full invalidation. executeBindings
 * reads and clears these flags under the object's lock before it writes the name to the view.
 * setItem and setVariable feed the item in, and requestRebind schedules the pass.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.taxi.model.TaxiDriver;

public class AvailableDriverItemLayoutBindingImpl extends AvailableDriverItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places the call button at index 2 of an array of 3, and the root layout and
        // the name text fill indices 0 and 1.
        sViewsWithIds.put(R.id.callButton, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AvailableDriverItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AvailableDriverItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, and with the item bit 0x1 it makes up the 0x3 mask
            // that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((TaxiDriver) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TaxiDriver item) {
        this.mItem = item;
        synchronized(this) {
            // OR-ing keeps any pending invalidation: after invalidateAll (0x2) and then setItem,
            // the flags are 0x3 and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxiDriver item = mItem;
        String itemName = null;
        // Any pending bit triggers the text update. For example, the 0x2 set by the constructor's
        // invalidateAll makes the first pass write the name, or null when no driver is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }

    /**
     * All bits are set at the start, so the flags read as pending until the constructor's
     * invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
