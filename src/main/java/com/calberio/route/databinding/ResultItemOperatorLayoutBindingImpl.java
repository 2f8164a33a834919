/*
 * Shows an Operator's name in the title text view of the operator row. setData stores the value
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both
 * bits under the instance lock and, when either is set, writes data.getName() into title. The icon
 * and mode views are mapped into fields but never bound.
 */
package com.calberio.route.databinding;

import android.view.View;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemOperatorLayoutBindingImpl extends ResultItemOperatorLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // icon and mode take slots 2 and 3. Slot 0 is the root layout and slot 1 is title, the
        // only bound view.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.mode, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultItemOperatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemOperatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (icon, mode, title) rather than slot
        // order, so title comes last from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on title now that the view is held in a field.
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass so title is set even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone reruns every binding, so losing a
                // pending 0x1 changes nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than the data variable returns false, and a value of the wrong type fails
        // the cast.
        if (BR.data == variableId) {
            setData((JourneyItem.Result.Route.Step.Operator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(JourneyItem.Result.Route.Step.Operator Data) {
        this.mData = Data;
        synchronized(this) {
            // The operator is stored first, so the pass this flag triggers reads the new value.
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
            // Clearing under the lock means a setData that races with this pass marks the flags
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        JourneyItem.Result.Route.Step.Operator data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null operator leaves dataName null, and setText then receives null for title.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
