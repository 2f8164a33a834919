/*
 * Fills one park-and-ride card from a ParkAndRide value. setData stores the value and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; either one schedules executeBindings through
 * requestRebind. executeBindings reads the value's getters once and passes the results to
 * AroundMeDataBindingAdapters helpers and to TextViewBindingAdapter, which write the card's text
 * and image views. mDirtyFlags is the state shared between setters and the rebind pass, and every
 * read or write of it holds the object's lock.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemParkAndRideBindingImpl extends AroundMeBottomSheetItemParkAndRideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by binding tag, each mapped to its slot in the
     * bindings array. Slots 6 to 8 hold the two barriers and the divider, which receive no value
     * in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemParkAndRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 9-slot array, one slot per view the
        // private constructor casts. The ids above land at their mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemParkAndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the superclass constructor expects. The
        // local field count is 0 because no observable fields inside data are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags on the views that receive data. setRootTag then ties this binding
        // to the root view.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.places.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first pass while data is still null, so every view starts from default
        // values until setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which drops a pending 0x1. executeBindings
                // tests both bits together with the 0x3 mask, so either bit alone triggers the
                // same full rebind.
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
        // Lets callers bind by BR id. Any id other than BR.data returns false and changes nothing.
        // A non-null value of another type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide Data) {
        // Only the flag update is locked, and executeBindings reads that flag to decide whether to
        // rebind. notifyPropertyChanged informs observers of this binding before the rebind is
        // scheduled.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setData arriving during this pass sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide Data = mData;
        // data != null
        boolean dataBooleanNullableData = false;
        // data.getDistance()
        int dataGetDistance = 0;
        // data.getCapacity()
        int dataGetCapacity = 0;
        // data.getColorRes()
        int dataGetColorRes = 0;
        // data.getIconRes()
        int dataGetIconRes = 0;
        // data.getBrand()
        com.calberio.model.core.data.network.AppNetwork.Operator dataGetBrand = null;
        // data.isAvailable()
        boolean dataIsAvailable = false;
        // data.getName()
        java.lang.String dataGetName = null;
        // data.getAvailableParks()
        int dataGetAvailableParks = 0;



        // With null data every local keeps its default: distance, capacity, colour, icon and park
        // count are 0, brand and name are null, and available is false. Those defaults still reach
        // the adapters below. Example: a value with capacity 40 passes 40 to capacity for the
        // description view.
        if ((dirtyFlags & 0x3L) != 0) {



                // data != null
                dataBooleanNullableData = (Data) != (null);
            if (dataBooleanNullableData) {



                    // data.getDistance()
                    dataGetDistance = Data.getDistance();
                    // data.getCapacity()
                    dataGetCapacity = Data.getCapacity();
                    // data.getColorRes()
                    dataGetColorRes = Data.getColorRes();
                    // data.getIconRes()
                    dataGetIconRes = Data.getIconRes();
                    // data.getBrand()
                    dataGetBrand = Data.getBrand();
                    // data.isAvailable()
                    dataIsAvailable = Data.isAvailable();
                    // data.getName()
                    dataGetName = Data.getName();
                    // data.getAvailableParks()
                    dataGetAvailableParks = Data.getAvailableParks();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description view shows capacity, and the places view gets availability plus the
            // free park count. The icon combines the icon resource, the colour resource and the
            // brand operator.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.description, dataGetCapacity);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataGetDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataGetIconRes, dataGetColorRes, dataGetBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.availableParks(this.places, dataIsAvailable, dataGetAvailableParks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
