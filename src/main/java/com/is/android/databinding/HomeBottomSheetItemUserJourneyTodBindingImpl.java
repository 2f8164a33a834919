/*
 * Fills a journey card from a UserJourneyTod and keeps its included live card in step with the
 * trip's live service. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock and updates only the
 * views they cover. Text views change when data is set or everything is invalidated. A change of
 * the live service alone only passes the new value to the included card.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.LiveService;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyTod;

/**
 * Binds a UserJourneyTod to its card: the date, the departure and arrival places and times, and
 * the live service of the trip, which the included live card observes.
 */
public class HomeBottomSheetItemUserJourneyTodBindingImpl extends HomeBottomSheetItemUserJourneyTodBinding {

    /**
     * 17 is the total number of binding slots, numbered 0 to 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The live card is included under the root (slot 0); its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"home_bottom_sheet_item_user_journey_live_tod"},
            new int[] {7},
            new int[] {R.layout.home_bottom_sheet_item_user_journey_live_tod});
        // Views listed here get fields without binding expressions. Slots 2 to 6 are absent here
        // because they are the views that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.arrival_label, 8);
        sViewsWithIds.put(R.id.departure_label, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.journey_end_icon, 11);
        sViewsWithIds.put(R.id.journey_icon, 12);
        sViewsWithIds.put(R.id.requested_time, 13);
        sViewsWithIds.put(R.id.requested_time_label, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.trip_status_label, 16);
    }

    public HomeBottomSheetItemUserJourneyTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and places each view it finds in its slot of a 17-entry
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: data.liveService.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.arrival.setTag(null);
        this.arrivalTimeValue.setTag(null);
        this.date.setTag(null);
        this.departure.setTag(null);
        this.departureTimeValue.setTag(null);
        // Links the included live card to this binding, so the card's invalidation and pending
        // state are tracked with this binding's.
        setContainedBinding(this.liveLayout);
        this.userJourneyItem.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the invalidate-all bit. It is assigned rather than ORed because it already
        // implies every other update, and it falls inside both masks, 0x6 and 0x7, used in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        liveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return liveLayout.hasPendingBindings();
    }

    /**
     * Only BR.data is accepted, and any other id returns false without a change. A variable of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((UserJourneyTod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable UserJourneyTod Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 means data changed. The live service of the new data is registered during
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included card can observe its own LiveData as well.
        liveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the live service, is the only registered field, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLiveService((MediatorLiveData<LiveService>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLiveService(MediatorLiveData<LiveService> DataLiveService, int fieldId) {
        // LiveData changes arrive as BR._all. Setting 0x1 and returning true requests a rebind
        // that touches only the live card.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserJourneyTod data = mData;
        java.lang.String dataDate = null;
        java.lang.String dataFromAddress = null;
        java.lang.String dataDeparture = null;
        java.lang.String dataToAddress = null;
        java.lang.String dataArrival = null;
        MediatorLiveData<LiveService> dataLiveService = null;
        LiveService dataLiveServiceGetValue = null;

        // For example, after setData the flags are 0x2, which passes both masks, so the texts are
        // read and the live service is registered again. After a live-service update alone the
        // flags are 0x1, which passes 0x7 but not 0x6, so the texts stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        dataDate = data.getDate();
                        dataFromAddress = data.getFromAddress();
                        dataDeparture = data.getDeparture();
                        dataToAddress = data.getToAddress();
                        dataArrival = data.getArrival();
                    }
            }
                // The live service is read whenever any bit is set, because its registration has
                // to follow the current data.
                if (data != null) {
                    dataLiveService = data.getLiveService();
                }
                // Observes data.liveService while a lifecycle owner is set.
                updateLiveDataRegistration(0, dataLiveService);
                if (dataLiveService != null) {
                    dataLiveServiceGetValue = dataLiveService.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrival, dataToAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTimeValue, dataArrival);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departure, dataFromAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTimeValue, dataDeparture);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.liveLayout.setLiveService(dataLiveServiceGetValue);
        }
        // Runs the included card's pending bindings in the same pass, right after this card's own.
        executeBindingsOn(liveLayout);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.liveService
        flag 1 (0x2L): data
        flag 2 (0x3L): null
    flag mapping end*/
}
