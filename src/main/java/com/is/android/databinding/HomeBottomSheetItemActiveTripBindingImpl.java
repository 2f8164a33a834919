/*
 * Turns one UserJourneyRidesharing item into the look of an active-trip card: tints, text colours,
 * visibilities, a waiting message and a departure hour. setData and invalidateAll only record a
 * dirty bit and request a rebind. executeBindings later snapshots and clears those bits under the
 * object lock, reads the data once, derives every view value, and writes them all in a single
 * pass. Only the low two bits of the mask start that work; the higher bits are set on the local
 * copy inside executeBindings and never reach the field.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.domain.ridesharing.UserJourneyResponse;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing;

public class HomeBottomSheetItemActiveTripBindingImpl extends HomeBottomSheetItemActiveTripBinding {

    /**
     * No included layouts are used, and only item_container_child is mapped by id, to slot 9 of
     * the bindings array, which the constructor casts to the ConstraintLayout field.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_container_child, 9);
    }
    /**
     * Kept private because only executeBindings writes it, setting its visibility; callers never
     * see it.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings fills a 10-slot array, indices 0 to 9, which the private constructor reads by
     * fixed position.
     */
    public HomeBottomSheetItemActiveTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemActiveTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing here is observed. The slot order must match the
        // layout, for example slot 0 is the card root and slot 9 the inner ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view has its tag reset to null after lookup, and setRootTag then tags the
        // root with this binding so it can be found from the root view.
        this.guidingIcon.setTag(null);
        this.iconsArea.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.realTimeIcon.setTag(null);
        this.ripple.setTag(null);
        this.text.setTag(null);
        this.textTrip.setTag(null);
        this.timeLeftValue.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before setData is called, so the card binds once with data
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones field initializer, so after construction
                // only the invalidate bit is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setData or 0x2 from invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.data, so a caller setting variables generically
        // can tell the value was not taken.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((UserJourneyRidesharing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserJourneyRidesharing Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so a setData right after construction still
            // does the full pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are told before the rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is zero, so there is
        // never a change to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setData arriving during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserJourneyRidesharing data = mData;
        boolean dataDriver = false;
        boolean dataNotReady = false;
        int rippleTint = 0;
        int textColor = 0;
        int realTimeIconTint = 0;
        int textTripColor = 0;
        int guidingIconTint = 0;
        int timeLeftValueVisibility = 0;
        int realTimeIconVisibility = 0;
        java.lang.String textWaitingMessage = null;
        int textVisibility = 0;
        int otherUsersVisibility = 0;
        java.lang.String dataRidesharingadHour = null;

        // Either 0x1 or 0x2 means recompute; with neither, every derived value keeps its default
        // and no view below is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean dataReady = false;
            boolean dataPlanned = false;
            UserJourneyResponse.Ridesharingad dataRidesharingad = null;
            boolean userJourneysRequestsHaveOtherUsers = false;

            // With null data all four flags stay false and the hour stays null. The card then
            // shows the not-ready colours and the waiting-for-driver text, and hides the hour, the
            // trip text and the icons area.
            if (data != null) {
                // read data.ready
                dataReady = data.isReady();
                // read data.planned
                dataPlanned = data.isPlanned();
                // read data.ridesharingad
                dataRidesharingad = data.getRidesharingad();
                // read data.driver
                dataDriver = data.isDriver();
                // read data.requestsHaveOtherUsers
                userJourneysRequestsHaveOtherUsers = data.requestsHaveOtherUsers();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataReady) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataPlanned) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataDriver) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(userJourneysRequestsHaveOtherUsers) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read data.ready ? trip_accepted_color : guiding_around_me_color
                rippleTint = ((dataReady) ? (getColorFromResource(ripple, com.calberio.design.R.color.trip_accepted_color)) : (getColorFromResource(ripple, com.calberio.design.R.color.guiding_around_me_color)));
                // read data.ready ? trip_accepted_color : black
                textColor = ((dataReady) ? (getColorFromResource(text, com.calberio.design.R.color.trip_accepted_color)) : (getColorFromResource(text, com.calberio.design.R.color.black)));
                // read !data.ready
                dataNotReady = !dataReady;
                // read data.ready ? trip_accepted_color : guiding_around_me_color
                realTimeIconTint = ((dataReady) ? (getColorFromResource(realTimeIcon, com.calberio.design.R.color.trip_accepted_color)) : (getColorFromResource(realTimeIcon, com.calberio.design.R.color.guiding_around_me_color)));
                // read data.ready ? trip_accepted_color : black
                textTripColor = ((dataReady) ? (getColorFromResource(textTrip, com.calberio.design.R.color.trip_accepted_color)) : (getColorFromResource(textTrip, com.calberio.design.R.color.black)));
                // read data.ready ? trip_accepted_color : guiding_around_me_color
                guidingIconTint = ((dataReady) ? (getColorFromResource(guidingIcon, com.calberio.design.R.color.trip_accepted_color)) : (getColorFromResource(guidingIcon, com.calberio.design.R.color.guiding_around_me_color)));
                // read data.planned ? VISIBLE : GONE
                timeLeftValueVisibility = ((dataPlanned) ? (View.VISIBLE) : (View.GONE));
                // read data.planned ? GONE : VISIBLE
                realTimeIconVisibility = ((dataPlanned) ? (View.GONE) : (View.VISIBLE));
                // read data.driver ? waiting for passenger : waiting for driver
                textWaitingMessage = text.getResources().getString((dataDriver) ? (com.calberio.core.R.string.active_trips_waiting_for_passenger) : (com.calberio.core.R.string.active_trips_waiting_for_driver));
                // read data.requestsHaveOtherUsers ? INVISIBLE : VISIBLE
                textVisibility = ((userJourneysRequestsHaveOtherUsers) ? (View.INVISIBLE) : (View.VISIBLE));
                // read data.requestsHaveOtherUsers ? VISIBLE : GONE
                otherUsersVisibility = ((userJourneysRequestsHaveOtherUsers) ? (View.VISIBLE) : (View.GONE));
            // 0x2000 marks the not-ready case, and it is the bit that gates the second
            // requestsHaveOtherUsers read after this block.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNotReady) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A null ridesharingad leaves the hour null, which clears the text of timeLeftValue.
            if (dataRidesharingad != null) {
                // read data.ridesharingad.hour
                dataRidesharingadHour = dataRidesharingad.getHour();
            }
        }

        // read !data.ready && data.requestsHaveOtherUsers
        boolean notReadyWithOtherUsers = false;
        // Reads requestsHaveOtherUsers again only when the trip is not ready and data exists. For
        // example, ready=false with other users=true gives true, while null data leaves it false.
        if ((dirtyFlags & 0x2000L) != 0 && data != null) {
            notReadyWithOtherUsers = data.requestsHaveOtherUsers();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Forcing false when the trip is ready makes the result equal to not ready and has
            // other users, whatever the earlier read returned.
            if (!dataNotReady) {
                notReadyWithOtherUsers = false;
            }
            if (notReadyWithOtherUsers) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        else {
            notReadyWithOtherUsers = false;
        }

        // mboundView3 is shown only to a driver whose trip is not ready and has other users
        int mboundView3Visibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // dataDriver is overwritten with the combined condition, so any use of the plain
            // driver flag, such as the waiting message, must come before this point. For example,
            // driver=true, ready=false and other users=true gives VISIBLE, and the same trip once
            // ready gives GONE.
            if (!notReadyWithOtherUsers) {
                dataDriver = false;
            }
            if (dataDriver) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            mboundView3Visibility = ((dataDriver) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The tint-list setters need API 21, so older builds keep the layout's tints while
            // text colours, texts and visibilities are still applied.
            if (getBuildSdkInt() >= 21) {

                this.guidingIcon.setBackgroundTintList(Converters.convertColorToColorStateList(guidingIconTint));
                this.realTimeIcon.setImageTintList(Converters.convertColorToColorStateList(realTimeIconTint));
                this.ripple.setImageTintList(Converters.convertColorToColorStateList(rippleTint));
            }
            // iconsArea and textTrip share one visibility. text uses INVISIBLE instead of GONE
            // when other users exist, so it keeps its space in the layout.
            this.iconsArea.setVisibility(otherUsersVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.realTimeIcon.setVisibility(realTimeIconVisibility);
            TextViewBindingAdapter.setText(this.text, textWaitingMessage);
            this.text.setTextColor(textColor);
            this.text.setVisibility(textVisibility);
            this.textTrip.setTextColor(textTripColor);
            this.textTrip.setVisibility(otherUsersVisibility);
            TextViewBindingAdapter.setText(this.timeLeftValue, dataRidesharingadHour);
            this.timeLeftValue.setVisibility(timeLeftValueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
