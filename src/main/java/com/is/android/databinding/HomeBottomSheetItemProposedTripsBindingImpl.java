/*
 * Concrete binding for the proposed-trips row that shows either the no-ads card or the pager and
 * tabs, depending on ProposedTrip.getHowMany. mapBindings collects the layout's views into a
 * seven-slot array, and the constructor hands them to the parent and clears their tags. The shared
 * mDirtyFlags records pending work: setData raises 0x1 and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags under the lock, then applies the visibilities. The constructor ends
 * with invalidateAll, so a first pass runs before any data arrives and treats a missing trip as
 * zero trips.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemProposedTripsBindingImpl extends HomeBottomSheetItemProposedTripsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they take slots 4 to 6. Slots 0 to 3 are the
        // root, card, tabs and pager, which are found through their tags.
        sViewsWithIds.put(R.id.itemContainer, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.ButtonProposeTrip, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The all-ones start value is replaced with 0x2 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBottomSheetItemProposedTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only used by mapBindings to find these views, so they are cleared once the
        // views are held.
        this.mboundView0.setTag(null);
        this.noAdsView.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Both bits fall
                // inside the 0x3 mask, so the next pass still rebinds everything.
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
        // Only BR.data is accepted. Any other id returns false and changes nothing. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.ProposedTrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.ProposedTrip Data) {
        // The trip is stored before the flag is raised and the rebind requested, so the pass that
        // follows reads the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared inside one lock. A setData arriving during this pass
            // raises a fresh bit and schedules another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.ProposedTrip data = mData;
        int dataHowMany = 0;
        boolean dataHowManyIsZero = false;
        int noAdsViewVisibility = 0;
        int viewPagerVisibility = 0;
        int tabLayoutVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null trip leaves dataHowMany at 0, which shows the no-ads card.
                if (data != null) {
                    // read data.howMany
                    dataHowMany = data.getHowMany();
                }

                dataHowManyIsZero = dataHowMany == 0;
                // Worked cases: howMany 0 shows the card and hides the pager and tabs. A value of
                // 1 hides the card and tabs and shows the pager. A value of 3 hides the card and
                // shows both the pager and the tabs.
                noAdsViewVisibility = dataHowManyIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
                viewPagerVisibility = dataHowManyIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
                // tabs are hidden when there are no trips or only one
                tabLayoutVisibility = (dataHowManyIsZero || dataHowMany == 1) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // All three visibilities are applied together under the same mask, so they never disagree
        // after a pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.noAdsView.setVisibility(noAdsViewVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
            this.viewPager.setVisibility(viewPagerVisibility);
        }
    }
}
