/*
 * Implements the place binding with two dirty bits: 0x2 set by invalidateAll and 0x1 set by
 * setData. The static id table tells mapBindings which slot each child view goes into, and the
 * constructor casts those slots to the typed fields. setVariable accepts only BR.data and routes
 * it to setData. executeBindings clears both bits and writes nothing to the views.
 */
package com.calberio.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calberio.search.BR;
import com.calberio.search.R;
import com.calberio.search.data.place.model.SearchItem;

/**
 * Binding for the place search item: maps its views onto fields and holds the data variable; the
 * delegate fills the views itself on each bind.
 */
public class SearchItemPlaceBindingImpl extends SearchItemPlaceBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The values are slots in the bindings array. Slot 0 is left for the root, so the four ids
        // fill slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.more, 3);
    }

    public SearchItemPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SearchItemPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the table: 1 description, 2 icon, 3 more, 0 root, 4 title.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the whole-binding bit; 0x1 is kept for data changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id is refused with false.
        if (BR.data == variableId) {
            setData((SearchItem.Place) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable SearchItem.Place data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps any earlier bit. A new binding given data holds 0x2|0x1 = 0x3 until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable data property that it changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both the data bit and the invalidate bit at once.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x2 in the constructor through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
