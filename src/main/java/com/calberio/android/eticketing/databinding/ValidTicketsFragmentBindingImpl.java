/*
 * Binds the valid-tickets screen layout to a PortfolioItem (the current contract), a
 * PortfolioViewModel and a ButtonCallback, and drives three included layouts: the error view, the
 * loading state and a shimmer item placeholder. Setters and observable-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * reads the needed values, re-registers observers and updates only the views whose inputs changed.
 * Bits 15 to 20 are set during that pass to record which way a boolean went, so dependent values
 * are read only when they are needed. Clicks on the bottom button reach the callback through
 * _internalCallbackOnClick.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.data.porfolio.PortfolioItem;
import com.calberio.android.eticketing.ui.common.EticketMessage;
import com.calberio.android.eticketing.ui.portfolio.PortfolioDataBindingAdapters;
import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel;
import com.calberio.sdk.adapters.BindingAdapters;
import com.calberio.sdk.tools.ButtonCallback;

import java.util.List;

/**
 * Implements the Listener interface so the single click wrapper mCallback2 can route clicks back
 * to _internalCallbackOnClick.
 */
public class ValidTicketsFragmentBindingImpl extends ValidTicketsFragmentBinding implements com.calberio.android.eticketing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots: indices 0 to 10 are bound or included views, and 11 to
        // 17 are views that only have ids. The root (index 0) includes the error view at slot 9
        // and the loading state at slot 10, and the shimmer container at index 4 includes the
        // shimmer item at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"mticket_error_view", "loading_state"},
            new int[] {9, 10},
            new int[] {R.layout.mticket_error_view,
                R.layout.loading_state});
        sIncludes.setIncludes(4, 
            new String[] {"valid_ticket_item_shimmer"},
            new int[] {8},
            new int[] {R.layout.valid_ticket_item_shimmer});
        // Views listed here are found by id and passed to the base class with no bound
        // expressions; their slot numbers continue after the included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 11);
        sViewsWithIds.put(R.id.pagerContainer, 12);
        sViewsWithIds.put(R.id.pager, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.content_barrier, 15);
        sViewsWithIds.put(R.id.iconInfo, 16);
        sViewsWithIds.put(R.id.description, 17);
    }
    /**
     * Shimmer item binding included inside shimmerViewContainer; it is invalidated, checked for
     * pending bindings, given the lifecycle owner and rebound together with the other two included
     * layouts.
     */
    @NonNull
    private final com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBinding mboundView4;
    /**
     * Single click wrapper, created once in the constructor with source id 1, and attached to
     * btnBottomScan only on a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ValidTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 18-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ValidTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of local observable fields, matching cases 0 to 10 in onFieldChange
        // and flag bits 0 to 10; the slot order below must match the indexing in the static block.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (com.calberio.android.eticketing.databinding.MticketErrorViewBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags on bound views served to locate them during mapBindings, so they are cleared
        // once the views are in their fields.
        this.btnBottomScan.setTag(null);
        this.dataBloc.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.errorView);
        setContainedBinding(this.loadingState);
        this.mboundView4 = (com.calberio.android.eticketing.databinding.ValidTicketItemShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.moreInfos.setTag(null);
        this.profileBloc.setTag(null);
        this.profileName.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.summaryInfo.setTag(null);
        this.validTicketLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it to the button.
        mCallback2 = new com.calberio.android.eticketing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 14 is set; every input mask tested in executeBindings (0x4839, 0x63c2
                // and the per-view masks) includes 0x4000, so this one bit makes each binding step
                // run. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        // Included layouts are invalidated too; their pending work runs through executeBindingsOn
        // at the end of executeBindings.
        mboundView4.invalidateAll();
        errorView.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending if it has dirty bits itself or if any included binding does,
            // with an early return at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.currentContract == variableId) {
            setCurrentContract((com.calberio.android.eticketing.data.porfolio.PortfolioItem) variable);
        }
        else if (BR.bottomButtonCallback == variableId) {
            setBottomButtonCallback((com.calberio.sdk.tools.ButtonCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentContract(@Nullable PortfolioItem CurrentContract) {
        // The field is written before the flag is set, so a pass that sees bit 11 also reads the
        // new contract. Bit 11 is in masks 0x4839, 0x4809 and 0x4838, so every contract-dependent
        // view is recomputed and its observers are moved onto the new item.
        this.mCurrentContract = CurrentContract;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.currentContract);
        super.requestRebind();
    }

    @Override
    public void setBottomButtonCallback(@Nullable ButtonCallback BottomButtonCallback) {
        this.mBottomButtonCallback = BottomButtonCallback;
        synchronized(this) {
            // Bit 12 is in no mask in executeBindings; the click wrapper reads
            // mBottomButtonCallback at click time, so a new callback takes effect without any view
            // being rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.bottomButtonCallback);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PortfolioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is in 0x63c2 and in each view-model mask, so a new view model makes the pass
            // re-read every LiveData and moreInfosActions.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n matches flag bit 1 << n for cases 0 to 10; a true return means a
        // flag was set and a rebind is wanted, while an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentContractValidationQuantity((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentProfileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeErrorView((com.calberio.android.eticketing.databinding.MticketErrorViewBinding) object, fieldId);
            case 3 :
                return onChangeCurrentContractOngoing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCurrentContractOnThisSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCurrentContractSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage>) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLoadingContract((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeLoadingState((com.calberio.android.eticketing.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentContractValidationQuantity(androidx.databinding.ObservableInt CurrentContractValidationQuantity, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; a change reported for a specific
        // property id returns false and leaves the flags alone. Every handler below follows the
        // same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProfileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 when the included error view binding reports a change.
     */
    private boolean onChangeErrorView(com.calberio.android.eticketing.databinding.MticketErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractOngoing(androidx.databinding.ObservableBoolean CurrentContractOngoing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractOnThisSupport(androidx.databinding.ObservableBoolean CurrentContractOnThisSupport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentContractSelected(androidx.databinding.ObservableBoolean CurrentContractSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<com.calberio.android.eticketing.ui.common.EticketMessage> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingContract(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingContract, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 when the included loading state binding reports a change.
     */
    private boolean onChangeLoadingState(com.calberio.android.eticketing.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once, so a setter running mid-pass cannot swap them under this pass.
        PortfolioItem currentContract = mCurrentContract;
        PortfolioViewModel viewModel = mViewModel;
        ObservableBoolean currentContractOngoing = null;
        ObservableBoolean currentContractOnThisSupport = null;
        ObservableBoolean currentContractSelected = null;
        ObservableInt currentContractValidationQuantity = null;
        boolean currentContractOngoingGet = false;
        boolean currentContractOnThisSupportGet = false;
        boolean currentContractSelectedGet = false;
        int currentContractValidationQuantityGet = 0;
        LiveData<String> viewModelCurrentProfileName = null;
        LiveData<EticketMessage> viewModelError = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Boolean> viewModelHasError = null;
        LiveData<Boolean> viewModelLoadingContract = null;
        List<String> moreInfosActions = null;
        String viewModelCurrentProfileNameGetValue = null;
        EticketMessage viewModelErrorGetValue = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelHasErrorGetValue = false;
        boolean noError = false;
        boolean viewModelLoadingContractGetValue = false;
        boolean hasProfile = false;
        boolean hasMoreInfo = false;
        boolean animateSummaryInfo = false;
        String stringFormatMticketcurrentContractValidationQuantityGetCurrentContract = null;
        String btnBottomScanText = null;

        // Runs when the contract, or its ongoing, onThisSupport, selected or validationQuantity
        // observable, changed, or on a full invalidate.
        if ((dirtyFlags & 0x4839L) != 0) {
            // 0x4809 covers the inputs of the bottom button text: the contract, ongoing,
            // validationQuantity and a full invalidate.
            if ((dirtyFlags & 0x4809L) != 0) {
                if (currentContract != null) {
                    // read currentContract.ongoing
                    currentContractOngoing = currentContract.getOngoing();
                }
                // Points local field 3 at the current contract's ongoing observable, or drops it
                // when there is none, so later changes come back through onFieldChange case 3.
                updateRegistration(3, currentContractOngoing);
                if (currentContractOngoing != null) {
                    currentContractOngoingGet = currentContractOngoing.get();
                }
                // Records the branch: bit 18 when ongoing is true, bit 17 otherwise, and bit 17
                // later triggers formatting of the validation text. A null contract or observable
                // counts as false.
                if (currentContractOngoingGet) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // 0x4838 covers the inputs of the summary animation: the contract, ongoing,
            // onThisSupport, selected and a full invalidate.
            if ((dirtyFlags & 0x4838L) != 0) {
                if (currentContract != null) {
                    // read currentContract.onThisSupport
                    currentContractOnThisSupport = currentContract.getOnThisSupport();
                }
                updateRegistration(4, currentContractOnThisSupport);
                if (currentContractOnThisSupport != null) {
                    currentContractOnThisSupportGet = currentContractOnThisSupport.get();
                }
                // Bit 16 means the contract is on this support and leads to reading selected; bit
                // 15 records the false branch.
                if (currentContractOnThisSupportGet) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Runs when the view model or its currentProfileName, error, loading, hasError or
        // loadingContract changed, or on a full invalidate.
        if ((dirtyFlags & 0x63c2L) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentProfileName
                    viewModelCurrentProfileName = viewModel.getCurrentProfileName();
                }
                updateLiveDataRegistration(1, viewModelCurrentProfileName);
                if (viewModelCurrentProfileName != null) {
                    viewModelCurrentProfileNameGetValue = viewModelCurrentProfileName.getValue();
                }
                // hasProfile is false only when the name is an empty string; a null name or a
                // missing view model leaves it true, so profileBloc is shown with null text.
                hasProfile = !(viewModelCurrentProfileNameGetValue != null && viewModelCurrentProfileNameGetValue.isEmpty());
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(6, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(7, viewModelLoading);
                if (viewModelLoading != null) {
                    // Kept boxed: a null value is passed on to setIsLoading as it is.
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
                updateLiveDataRegistration(8, viewModelHasError);
                // safeUnbox turns a missing view model, LiveData or value into false, so by
                // default the data block is shown and the error view hidden.
                viewModelHasErrorGetValue = safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
                noError = !viewModelHasErrorGetValue;
            }
            // moreInfosActions is a plain list and is not observed, so it is read again only when
            // the view model is replaced or on a full invalidate.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.moreInfosActions
                    moreInfosActions = viewModel.getMoreInfosActions();
                }
                // A null list counts as size 0 and hides moreInfos; one or more actions show it.
                hasMoreInfo = (moreInfosActions != null ? moreInfosActions.size() : 0) > 0;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingContract
                    viewModelLoadingContract = viewModel.getLoadingContract();
                }
                updateLiveDataRegistration(9, viewModelLoadingContract);
                // A null value resolves to false, so the shimmer placeholder stays hidden when no
                // contract load is reported.
                viewModelLoadingContractGetValue = safeUnbox(viewModelLoadingContract != null ? viewModelLoadingContract.getValue() : null);
            }
        }
        // Selected is read only when onThisSupport is true, because animateSummaryInfo is forced
        // to false otherwise.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (currentContract != null) {
                // read currentContract.selected
                currentContractSelected = currentContract.getSelected();
            }
            updateRegistration(5, currentContractSelected);
            if (currentContractSelected != null) {
                currentContractSelectedGet = currentContractSelected.get();
            }
            // Bit 20 when selected; bit 19 leads to reading ongoing, which the OR below needs only
            // when selected is false.
            if (currentContractSelectedGet) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }
        // Ongoing is read again here because this path can run when only selected or onThisSupport
        // changed, and then the 0x4809 block above skipped it.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (currentContract != null) {
                // read currentContract.ongoing
                currentContractOngoing = currentContract.getOngoing();
            }
            updateRegistration(3, currentContractOngoing);
            if (currentContractOngoing != null) {
                currentContractOngoingGet = currentContractOngoing.get();
            }
            // Branch bits for ongoing are set only when the button-text inputs changed, so
            // reaching here through selected alone does not rebuild the validation text.
            if ((dirtyFlags & 0x4809L) != 0) {
                if (currentContractOngoingGet) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // the summary button animates only for a contract on this support that is selected or ongoing
        if ((dirtyFlags & 0x10000L) != 0) {
            animateSummaryInfo = currentContractSelectedGet || currentContractOngoingGet;
        }
        // Clears the result when the summary inputs did not change or the contract is not on this
        // support. Example: onThisSupport true, selected false, ongoing true gives true;
        // onThisSupport false gives false whatever the other two are.
        if ((dirtyFlags & 0x4838L) == 0 || !currentContractOnThisSupportGet) {
            animateSummaryInfo = false;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (currentContract != null) {
                // read currentContract.validationQuantity
                currentContractValidationQuantity = currentContract.getValidationQuantity();
            }
            updateRegistration(0, currentContractValidationQuantity);
            // A null contract or observable gives quantity 0.
            currentContractValidationQuantityGet = currentContractValidationQuantity != null ? currentContractValidationQuantity.get() : 0;
            // The quantity is the single format argument to the core module's mticket_validate
            // string; for example, quantity 2 is formatted in as 2.
            stringFormatMticketcurrentContractValidationQuantityGetCurrentContract = this.btnBottomScan.getResources().getString(com.calberio.core.R.string.mticket_validate, currentContractValidationQuantityGet);
        }
        if ((dirtyFlags & 0x4809L) != 0) {
            // When ongoing, the button shows the remaining-time string; otherwise it shows the
            // validation text built above, which bit 17 ensures was made in this pass.
            btnBottomScanText = currentContractOngoingGet
                    ? this.btnBottomScan.getResources().getString(R.string.mTicket_ticket_details_remaining_time)
                    : stringFormatMticketcurrentContractValidationQuantityGetCurrentContract;
        }

        // The listener is attached only on a full invalidate because mCallback2 never changes.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.btnBottomScan.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x4809L) != 0) {
                TextViewBindingAdapter.setText(this.btnBottomScan, btnBottomScanText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                // The data block and the error view get opposite values taken from hasError.
                BindingAdapters.showHide(this.dataBloc, noError);
                BindingAdapters.showHide(this.errorView.getRoot(), viewModelHasErrorGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                // The error value is handed to the included error view, which applies it when its
                // own bindings run below.
                this.errorView.setTicketError(viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
                this.loadingState.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                BindingAdapters.showHide(this.moreInfos, hasMoreInfo);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                BindingAdapters.showHide(this.profileBloc, hasProfile);
                TextViewBindingAdapter.setText(this.profileName, viewModelCurrentProfileNameGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                BindingAdapters.showHide(this.shimmerViewContainer, viewModelLoadingContractGetValue);
        }
        if ((dirtyFlags & 0x4838L) != 0) {
                // Called with false as well, whenever the summary inputs change, not only when the
                // animation should run.
                PortfolioDataBindingAdapters.animateSummaryInfoButton(this.summaryInfo, animateSummaryInfo);
        }
        // Included bindings run after this one, so they see values just set on them such as
        // setTicketError and setIsLoading.
        executeBindingsOn(mboundView4);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingState);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.calberio.sdk.tools.ButtonCallback bottomButtonCallback = mBottomButtonCallback;
        boolean bottomButtonCallbackJavaLangObjectNull = false;

        // A null callback makes the click do nothing; sourceId is not checked because mCallback2
        // is the only wrapper.
        bottomButtonCallbackJavaLangObjectNull = (bottomButtonCallback) != (null);
        if (bottomButtonCallbackJavaLangObjectNull) {

            bottomButtonCallback.onClick(view);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with bit 14
     * alone. Bits 0 to 14 mark changed inputs. Bits 15 to 20 are set only on the local copy inside
     * executeBindings, as listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentContract.validationQuantity
        flag 1 (0x2L): viewModel.currentProfileName
        flag 2 (0x4L): errorView
        flag 3 (0x8L): currentContract.ongoing
        flag 4 (0x10L): currentContract.onThisSupport
        flag 5 (0x20L): currentContract.selected
        flag 6 (0x40L): viewModel.error
        flag 7 (0x80L): viewModel.loading
        flag 8 (0x100L): viewModel.hasError
        flag 9 (0x200L): viewModel.loadingContract
        flag 10 (0x400L): loadingState
        flag 11 (0x800L): currentContract
        flag 12 (0x1000L): bottomButtonCallback
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): !currentContract.onThisSupport.get()
        flag 16 (0x10000L): currentContract.onThisSupport.get()
        flag 17 (0x20000L): !currentContract.ongoing.get()
        flag 18 (0x40000L): currentContract.ongoing.get()
        flag 19 (0x80000L): !currentContract.selected.get()
        flag 20 (0x100000L): currentContract.selected.get()
    flag mapping end*/
}
