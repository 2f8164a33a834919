/*
 * Binds one ridesharing ad item to a row of text and image views. setData stores the item, sets a
 * dirty bit and asks for a rebind, and executeBindings later reads the item's fields and pushes
 * them into the views. One long of dirty bits, guarded by synchronized(this), is shared between
 * the setters and the binding pass. The eight expression-bound views come from slots 0 to 7 of the
 * mapped bindings array, and the five ID-only views come from slots 8 to 12 listed in
 * sViewsWithIds.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class MaasRidesharingAdItemBindingImpl extends MaasRidesharingAdItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array that the private constructor hands to the
        // superclass; these five views have no bound expressions, so they are located by ID alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.brandIcon, 10);
        sViewsWithIds.put(R.id.distance, 11);
        sViewsWithIds.put(R.id.arrow, 12);
    }

    public MaasRidesharingAdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, the highest slot used (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MaasRidesharingAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.description.setTag(null);
        this.endDate.setTag(null);
        this.from.setTag(null);
        this.priceValue.setTag(null);
        this.rootView.setTag(null);
        this.startDate.setTag(null);
        this.title.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs even if setData is never called; with mData
        // still null, every view then receives the empty defaults from executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any bits already set; 0x2 alone still passes
                // the 0x3 mask in executeBindings.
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
            setData((com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a pass that has already
            // copied the flags cannot lose this change.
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
        // Copies and clears the flags in one locked step; a setData arriving during the pass sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOperatorPrimaryColor = null;
        java.lang.String dataFrom = null;
        double dataPrice = 0.0;
        java.lang.String dataName = null;
        int dataModeNameRes = 0;
        java.util.Date dataDepartureDate = null;
        com.calberio.model.core.data.network.AppNetwork.Operator dataOperator = null;
        java.util.Date dataArrivalDate = null;
        java.lang.String dataTo = null;
        com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem data = mData;

        // Both flag bits fall under mask 0x3, so either a new item or invalidateAll reads every
        // field; for example flags 0x1 give 0x1 & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item all locals keep their defaults: null strings and dates,
                    // price 0.0, resource id 0 and no operator.
                    if (data != null) {
                        dataFrom = data.getFrom();
                        dataModeNameRes = data.getModeNameRes();
                        dataOperator = data.getOperator();
                        dataPrice = data.getPrice();
                        dataDepartureDate = data.getDepartureDate();
                        dataTo = data.getTo();
                        dataArrivalDate = data.getArrivalDate();
                        dataName = data.getName();
                    }


                    // The colour is read only through a non-null operator; otherwise null reaches
                    // ridesharingPrice.
                    if (dataOperator != null) {
                        // read data.operator.primaryColor
                        dataOperatorPrimaryColor = dataOperator.getPrimaryColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views are written in the same pass, so a null item pushes the default
            // values into every one of them together.
            this.description.setText(dataModeNameRes);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.endDate, dataArrivalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, dataFrom);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.ridesharingPrice(this.priceValue, dataPrice, dataOperatorPrimaryColor);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.startDate, dataDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, dataTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
