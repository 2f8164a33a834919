/*
 * Shows a DynamicAd's driver name in the title view of the dynamic ad row. setData stores the ad
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both
 * bits under the instance lock and, when either is set, writes getDriverName() into title. The
 * guideline, driver text, realtime, icon and mode views are only located and stored, never bound.
 */
package com.calberio.route.databinding;

import android.view.View;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemRidesharingAdDynamicBindingImpl extends ResultItemRidesharingAdDynamicBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five views with ids take slots 2 to 6. Slot 0 is the root layout and slot 1 is title,
        // the only view that receives data.
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.driver_on_road_text, 3);
        sViewsWithIds.put(R.id.realtime, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.mode, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultItemRidesharingAdDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: the root, title and the five id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResultItemRidesharingAdDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read as 3, 2,
        // 5, 6, 4, then 1 for title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on title now that it is held in a field.
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass, so title is set even if no ad is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone reruns every binding, so dropping a
                // pending 0x1 is harmless.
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
        // Only the data variable is accepted. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.data == variableId) {
            setData((JourneyItem.Result.Route.Step.DynamicAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(JourneyItem.Result.Route.Step.DynamicAd Data) {
        this.mData = Data;
        synchronized(this) {
            // Set after mData is stored, so the pass this triggers reads the new ad.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock lets a setData during this pass
            // schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataDriverName = null;
        JourneyItem.Result.Route.Step.DynamicAd data = mData;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so title is set
        // even with mData null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no ad, dataDriverName stays null and setText receives null for title.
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
