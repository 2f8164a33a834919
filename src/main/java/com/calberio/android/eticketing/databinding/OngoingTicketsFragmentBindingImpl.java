/*
 * Implements the ongoing-tickets binding. Two binding expressions are driven from the view model:
 * the loading LiveData feeds the included loading-state layout, and hasQrCodeUnlock shows or hides
 * the open-door button. Setting the view model, or a new loading value, marks bits in mDirtyFlags
 * and schedules a rebind. executeBindings takes and clears those bits and recomputes only the
 * values the bits affect. The LiveData registration in executeBindings is what links later loading
 * changes back to onFieldChange. The current contract is only stored.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.android.eticketing.BR;

public class OngoingTicketsFragmentBindingImpl extends OngoingTicketsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 is the root constraint layout, 1 the open-door button (a tagged
        // view) and 2 the included loading_state binding. Slots 3 to 20 are found by view id
        // through sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {com.calberio.android.eticketing.R.layout.loading_state});
        // Maps each view id to its slot index. Indices must stay in step with the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.coordinator_container, 3);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.ongoing_tickets_container, 4);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.title, 5);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.hourglass, 6);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.pager, 7);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.remaining_validations, 8);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.tab_layout, 9);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.fade, 10);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.bottom_shadow, 11);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validations_container, 12);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.header, 13);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validations_list, 14);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.infoButtonsBarrier, 15);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.info_correspondence, 16);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.howToValidate, 17);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.qrcCodeBarrier, 18);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.show_qrcode, 19);
        sViewsWithIds.put(com.calberio.android.eticketing.R.id.validateButton, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OngoingTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OngoingTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the viewModel.loading LiveData and field 1 is the
        // included binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Links the included loading-state binding as a child of this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the open-door button carried binding tags, so only they are cleared
        // here.
        this.openDoorButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone passes both the 0x19 and the 0x18 masks, so a full bind
                // recomputes loading and button visibility.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included layout too, so it refreshes fully.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the included binding has any dirty bit.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // currentContract and viewModel are the accepted ids; any other returns false and changes
        // nothing.
        if (BR.currentContract == variableId) {
            setCurrentContract((com.calberio.android.eticketing.data.OngoingContractItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem CurrentContract) {
        // Stores the contract without setting a dirty bit or requesting a rebind. No expression in
        // executeBindings reads it.
        this.mCurrentContract = CurrentContract;
    }
    public void setViewModel(@Nullable com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read both loading and hasQrCodeUnlock from the new
            // view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered in executeBindings. Its changes set bit 0x1.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                // Field 1 is the included binding. A whole change there sets bit 0x2, which none
                // of the masks in executeBindings test.
                return onChangeInclude((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all counts; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.calberio.android.eticketing.databinding.LoadingStateBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared atomically, so changes during binding set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel viewModel = mViewModel;
        boolean viewModelHasQrCodeUnlock = false;

        // Mask 0x19 covers loading (0x1), viewModel (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Observes the current view model's loading LiveData as local field 0, replacing
                // the previous one. LiveData updates are only delivered while a lifecycle owner is
                // set.
                updateLiveDataRegistration(0, viewModelLoading);

                // With no view model or no LiveData, or before any value was posted, the Boolean
                // stays null and null is what the loading layout receives.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            // Button visibility depends only on the view model itself (0x8) or full invalidation
            // (0x10). A loading update alone (0x1) gives 0x1 & 0x18 = 0, so the visibility is not
            // recomputed.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasQrCodeUnlock
                        viewModelHasQrCodeUnlock = viewModel.getHasQrCodeUnlock();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Worked case: the LiveData emits true, onFieldChange sets 0x1, 0x1 & 0x19 passes, and
            // only this call runs before the child executes.
            this.include.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model the flag stays false and false is passed to the showHide
            // adapter for the open-door button.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.openDoorButton, viewModelHasQrCodeUnlock);
        }
        // Runs the included binding's pending work after setIsLoading above, so the loading state
        // shows in the same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): include
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
