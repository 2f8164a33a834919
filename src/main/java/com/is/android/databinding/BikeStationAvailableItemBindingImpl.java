/*
 * Concrete binding for the available bike station item: it collects the layout's views into an
 * array, hands them to the base class, and copies the bound BikeStationItem.Available into title,
 * description, battery text and battery icon. Changes are tracked in mDirtyFlags: setData sets bit
 * 0x1, invalidateAll sets 0x2, and each then requests a rebind. executeBindings takes and clears
 * the flags under the object lock and, if either bit was set, reads name, battery value and
 * description once and pushes them into the views through binding adapters.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class BikeStationAvailableItemBindingImpl extends BikeStationAvailableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression get fixed array slots, endBarrier at 5
        // and actionArrow at 6; slots 0 to 4 hold the views that do have bindings.
        sViewsWithIds.put(R.id.endBarrier, 5);
        sViewsWithIds.put(R.id.actionArrow, 6);
    }

    public BikeStationAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BikeStationAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot the view was mapped into: 0 is the ConstraintLayout root,
        // 1 title, 2 description, 3 battery text, 4 battery icon; a mismatch fails the cast or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The binding marker tags are cleared once the views are held in fields; endBarrier and
        // actionArrow were found by id and are left alone.
        this.batteryIcon.setTag(null);
        this.batteryValue.setTag(null);
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings fills the views even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already passes the 0x3 test in
                // executeBindings and refreshes every view.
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
        // Only BR.data is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available Data) {
        // The field is written before the flag is raised so the rebind it triggers reads the new
        // value.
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
                // No observable fields are registered (the count passed up is 0), so this never
                // reports a change.
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setData racing with this method
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String titleText = null;
        java.lang.String batteryValueText = null;
        java.lang.String dataDescription = null;
        int dataBatteryValue = 0;
        com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available data = mData;

        // 0x3 covers both the data bit and the full-refresh bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, name and description stay null and the battery value stays 0, so
                // the battery text becomes "0%".
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.batteryValue
                    dataBatteryValue = data.getBatteryValue();
                    // read data.description
                    dataDescription = data.getDescription();
                }


                // read (@string/bike_station_item_title, data.name)
                titleText = title.getResources().getString(com.calberio.core.R.string.bike_station_item_title, dataName);
                // read data.batteryValue followed by "%"
                batteryValueText = java.lang.String.valueOf(dataBatteryValue) + "%";
        }
        // For example, a battery value of 42 gives the text "42%", and the same 42 goes to the two
        // adapters that tint the icon and color the text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.core.util.DataBindingAdapters.percentRealTimeTintColor(this.batteryIcon, dataBatteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryValue, batteryValueText);
            com.calberio.core.util.DataBindingAdapters.percentRealTimeTextColor(this.batteryValue, dataBatteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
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
