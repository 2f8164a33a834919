/*
 * Binds an ActiveWeek item to the active-trips row of the home bottom sheet. Its only computed
 * effect is to show the tab strip when the week holds more than one journey. setData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, recomputes the visibility and applies it. The
 * constructor calls invalidateAll so that the first pass runs even before any data is set.
 */
package com.is.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ActiveWeek;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing;

import java.util.List;

public class HomeBottomSheetItemActiveTripsBindingImpl extends HomeBottomSheetItemActiveTripsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The date text and the pager have IDs but no expressions, so they are placed at slots 2
        // and 3. Slots 0 and 1 hold the container and the tab layout, which the constructor casts.
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public HomeBottomSheetItemActiveTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the total slot count and must cover the highest index used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemActiveTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.itemContainer.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It lies inside the 0x3 mask that executeBindings
                // tests, so everything is rebound even when mData has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setData or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false. A value that is not an
        // ActiveWeek fails the cast.
        if (BR.data == variableId) {
            setData((ActiveWeek) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ActiveWeek Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data change. notifyPropertyChanged informs observers of getData,
            // and requestRebind schedules executeBindings.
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
            // The flags are read and zeroed together under the lock. A setData that arrives during
            // a bind therefore sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveWeek data = mData;
        int dataJourneysSize = 0;
        boolean dataJourneysSizeInt2 = false;
        List<UserJourneyRidesharing> dataJourneys = null;
        int tabLayoutAndroidViewVisibilityVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null journeys list gives size 0. With 3 journeys, 3 > 1 gives
                // VISIBLE; with 1 or 0 journeys the result is GONE.
                if (data != null) {
                    // read data.getJourneys()
                    dataJourneys = data.getJourneys();
                }

                // read data.getJourneys() != null ? data.getJourneys().size() : 0
                dataJourneysSize = ((dataJourneys) != (null)) ? (dataJourneys.size()) : (0);

                // read data.getJourneys().size() > 1
                dataJourneysSizeInt2 = (dataJourneysSize > 1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataJourneysSizeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.getJourneys().size() > 1 ? View.VISIBLE : View.GONE
                tabLayoutAndroidViewVisibilityVISIBLEViewGONE = ((dataJourneysSizeInt2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabLayout.setVisibility(tabLayoutAndroidViewVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.journeys.size() > 1 is false
        flag 3 (0x8L): data.journeys.size() > 1 is true
    flag mapping end*/
}
