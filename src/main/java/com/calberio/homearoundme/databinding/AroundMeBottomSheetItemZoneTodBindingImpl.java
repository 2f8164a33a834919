/*
 * Captures the zone card's three tagged views and keeps a dirty-flag word guarded by the binding's
 * own lock. When a bind runs it copies the zone's name and description into the title and
 * description views. setData and invalidateAll each set a flag and request a rebind;
 * executeBindings takes and clears the flags, then writes both texts if either flag was set.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone;

/**
 * The zone's name and description are bound; a null zone leaves both empty.
 */
public class AroundMeBottomSheetItemZoneTodBindingImpl extends AroundMeBottomSheetItemZoneTodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all three bound views are found by their binding tags, so this map
     * is null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AroundMeBottomSheetItemZoneTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the card (0), the title (1) and the description (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemZoneTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title and bindings[2] the description, so the argument order does not
        // follow the index order; swapping them would put the name in the description view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are captured so they are not taken for unbound layout
        // tags later.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first bind run even if setData is never called, which writes null to both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is replaced rather than OR-ed; since executeBindings tests 0x3, this
                // bit alone makes both texts be rewritten.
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
        // Only the data variable is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((TodZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TodZone Data) {
        // The field is written before the flag is raised, so a bind started by that flag sees the
        // new zone.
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
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a setData arriving during this pass
            // sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataDescription = null;
        TodZone data = mData;

        // For example, after only setData the snapshot is 0x1, and 0x1 & 0x3 is 1, so the zone is
        // read and both texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataName = data.getName();
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataName);
            TextViewBindingAdapter.setText(this.description, dataDescription);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
