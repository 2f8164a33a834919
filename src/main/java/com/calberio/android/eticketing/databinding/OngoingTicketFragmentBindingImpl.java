/*
 * Binds one ongoing contract to a ticket card. The contract's image URL goes into a rounded image
 * view, and its observable remaining time is pushed into an included remaining-time layout.
 * Setting the contract sets bit 0x2 in mDirtyFlags and schedules a rebind. A change in the
 * observable sets bit 0x1 and does the same. executeBindings then takes and clears the bits under
 * the lock, refreshes only the views those bits touch, and runs the included binding's own pending
 * work.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;

public class OngoingTicketFragmentBindingImpl extends OngoingTicketFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root frame, 1 the image, 2 the constraint
        // container and 3 the included remaining_time layout. The include sits inside slot 2 and
        // its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"remaining_time"},
            new int[] {3},
            new int[] {com.calberio.android.eticketing.R.layout.remaining_time});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final com.calberio.android.eticketing.databinding.RemainingTimeBinding mboundView21;

    public OngoingTicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OngoingTicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only Contract.remainingTime, registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.calberio.android.eticketing.databinding.RemainingTimeBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Forces a full first bind: bit 0x4 passes both the 0x6 and the 0x7 checks in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone already passes every mask
                // tested in executeBindings (0x4 & 0x6 and 0x4 & 0x7 are both nonzero), so earlier
                // bits add nothing.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the contract variable is accepted; any other id leaves state untouched and returns
        // false so the caller knows it was not applied.
        if (BR.contract == variableId) {
            setContract((com.calberio.android.eticketing.data.OngoingContractItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem Contract) {
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contract);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContractRemainingTime((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractRemainingTime(androidx.databinding.ObservableLong ContractRemainingTime, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets bit 0x1, which later refreshes the
        // remaining time without reloading the image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long contractRemainingTimeGet = 0;
        com.calberio.android.eticketing.data.OngoingContractItem Contract = mContract;
        androidx.databinding.ObservableLong contractRemainingTime = null;
        java.lang.String stringUrlContractImage = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The image URL is read only when the contract changed or everything was
                // invalidated (0x2 or 0x4). A remaining-time update alone (0x1) skips it, since
                // 0x1 & 0x6 is 0.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (Contract != null) {
                        // read Contract.imageUrl
                        stringUrlContractImage = Contract.getImageUrl();
                    }
                }
                if (Contract != null) {
                    // read Contract.remainingTime
                    contractRemainingTime = Contract.getRemainingTime();
                }
                // Points local field 0 at the current contract's observable, so later changes
                // arrive through onFieldChange. With no contract, the value passed is null.
                updateRegistration(0, contractRemainingTime);
                // With no contract or no observable the time stays 0, and 0 is what the included
                // layout receives.
                if (contractRemainingTime != null) {
                    // read Contract.remainingTime.get()
                    contractRemainingTimeGet = contractRemainingTime.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.calberio.android.eticketing.binding.BindingAdapters.setImageDrawable(this.mboundView1, stringUrlContractImage, this.mboundView1.getResources().getDimension(R.dimen.ticket_image_corner_radius));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView21.setContractRemainingTime(contractRemainingTimeGet);
        }
        // Runs the included binding's pending work after its new value was set above, so it shows
        // the current time in the same pass.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Contract.remainingTime
        flag 1 (0x2L): contract
        flag 2 (0x4L): null
    flag mapping end*/
}
