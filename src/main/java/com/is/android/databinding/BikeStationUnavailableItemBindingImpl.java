/*
 * Concrete binding that displays an unavailable bike station: a title formatted from the station
 * name, a description whose visibility follows whether it is present, and an error line taken from
 * a resource id. Changes are tracked in mDirtyFlags: setData sets 0x1, invalidateAll sets 0x2, and
 * each then requests a rebind. executeBindings takes and clears the flags under the lock and, when
 * either bit is set, reads mData once and applies all four view updates.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;

public class BikeStationUnavailableItemBindingImpl extends BikeStationUnavailableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone; every slot is filled from a view that carries a binding.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BikeStationUnavailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout at 0, title at 1, description at 2 and error at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BikeStationUnavailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes description, error and title in that order, hence slots 2, 3
        // and 1 rather than ascending order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.error.setTag(null);
        // The root layout is held here rather than in the base class so its marker tag can be
        // cleared like the others.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass fills the views even if no data is ever set.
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
        // Only BR.data is handled; any other id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable Data) {
        // Stored before the flag is raised, so the next executeBindings sees the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Nothing is observed, so no field change ever marks this binding dirty.
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps the bit of a concurrent setData
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataReasonRes = null;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable data = mData;
        boolean dataDescriptionNullValue = false;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three values stay null, so the title is formatted with a null
                // name and showHide receives false.
                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.reasonRes
                    dataReasonRes = data.getReasonRes();
                }


                // read (data.description) != (null)
                dataDescriptionNullValue = (dataDescription) != (null);


                // read (@string/bike_station_item_title, data.name)
                titleText = title.getResources().getString(com.calberio.core.R.string.bike_station_item_title, dataName);
        }
        // showHide receives true only for a non-null description, an empty string included; for
        // example, a description of "" still passes true.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            com.calberio.core.util.DataBindingAdapters.showHide(this.description, dataDescriptionNullValue);
            // The reason resource id is passed as a nullable Integer, which is null whenever data
            // is null.
            com.calberio.core.util.DataBindingAdapters.bindItemTextRes(this.error, dataReasonRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
