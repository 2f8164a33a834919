/*
 * Shows a DurationItem's start, duration and end strings in three TextViews. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes the flags under the lock, reads the three strings from the current item, and writes them
 * into departureText, durationText and arrivalText. A null item leaves all three strings null, and
 * that null is what is written to the views.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class RouteJourneyInfoViewBindingImpl extends RouteJourneyInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The departure and arrival layouts carry no expression and are found by id in slots 4 and
        // 5; slots 0 to 3 hold the root and the three tagged text views.
        sViewsWithIds.put(R.id.departure_layout, 4);
        sViewsWithIds.put(R.id.arrival_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RouteJourneyInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RouteJourneyInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.arrivalText.setTag(null);
        this.departureText.setTag(null);
        this.durationText.setTag(null);
        // The root ConstraintLayout has no field in the parent class, so it is kept here, and its
        // tag is cleared like those of the text views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it falls inside the 0x3 mask that executeBindings
                // tests.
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
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.calberio.route.data.taxi.model.DurationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calberio.route.data.taxi.model.DurationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks that the item changed; it also falls inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        java.lang.String itemGetEnd = null;
        java.lang.String itemGetDuration = null;
        java.lang.String itemGetStart = null;
        com.calberio.route.data.taxi.model.DurationItem item = mItem;

        // The 0x3 mask covers both bits. Flags of 0x1 (item set), 0x2 (invalidateAll) or 0x3
        // (both) all rebind the views; only 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, so each TextView receives null
                // text.
                if (item != null) {
                    // read item.end
                    itemGetEnd = item.getEnd();
                    // read item.start
                    itemGetStart = item.getStart();
                    // read item.duration
                    itemGetDuration = item.getDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The start string goes to departureText and the end string to arrivalText; the
            // duration string is shown as given, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, itemGetEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, itemGetStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemGetDuration);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
