/*
 * Shows how many taxi rides a Taxi step offers as a plural string in the distance TextView.
 * setData or setVariable stores the step and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * requestRebind schedules executeBindings. That method takes and clears the bits under the lock
 * and, if either bit in 0x3 is set, counts the rides and writes the resulting text.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

import java.util.List;

public class ResultItemTaxiLayoutBindingImpl extends ResultItemTaxiLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modeIcon, 2);
        // modeIcon and modeName are found by id at slots 2 and 3; the root (slot 0) and distance
        // (slot 1) fill the other slots and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.modeName, 3);
    }
    /**
     * The layout root, used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemTaxiLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemTaxiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.distance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit; the first pass then runs with whatever step is set, or null.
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
        // Any other variable id returns false so the caller knows it was not consumed.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((JourneyItem.Result.Route.Step.Taxi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable JourneyItem.Result.Route.Step.Taxi Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setData arriving during this pass marks the next
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JourneyItem.Result.Route.Step.Taxi data = mData;
        java.lang.String distanceAndroidResourcesGetQuantityStringMDataRidesNullableSizeDataRidesNullableSize = null;

        // Bit 0x1 comes from setData and 0x2 from invalidateAll; either one makes this pass
        // recount the rides.
        if ((dirtyFlags & 0x3L) != 0) {
                List<JourneyItem.Result.Route.Step.Taxi.Ride> dataRides = null;
                if (data != null) {
                    // read data.rides
                    dataRides = data.getRides();
                }
                // read data.rides == null ? 0 : data.rides.size()
                int dataRidesNullableSize = 0;
                // A null step or a null rides list gives a count of 0, and the plural is still
                // resolved for quantity 0 rather than leaving the text empty.
                if((dataRides) != (null)) {
                    dataRidesNullableSize = dataRides.size();
                }

                java.lang.String distanceAndroidResourcesGetQuantityStringMDataRidesNullableSizeDataRidesNullableSize1 = distance.getResources().getQuantityString(R.plurals.route_taxi_available, dataRidesNullableSize, dataRidesNullableSize);

                // The count is passed twice: once to choose the plural form for the device locale
                // and once as the format argument, so 3 rides picks the form for 3 and puts 3 into
                // its placeholder.
                distanceAndroidResourcesGetQuantityStringMDataRidesNullableSizeDataRidesNullableSize = distance.getResources().getQuantityString(R.plurals.route_taxi_available, dataRidesNullableSize, dataRidesNullableSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceAndroidResourcesGetQuantityStringMDataRidesNullableSizeDataRidesNullableSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
