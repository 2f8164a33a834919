/*
 * Implements the unavailable-item binding with two dirty bits, 0x1 for the data variable and 0x2
 * for a full invalidation, and recomputes all four view bindings whenever either is set. setData,
 * or setVariable with BR.data, stores the item, flags it and requests a rebind. executeBindings
 * later snapshots and clears the flags under the lock, reads description, name and reason resource
 * from the item, and writes them into the views; the title is the R.string.bike_station_item_title
 * string formatted with the name.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.core.R;
import com.is.android.BR;

public class KickscooterStationUnavailableItemBindingImpl extends KickscooterStationUnavailableItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so mapBindings places the views by their binding tags; the
        // constructor casts show slot 1 is title, 2 description and 3 error.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public KickscooterStationUnavailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KickscooterStationUnavailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings matches it or the
                // data bit 0x1.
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
            setData((com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full rebind still requested is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Only schedules executeBindings; the views change on the next rebind pass, not here.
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
            // Copying and zeroing under the lock means a setData during this pass sets a fresh bit
            // and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable data = mData;
        java.lang.Integer reasonRes = null;
        java.lang.String dataName = null;
        java.lang.String dataDescription = null;
        java.lang.String titleText = null;
        boolean hasDescription = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all three values stay null: the description is passed false to
                // showHide, the title is formatted with a null name, and a null reasonRes goes to
                // the error view.
                if (data != null) {
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getReasonRes()
                    reasonRes = data.getReasonRes();
                }

                // Only null counts as absent; an empty description string still gives true.
                hasDescription = dataDescription != null;

                // Resolved through the title view's resources; a name such as "Gare" becomes the
                // format argument of the title string.
                titleText = title.getResources().getString(R.string.bike_station_item_title, dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            com.calberio.core.util.DataBindingAdapters.showHide(this.description, hasDescription);
            com.calberio.core.util.DataBindingAdapters.bindItemTextRes(this.error, reasonRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
