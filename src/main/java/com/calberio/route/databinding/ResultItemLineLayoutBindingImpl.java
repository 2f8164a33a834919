/*
 * Binds one journey step line to its row. setData stores the Line and marks it dirty, and
 * executeBindings later copies the line's number, colours, id, image name and timestamp into
 * lineIcon through routeLineIcon, and its disruption flag and icon resource into disruptionIcon. A
 * two-bit dirty mask, read and written under the instance lock, records what changed: 0x1 for a
 * new data value and 0x2 for a full invalidation. The constructor calls invalidateAll last, so the
 * first pass binds even if setData is never called.
 */
package com.calberio.route.databinding;

import android.view.View;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ResultItemLineLayoutBindingImpl extends ResultItemLineLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the modeIcon and space views slots 3 and 4 of the array mapBindings fills. Slots 0 to
     * 2 hold the root, lineIcon and disruptionIcon, whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modeIcon, 3);
        sViewsWithIds.put(R.id.space, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView disruptionIcon;

    public ResultItemLineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, read by the private constructor by index: 0 root, 1 lineIcon, 2
        // disruptionIcon, 3 modeIcon, 4 space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemLineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Space) bindings[4]
            );
        // Clears the tag mapBindings matched on, now that the view is held in a field.
        this.lineIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disruptionIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.disruptionIcon.setTag(null);
        // Attaches this binding to the root view. Then invalidateAll replaces the all-ones initial
        // value of mDirtyFlags with 0x2 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. This is harmless because
                // 0x2 alone makes executeBindings rebind everything from mData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means setData or invalidateAll ran since the last executeBindings. No
            // included layouts exist whose bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false and changes nothing, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line Data) {
        // Stores the line before setting bit 0x1, so the pass that follows reads the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so no observable field is tracked and
        // there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setData that arrives during this
            // pass sets them again and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageName = null;
        int dataDisruptionIconResId = 0;
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line data = mData;
        java.lang.String dataColor = null;
        java.lang.String dataImageTimestamp = null;
        java.lang.String dataId = null;
        java.lang.String dataNumber = null;
        boolean dataHasDisruptions = false;
        java.lang.String dataTextColor = null;

        // Mask 0x3 covers both bits. Example: right after construction the flags are 0x2, and 0x2
        // & 0x3 = 2, so this runs while mData is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the locals keep their defaults. routeLineIcon then receives all
                // nulls, showHide receives false, and setImageViewResource receives resource id 0.
                if (data != null) {
                    // read data.imageName
                    dataImageName = data.getImageName();
                    // read data.hasDisruptions
                    dataHasDisruptions = data.hasDisruptions();
                    // read data.textColor
                    dataTextColor = data.getTextColor();
                    // read data.imageTimestamp
                    dataImageTimestamp = data.getImageTimestamp();
                    // read data.disruptionIconResId
                    dataDisruptionIconResId = data.getDisruptionIconResId();
                    // read data.number
                    dataNumber = data.getNumber();
                    // read data.color
                    dataColor = data.getColor();
                    // read data.id
                    dataId = data.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three adapters run together whenever either bit is set. No individual property
            // is compared with its previous value.
            com.calberio.route.ui.RouteBindingAdapters.routeLineIcon(this.lineIcon, dataNumber, dataColor, dataTextColor, dataId, dataImageTimestamp, dataImageName);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.disruptionIcon, dataHasDisruptions);
            com.calberio.route.ui.RouteBindingAdapters.setImageViewResource(this.disruptionIcon, dataDisruptionIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
