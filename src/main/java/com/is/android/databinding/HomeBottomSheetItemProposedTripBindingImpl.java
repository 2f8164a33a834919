/*
 * Binds a RidesharingAd onto the proposed-trip row. The constructor finds thirteen views and
 * passes them to the parent, then schedules a first rebind. setData records the ad, sets dirty bit
 * 0x1 and requests a rebind. executeBindings reads the two addresses and the oneWayTrip and
 * fixedTime flags from the ad. It turns the two flags into three visibility values, sets text and
 * visibility on the views, and passes the whole ad to three adapters for times and days. With a
 * null ad, both flags read false and the adapters receive null.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemProposedTripBindingImpl extends HomeBottomSheetItemProposedTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression get fixed slots 9 to 12; the root card and the bound views fill
        // slots 0 to 8 through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemContainer, 9);
        sViewsWithIds.put(R.id.journeyIcon, 10);
        sViewsWithIds.put(R.id.journeyEndIcon, 11);
        sViewsWithIds.put(R.id.arrivalTitle, 12);
    }

    public HomeBottomSheetItemProposedTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root MaterialCardView, stored as goToClickZone, while itemContainer is an
        // inner ConstraintLayout in slot 9; the casts follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the nine views that executeBindings writes.
        this.arrival.setTag(null);
        this.arrivalValue.setTag(null);
        this.departure.setTag(null);
        this.differentTimes.setTag(null);
        this.goToClickZone.setTag(null);
        this.retourTitle.setTag(null);
        this.retourValue.setTag(null);
        this.schedulesLayout.setTag(null);
        this.tripDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is left set; the 0x3 mask in executeBindings still makes this a full
                // rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled; other ids return false, and a value that is not a RidesharingAd
        // fails at the cast.
        if (BR.data == variableId) {
            setData((com.is.android.data.ridesharing.RidesharingAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.ridesharing.RidesharingAd Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs so a pending full-invalidate bit is kept until executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the view writes leaves its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAddressTo = null;
        java.lang.String dataAddressFrom = null;
        com.is.android.data.ridesharing.RidesharingAd data = mData;
        boolean dataOneWayTrip = false;
        int dataFixedTimeViewGONEViewVISIBLE = 0;
        int dataFixedTimeViewVISIBLEViewGONE = 0;
        boolean dataFixedTime = false;
        int dataOneWayTripViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null ad, both addresses stay null and both flags stay false.
                if (data != null) {
                    // read data.addressTo
                    dataAddressTo = data.getAddressTo();
                    // read data.oneWayTrip
                    dataOneWayTrip = data.isOneWayTrip();
                    // read data.addressFrom
                    dataAddressFrom = data.getAddressFrom();
                    // read data.fixedTime
                    dataFixedTime = data.isFixedTime();
                }


                // read !data.oneWayTrip ? View.VISIBLE : View.GONE
                dataFixedTimeViewGONEViewVISIBLE = ((!dataOneWayTrip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !data.fixedTime ? View.GONE : View.VISIBLE
                dataFixedTimeViewVISIBLEViewGONE = ((!dataFixedTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.fixedTime ? View.GONE : View.VISIBLE
                dataOneWayTripViewVISIBLEViewGONE = ((dataFixedTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrival, dataAddressTo);
            // arrivalValue's text comes from the departureTime adapter, which is given the whole
            // ad and gets null when there is no data.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureTime(this.arrivalValue, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departure, dataAddressFrom);
            // differentTimes is GONE exactly when fixedTime is true.
            this.differentTimes.setVisibility(dataOneWayTripViewVISIBLEViewGONE);
            this.retourTitle.setVisibility(dataFixedTimeViewGONEViewVISIBLE);
            // retourValue's text comes from the arrivalTime adapter; the next line shows it only
            // when the trip is not one-way.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.arrivalTime(this.retourValue, data);
            this.retourValue.setVisibility(dataFixedTimeViewGONEViewVISIBLE);
            // schedulesLayout is VISIBLE only when fixedTime is true, the opposite of
            // differentTimes.
            this.schedulesLayout.setVisibility(dataFixedTimeViewVISIBLEViewGONE);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.bindTripDays(this.tripDays, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
