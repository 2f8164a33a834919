/*
 * Gives the full-width information block's layout a binding with nothing to set. Construction maps
 * one slot, stores this binding on the root view and calls invalidateAll, which sets bit 0x1 and
 * asks for a rebind. executeBindings then only resets the flags to 0, after which
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailInfoBlockFullwidthBindingImpl extends DetailInfoBlockFullwidthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is found by its id, so this stays null.
        sViewsWithIds = null;
    }
    // all bits set: every binding is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout (detail_info_block_fullwidth) has one slot, its root.
     */
    public DetailInfoBlockFullwidthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets a count of 1 and no id table, so only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailInfoBlockFullwidthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed 0 as the observed field count, matching an onFieldChange that always answers
        // false.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1 rather than adding a bit, since no other bit
                // exists here.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Taken under the same lock as invalidateAll, so a reset here cannot interleave with
            // one there.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
}
