/*
 * Maps the layout's views into seven slots, tracks changed inputs in mDirtyFlags, and pushes item
 * values into the views in executeBindings. setData stores the item, sets dirty bit 0x1 and
 * requests a rebind, while the constructor's invalidateAll sets bit 0x2 to force a first full
 * binding. executeBindings takes and clears the flags under the instance lock. If either bit is
 * set, it reads the battery value, description and name from the item and writes formatted text
 * and colors into the views.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

import util.DefinitionRegistrar;

public class KickscooterStationAvailableItemBindingImpl extends KickscooterStationAvailableItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions go to fixed slots: endBarrier to 5 and
        // actionArrow to 6, matching the bindings[5] and bindings[6] casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.endBarrier, 5);
        sViewsWithIds.put(R.id.actionArrow, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public KickscooterStationAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots from the view tree; the private constructor reads
        // slots 0 to 6 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private KickscooterStationAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Tags on the bound views are cleared, and setRootTag then tags the root with this
        // binding.
        this.batteryIcon.setTag(null);
        this.batteryValue.setTag(null);
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending data bit is replaced by 0x2; executeBindings
            // still refreshes every view because it tests both bits with the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available Data) {
        this.mData = Data;
        synchronized (this) {
            // ORs in bit 0x1 without clearing 0x2, so a pending full refresh survives.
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
        // Flags are copied and reset under the lock, so a setData arriving during the view updates
        // below sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available data = mData;

        int percent_realTimeTintColorPercent = 0;
        java.lang.String name = null;
        java.lang.String percent_realTimeTintColorDescription = null;
        int percent_realTimeTextColorPercent = 0;
        java.lang.String percentage = null;
        java.lang.String bike_station_item_titleName = null;
        java.lang.String kickScooterStationItemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the battery value stays 0 and name and description stay null,
                // so the percentage is formatted from 0 and the title string receives a null
                // argument.
                if (data != null) {
                    // read data.batteryValue
                    percent_realTimeTintColorPercent = data.getBatteryValue();
                    // read data.description
                    kickScooterStationItemDescription = data.getDescription();
                    // read data.name
                    name = data.getName();
                }
                // read DefinitionRegistrar.formatPercentage(data.batteryValue, "%")
                percentage = DefinitionRegistrar.formatPercentage(percent_realTimeTintColorPercent, "%");
                // read com.calberio.core.R.string.bike_station_item_title
                bike_station_item_titleName = this.title.getResources().getString(com.calberio.core.R.string.bike_station_item_title, name);
                // The battery icon tint and the text color both come from the same battery value;
                // the description is copied unchanged.
                percent_realTimeTextColorPercent = percent_realTimeTintColorPercent;
                percent_realTimeTintColorDescription = kickScooterStationItemDescription;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.core.util.DataBindingAdapters.percentRealTimeTintColor(this.batteryIcon, percent_realTimeTintColorPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryValue, percentage);
            com.calberio.core.util.DataBindingAdapters.percentRealTimeTextColor(this.batteryValue, percent_realTimeTextColorPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, percent_realTimeTintColorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bike_station_item_titleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
