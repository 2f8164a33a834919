/*
 * Binds the product and card summary screen to a ResumePaymentViewModel and three list helpers,
 * and nests three included layouts. Setters and observed fields only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads the bits and updates only the views whose inputs
 * changed. The view model's LiveData and observable fields are registered under local field ids 0,
 * 2, 4 and 5, and their callbacks reach onFieldChange, which sets the matching bit. The terms
 * checkbox is two-way: a listener installed on a full refresh writes user changes into
 * viewModel.acceptConditions. Invalidation, pending checks, the lifecycle owner and each binding
 * pass are forwarded to the included bindings.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel;
import com.calberio.sdk.adapters.BindingAdapters;

public class ResumeBuyTicketsFragmentBindingImpl extends ResumeBuyTicketsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, which holds loading_state at slot 11. Index 1, noCreditCardLayout,
        // holds register_payment_means at slot 9. Index 3, resumeProductsListContainer, holds
        // line_billing_address at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {11},
            new int[] {R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"register_payment_means"},
            new int[] {9},
            new int[] {R.layout.register_payment_means});
        sIncludes.setIncludes(3, 
            new String[] {"line_billing_address"},
            new int[] {10},
            new int[] {R.layout.line_billing_address});
        // Views listed here are found by resource id at these slots; the other slots are filled
        // through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_oneclick_text, 12);
        sViewsWithIds.put(R.id.credit_card_layout, 13);
        sViewsWithIds.put(R.id.credit_card_barrier, 14);
        sViewsWithIds.put(R.id.total_price_label, 15);
        sViewsWithIds.put(R.id.separator_products_list, 16);
        sViewsWithIds.put(R.id.accept_conditions_text, 17);
        sViewsWithIds.put(R.id.register_data_info_text, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Included loading layout at slot 11; it receives the loading flag on each pass that re-reads
     * viewModel.loading.
     */
    @Nullable
    private final com.calberio.android.eticketing.databinding.LoadingStateBinding loadingState;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptConditionsCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.acceptConditions
            boolean acceptConditionsCheckboxandroidChecked = acceptConditionsCheckbox.isChecked();
            // viewModel
            ResumePaymentViewModel viewModel = mViewModel;
            // viewModel.getAcceptConditions()
            androidx.databinding.ObservableBoolean viewModelAcceptConditions = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAcceptConditions() != null
            boolean viewModelAcceptConditionsJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAcceptConditions = viewModel.getAcceptConditions();

                viewModelAcceptConditionsJavaLangObjectNull = (viewModelAcceptConditions) != (null);
                if (viewModelAcceptConditionsJavaLangObjectNull) {

                    viewModelAcceptConditions.set(((boolean) (acceptConditionsCheckboxandroidChecked)));
                }
            }
        }
    };

    public ResumeBuyTicketsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ResumeBuyTicketsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the local field ids handled in
        // onFieldChange. Each cast index is the view's slot in the mapped array, for example the
        // checkbox at 6 and totalPriceText at 4.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.calberio.android.eticketing.databinding.LineBillingAddressBinding) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the layout tags used during mapping on the views that were found by tag.
        this.acceptConditionsCheckbox.setTag(null);
        // Links the included binding to this one as a child binding.
        setContainedBinding(this.billingAddress);
        this.btnBottomScan.setTag(null);
        this.buyWarning.setTag(null);
        this.creditCardsList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingState = (com.calberio.android.eticketing.databinding.LoadingStateBinding) bindings[11];
        setContainedBinding(this.loadingState);
        this.noCreditCardLayout.setTag(null);
        this.productsList.setTag(null);
        setContainedBinding(this.registerCardContainer);
        this.resumeProductsListContainer.setTag(null);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit, and every mask in executeBindings includes it.
                // This one bit therefore re-evaluates every expression and also runs the setup
                // that happens only on a full refresh.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated separately, since setting this binding's bits does not touch
        // their flags.
        registerCardContainer.invalidateAll();
        billingAddress.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending when only an included layout has work queued.
        if (registerCardContainer.hasPendingBindings()) {
            return true;
        }
        if (billingAddress.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id is cast to its type and routed to its setter; an unknown id returns
        // false without changing anything.
        if (BR.listSeparator == variableId) {
            setListSeparator((com.calberio.android.mticket.commons.ui.DividerItemDecoration) variable);
        }
        else if (BR.resumeProductAdapter == variableId) {
            setResumeProductAdapter((com.calberio.android.eticketing.ui.resumes.ResumeProductsListAdapter) variable);
        }
        else if (BR.creditCardAdapter == variableId) {
            setCreditCardAdapter((com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListSeparator(@Nullable com.calberio.android.mticket.commons.ui.DividerItemDecoration ListSeparator) {
        this.mListSeparator = ListSeparator;
        synchronized(this) {
            // Bit 0x40 appears only in the mask 0x440, so a new separator re-runs
            // addItemDecoration and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listSeparator);
        super.requestRebind();
    }
    @Override
    public void setResumeProductAdapter(@Nullable com.calberio.android.eticketing.ui.resumes.ResumeProductsListAdapter ResumeProductAdapter) {
        this.mResumeProductAdapter = ResumeProductAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.resumeProductAdapter);
        super.requestRebind();
    }
    @Override
    public void setCreditCardAdapter(@Nullable com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter CreditCardAdapter) {
        this.mCreditCardAdapter = CreditCardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.creditCardAdapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ResumePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every view-model mask (0x601, 0x604, 0x610 and 0x620). A new view
            // model therefore re-reads all four of its values and re-registers their observers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        registerCardContainer.setLifecycleOwner(lifecycleOwner);
        billingAddress.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The ids match the first argument of updateRegistration and updateLiveDataRegistration.
        // Returning true tells the caller a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBillingAddress((com.calberio.android.eticketing.databinding.LineBillingAddressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPriceValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterCardContainer((com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsFormValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAcceptConditions((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object notification sets the flag; a change reported under any other
        // property id is ignored, and the same rule holds in the five handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBillingAddress(com.calberio.android.eticketing.databinding.LineBillingAddressBinding BillingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPriceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterCardContainer(com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding RegisterCardContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFormValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptConditions(androidx.databinding.ObservableBoolean ViewModelAcceptConditions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass, because they set new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalPriceValueGet = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFormValid = null;
        java.lang.Boolean viewModelIsFormValidGetValue = null;
        boolean viewModelAcceptConditionsGet = false;
        androidx.databinding.ObservableBoolean viewModelAcceptConditions = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPriceValue = null;
        com.calberio.android.mticket.commons.ui.DividerItemDecoration listSeparator = mListSeparator;
        com.calberio.android.eticketing.ui.resumes.ResumeProductsListAdapter resumeProductAdapter = mResumeProductAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = false;
        com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter creditCardAdapter = mCreditCardAdapter;

        // 0x635 is the union of the four view-model masks, so a pass where only an adapter or the
        // separator changed never reads the view model. For example, after setCreditCardAdapter
        // alone the flags are 0x100; 0x100 & 0x635 is 0, and only the adapter step below runs.
        if ((dirtyFlags & 0x635L) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registers slot 0 before reading, so later changes of this LiveData reach
                    // onFieldChange; passing null drops any earlier observer on that slot.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPriceValue
                        viewModelTotalPriceValue = viewModel.getTotalPriceValue();
                    }
                    // Slot 2 tracks the ObservableField, so later set calls on the total price
                    // mark bit 0x4.
                    updateRegistration(2, viewModelTotalPriceValue);

                    if (viewModelTotalPriceValue != null) {
                        // read viewModel.totalPriceValue.get()
                        viewModelTotalPriceValueGet = viewModelTotalPriceValue.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFormValid()
                        viewModelIsFormValid = viewModel.isFormValid();
                    }
                    updateLiveDataRegistration(4, viewModelIsFormValid);

                    if (viewModelIsFormValid != null) {
                        // read viewModel.isFormValid().getValue()
                        viewModelIsFormValidGetValue = viewModelIsFormValid.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFormValid().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptConditions
                        viewModelAcceptConditions = viewModel.getAcceptConditions();
                    }
                    // Slot 5 is the same field the checkbox listener writes into, which is how a
                    // user toggle flows back into a binding pass.
                    updateRegistration(5, viewModelAcceptConditions);

                    if (viewModelAcceptConditions != null) {
                        // read viewModel.acceptConditions.get()
                        viewModelAcceptConditionsGet = viewModelAcceptConditions.get();
                    }
            }
        }
        // With no view model, viewModelAcceptConditionsGet stays false and the checkbox is
        // unchecked.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptConditionsCheckbox, viewModelAcceptConditionsGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Installed only on a full refresh, so the two-way listener is attached once per
            // invalidateAll rather than on every pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.acceptConditionsCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.acceptConditionsCheckboxandroidCheckedAttrChanged);
            // Visibility of the billing block and the warning text comes from boolean resources,
            // not the view model, so it is read only on a full refresh.
            BindingAdapters.showHide(this.billingAddress.getRoot(), getRoot().getResources().getBoolean(R.bool.eticketing_has_billing_address));
            BindingAdapters.showHide(this.buyWarning, this.buyWarning.getResources().getBoolean(R.bool.eticketing_should_warn_buy));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.btnBottomScan.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Bit 0x100 or a full refresh replaces the adapter; a null adapter is set as it is.
            this.creditCardsList.setAdapter(creditCardAdapter);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // For example, with flags 0x40 after setListSeparator, the mask 0x440 matches and the
            // decoration is added to creditCardsList.
            com.calberio.android.eticketing.binding.BindingAdapters.addItemDecoration(this.creditCardsList, listSeparator);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The value may be null when the view model or its loading value is missing; it is
            // passed on unchanged.
            this.loadingState.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Bit 0x80 or a full refresh replaces the product adapter.
            this.productsList.setAdapter(resumeProductAdapter);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A null total price is passed to the text adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, viewModelTotalPriceValueGet);
        }
        // The included layouts run their own pending work within this pass, after the parent's
        // views have been set.
        executeBindingsOn(registerCardContainer);
        executeBindingsOn(billingAddress);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): billingAddress
        flag 2 (0x4L): viewModel.totalPriceValue
        flag 3 (0x8L): registerCardContainer
        flag 4 (0x10L): viewModel.isFormValid()
        flag 5 (0x20L): viewModel.acceptConditions
        flag 6 (0x40L): listSeparator
        flag 7 (0x80L): resumeProductAdapter
        flag 8 (0x100L): creditCardAdapter
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
