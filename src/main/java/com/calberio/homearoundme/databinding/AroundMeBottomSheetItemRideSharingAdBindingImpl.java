/*
 * Writes a RideSharingAd into the ad item views: the distance goes through
 * AroundMeDataBindingAdapters.distance, and the origin and destination cities go in as plain text.
 * setData stores the ad, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock and rewrites those three views when bit 0x1 or 0x2 is
 * set. The constructor marks everything dirty through invalidateAll, so the first pass runs even
 * before an ad is set. The icon, title, description, arrow, barriers and divider are only held
 * here, never written.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemRideSharingAdBindingImpl extends AroundMeBottomSheetItemRideSharingAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get slots 4 to 10; slots 0 to 3 hold
        // the card and the three bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.divider_barrier, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public AroundMeBottomSheetItemRideSharingAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemRideSharingAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.from.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass binds; with no ad yet, the distance gets
        // 0 and both city views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced with 0x2, which still
                // falls inside the 0x3 mask that executeBindings checks.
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
        // Any other variable id returns false, and a value that is not a RideSharingAd fails the
        // cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.feature.interop.homearoundme.model.RideSharingAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.feature.interop.homearoundme.model.RideSharingAd Data) {
        // The field write happens outside the lock; only the flag update is synchronized.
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
        com.calberio.feature.interop.homearoundme.model.RideSharingAd Data = mData;
        int distanceData = 0;
        java.lang.String cityToData = null;
        java.lang.String cityFromData = null;
        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views are rewritten; with flags at 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Data != null) {
                // read Data.distance
                distanceData = Data.getDistance();
                // read Data.cityTo
                cityToData = Data.getCityTo();
                // read Data.cityFrom
                cityFromData = Data.getCityFrom();
            }


            // distance
            AroundMeDataBindingAdapters.distance(this.distance, distanceData);
            // Data.cityFrom
            TextViewBindingAdapter.setText(this.from, cityFromData);
            // Data.cityTo
            TextViewBindingAdapter.setText(this.to, cityToData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
