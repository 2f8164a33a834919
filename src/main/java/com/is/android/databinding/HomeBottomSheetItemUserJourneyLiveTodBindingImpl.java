/*
 * Binds a LiveService to the live row: it fills three texts, toggles the live icon and the whole
 * container, and rounds the container's corners. setLiveService stores the service and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock, reads every LiveService property once when either bit is set, and applies them. The corner
 * radius depends on no variable, so it is applied only on a pass where bit 0x2 is set.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.LiveService;

public class HomeBottomSheetItemUserJourneyLiveTodBindingImpl extends HomeBottomSheetItemUserJourneyLiveTodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views have ids but no expressions; mapping them into slots 6 to 8 lets mapBindings
        // find them by id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.vehicle_type_label, 7);
        sViewsWithIds.put(R.id.vehicle_status_label, 8);
    }

    // dirty flag fields
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemUserJourneyLiveTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 come from binding tags, 6 to 8 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyLiveTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the super constructor: container 0, live image 3, live info 1,
        // separator 6, time 2, status 5, status label 8, type 4, type label 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Only the six tagged views are cleared; the separator and the two labels were found by id
        // and carry no binding tag.
        this.itemContainer.setTag(null);
        this.liveImg.setTag(null);
        this.liveInformation.setTag(null);
        this.timeInformation.setTag(null);
        this.vehicleStatus.setTag(null);
        this.vehicleType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which both masks in executeBindings test, so a full pass also
                // reapplies the radius.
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
        // Any id other than BR.liveService returns false.
        if (BR.liveService == variableId) {
            setLiveService((LiveService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveService(@Nullable LiveService LiveService) {
        this.mLiveService = LiveService;
        synchronized(this) {
            // OR keeps a pending 0x2, so the next pass still applies the radius.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveService);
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
            // Read-and-clear under the lock, so a change during this pass schedules a new one
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveService liveService = mLiveService;
        java.lang.String liveServiceLiveInformation = null;
        java.lang.String liveServiceVehicleType = null;
        boolean liveServiceHasVehicleIncoming = false;
        com.calberio.model.core.data.type.StringResource liveServiceVehicleStatus = null;
        boolean liveServiceIsLive = false;
        java.lang.String liveServiceTimeInformation = null;

        // Either bit recomputes all LiveService values.
        if ((dirtyFlags & 0x3L) != 0) {



                // When null, the texts stay null and both booleans stay false, so the container
                // and the live icon both receive false from showHide.
                if (liveService != null) {
                    // read liveService.liveInformation
                    liveServiceLiveInformation = liveService.getLiveInformation();
                    // read liveService.vehicleType
                    liveServiceVehicleType = liveService.getVehicleType();
                    // read liveService.hasVehicleIncoming
                    liveServiceHasVehicleIncoming = liveService.getHasVehicleIncoming();
                    // read liveService.vehicleStatus
                    liveServiceVehicleStatus = liveService.getVehicleStatus();
                    // read liveService.isLive
                    liveServiceIsLive = liveService.isLive();
                    // read liveService.timeInformation
                    liveServiceTimeInformation = liveService.getTimeInformation();
                }
        }
        // Bit 0x2 only: invalidateAll sets it, including from the constructor, and setLiveService
        // never does, so the radius is applied once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                // The radius is read from the shared card radius resource as a dimension in
                // pixels.
                com.calberio.core.util.DataBindingAdapters.radius(this.itemContainer, this.itemContainer.getResources().getDimension(com.calberio.core.R.dimen.home_bottom_sheet_card_radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Container visibility follows hasVehicleIncoming, not isLive; for example, a live
            // service with no incoming vehicle passes false for the container and true for the
            // icon.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.itemContainer, liveServiceHasVehicleIncoming);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.liveImg, liveServiceIsLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveInformation, liveServiceLiveInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInformation, liveServiceTimeInformation);
            // Vehicle status is a StringResource, so it goes through bindText rather than setText.
            com.calberio.core.util.DataBindingAdapters.bindText(this.vehicleStatus, liveServiceVehicleStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleType, liveServiceVehicleType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveService
        flag 1 (0x2L): null
    flag mapping end*/
}
