/*
 * Concrete binding for the available-taxi screen, which has no binding variables: setVariable
 * accepts none and onFieldChange observes nothing. The class only maps the five views that have
 * ids into the parent's fields and keeps the dirty-flag bookkeeping the base class expects.
 * executeBindings just clears the flags, because there are no expressions to evaluate.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.route.R;

public class AvailableTaxiFragmentBindingImpl extends AvailableTaxiFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxiIcon, 1);
        sViewsWithIds.put(R.id.taxiTripTitle, 2);
        sViewsWithIds.put(R.id.taxiTripsList, 3);
        sViewsWithIds.put(R.id.group_results, 4);
        // mapBindings fills an array of 6: the root ConstraintLayout goes at index 0 and these ids
        // at 1 to 5, which the constructor casts in the parent's parameter order.
        sViewsWithIds.put(R.id.no_taxi, 5);
    }

    public AvailableTaxiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AvailableTaxiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Returning false tells the caller that the layout has no variable with this id.
        return false;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
