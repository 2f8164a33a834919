/*
 * Shows a RidesharingAd's driver name in the title view of the ad row. setData stores the ad and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the instance lock and, when either is set, writes getDriverName() into title. The icon and
 * mode views are only mapped into fields and receive no data.
 */
package com.calberio.route.databinding;

import android.view.View;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemRidesharingAdBindingImpl extends ResultItemRidesharingAdBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // icon and mode take slots 2 and 3. Slot 0 is the root layout and slot 1 is title, the one
        // bound view.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.mode, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultItemRidesharingAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemRidesharingAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order (icon, mode, title), so slots are read as 2, 3, 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on title that mapBindings matched on.
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass, so title is written even before any ad is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 reruns every binding regardless of 0x1.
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
        // Ids other than the data variable return false, and a value of the wrong type fails the
        // cast.
        if (BR.data == variableId) {
            setData((JourneyItem.Result.Route.Step.RidesharingAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(JourneyItem.Result.Route.Step.RidesharingAd Data) {
        this.mData = Data;
        synchronized(this) {
            // Stores the ad before flagging it, so the next pass sees the new value.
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
            // Taking and zeroing the flags under the lock means an update made during this pass is
            // picked up by a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDriverName = null;
        JourneyItem.Result.Route.Step.RidesharingAd data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with a null ad, dataDriverName stays null and setText receives null for
                // title.
                if (data != null) {
                    // read data.driverName
                    dataDriverName = data.getDriverName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataDriverName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
