/*
 * Fills an operator row from a JourneyItem.Result.Route.Step.Operator.Vtc: title, a mode label, a
 * service name and a seat count. setData or setVariable stores the value and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and requestRebind schedules executeBindings, which copies and clears the
 * bits under the lock. When either bit in 0x3 is set, it reads the four values, derives a mode
 * name and a visibility flag, and pushes them through library and app binding adapters.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.model.core.data.transport.Modes;
import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;
import com.calberio.sdk.adapters.BindingAdapters;

public class ResultItemVtcOperatorLayoutBindingImpl extends ResultItemVtcOperatorLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only icon is found by id, at slot 5 of the 6; slots 0 to 4 hold the root, title, mode,
        // serviceName and nbSeats, matching the casts below.
        sViewsWithIds.put(R.id.icon, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemVtcOperatorLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResultItemVtcOperatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mode.setTag(null);
        this.nbSeats.setTag(null);
        this.serviceName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit; the first pass then runs with whatever data is set, or null.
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
        if (BR.data == variableId) {
            setData((JourneyItem.Result.Route.Step.Operator.Vtc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc Data) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceName = null;
        Modes modeDataGetMode = null;
        int nbSeats = 0;
        java.lang.Integer modeNameModes = null;
        java.lang.String title = null;
        boolean dataServiceNameNotNull = false;
        int androidDatabindingViewDataBindingSafeUnboxModeNameModes = 0;

        JourneyItem.Result.Route.Step.Operator.Vtc data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every value keeps its default: nbSeats 0, serviceName, title and
                // the mode all null.
                if (data != null) {
                    // read data.nbSeats
                    nbSeats = data.getNbSeats();
                    // read data.serviceName
                    serviceName = data.getServiceName();
                    // read data.name
                    title = data.getName();
                    // read data.mode
                    modeDataGetMode = data.getMode();
                }
                // read data.serviceName != null
                dataServiceNameNotNull = (serviceName) != (null);
                // read com.calberio.core.data.transport.ModesKt.getModeName(data.mode)
                modeNameModes = com.calberio.core.data.transport.ModesKt.getModeName(modeDataGetMode);


                // read androidx.databinding.ViewDataBinding.safeUnbox(com.calberio.core.data.transport.ModesKt.getModeName(data.mode))
                androidDatabindingViewDataBindingSafeUnboxModeNameModes = androidx.databinding.ViewDataBinding.safeUnbox(modeNameModes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.mode, androidDatabindingViewDataBindingSafeUnboxModeNameModes);
            // showHide runs before ResultDatabindingAdapters.nbSeats, so the seat view's
            // visibility is set first and its content is still written when the flag is false.
            BindingAdapters.showHide(this.nbSeats, dataServiceNameNotNull);
            com.calberio.route.ui.result.ResultDatabindingAdapters.nbSeats(this.nbSeats, nbSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceName);
            BindingAdapters.showHide(this.serviceName, dataServiceNameNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
