/*
 * Fills a remaining-time text view from one nullable Long variable. setVariable or
 * setContractRemainingTime stores the value and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits, and passes the value to
 * BindingAdapters.bindRemainingTime whenever either bit was set.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.binding.BindingAdapters;

public class RemainingTimeBindingImpl extends RemainingTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id; the info text at slot 1 is located through its layout
        // tag.
        sViewsWithIds.put(R.id.timer_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RemainingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemainingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the layout tag that mapping used to locate this view; the title, found by id,
        // needs no such step.
        this.remainingTimeInfo.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.contractRemainingTime == variableId) {
            setContractRemainingTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractRemainingTime(@Nullable java.lang.Long ContractRemainingTime) {
        this.mContractRemainingTime = ContractRemainingTime;
        synchronized(this) {
            // The OR keeps a pending 0x2 refresh bit, so setting a value before the first pass
            // does not narrow that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contractRemainingTime);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long contractRemainingTime = mContractRemainingTime;
        // Stays 0 when the value is null, so null and 0 are displayed alike.
        long longContractRemainingTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (contractRemainingTime != null) {
                    // read contractRemainingTime
                    longContractRemainingTime = androidx.databinding.ViewDataBinding.safeUnbox(contractRemainingTime);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setContractRemainingTime(90L) leaves the flags at 0x1; 0x1 & 0x3 is
            // nonzero, so the adapter receives 90. After setContractRemainingTime(null) it
            // receives 0.
            BindingAdapters.bindRemainingTime(this.remainingTimeInfo, longContractRemainingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contractRemainingTime
        flag 1 (0x2L): null
    flag mapping end*/
}
