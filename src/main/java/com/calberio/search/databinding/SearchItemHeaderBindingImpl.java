/*
 * Implements the header binding with one dirty flag. The constructor maps the layout's single
 * view, marks the binding dirty and requests a rebind. executeBindings only clears the flag,
 * because no view takes a value from data. hasPendingBindings reports whether the flag is set.
 * onFieldChange never reports a change.
 */
package com.calberio.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the header search item: its root is the title view, and it binds no variables.
 */
public class SearchItemHeaderBindingImpl extends SearchItemHeaderBinding {

    public SearchItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table, so slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SearchItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable field is watched.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.title.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, so any nonzero value means pending.
            mDirtyFlags = 0x1L;
        }
        // executeBindings then runs later.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set before the constructor body runs. invalidateAll then replaces them with
     * 0x1, so a new binding stays pending until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
