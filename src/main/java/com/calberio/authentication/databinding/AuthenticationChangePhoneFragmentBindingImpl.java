/*
 * Keeps the change-phone screen's views in step with an UpdatePhoneViewModel and feeds user input
 * back into it. Each observable value of the view model (loading flag, phone country, phone error
 * state, phone number, error message, working text) owns a listener slot and a bit in mDirtyFlags.
 * onFieldChange sets that bit, setViewModel and invalidateAll set broader bits, and each change
 * requests a rebind. executeBindings then takes and clears the bits under the object lock,
 * re-reads only the value chains whose bits are set, and pushes the results to the views and to
 * the included waiting-view binding. In the other direction, typing in phoneInput reaches the
 * phone number field through phoneInputandroidTextAttrChanged, and a click on the submit button
 * reaches requestCode through _internalCallbackOnClick.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import com.calberio.authentication.BR;

public class AuthenticationChangePhoneFragmentBindingImpl extends AuthenticationChangePhoneFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slot of the 15-entry bindings array receives an included layout's
     * binding instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 must match the count passed to mapBindings in the public constructor,
        // because both describe the same bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at slot 1 (mboundView1), and its binding is stored in
        // slot 8, which the private constructor reads back as mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views that take part in no expression are found by resource id and placed in slots 9 to
        // 14, which the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.country_code_input_layout, 13);
        sViewsWithIds.put(com.calberio.authentication.R.id.phone_number_reason, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1 of the bindings array, and the parent layout of the included waiting view.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; its visibility and text come from this binding, so it
     * is invalidated, given the lifecycle owner and executed together with it.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group shown while not loading and hidden while loading, always the opposite of the waiting
     * view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * The localFieldId values 0 to 5 are the slot numbers given to updateRegistration and
     * updateLiveDataRegistration in executeBindings, and each maps to the dirty bit 1 << id. Any
     * other id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPhoneCountry((androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPhoneHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 5 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the value dirty; a change reported for any
     * other property id returns false and is ignored. The five handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPhoneCountry(androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> ViewModelFormPhoneCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPhoneHasError(androidx.databinding.ObservableInt ViewModelFormPhoneHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the view tree under root and fills a 15-slot array, using sIncludes and
     * sViewsWithIds to place included bindings and id-only views.
     */
    public AuthenticationChangePhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of listener slots, one for each observable
     * value that onFieldChange handles.
     */
    private AuthenticationChangePhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Views holding an expression had a tag that mapBindings relied on to find them; clearing
        // it afterwards leaves the tag free.
        this.btnResetSubmit.setTag(null);
        this.countryCodeInput.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Marks the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Sets up the first full rebind, which also attaches the click listener and text watcher
        // that only run under flag 0x80.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with flag 7 (0x80), which each mask in executeBindings includes,
     * so the next pass re-reads every value and re-attaches the listeners. The included binding is
     * invalidated too, because its visibility and text belong to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included waiting-view
     * binding still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. For any other id nothing is stored and false is returned. The
     * cast throws if the value is not an UpdatePhoneViewModel, and null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 6 (0x40), which each mask in executeBindings includes, so every value chain is
     * read again from the new view model and every listener slot moves to the new observables.
     * With null, the chains give null, false or 0 values.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The same owner is also given to the included waiting-view binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: if only the loading LiveData emitted, dirtyFlags is 0x1. Among the read masks only
     * 0xc1 matches, so only Loading is re-read, and in the write phase only the two visibility
     * calls run. Other views keep their values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing them under the lock means a change reported while this pass
        // runs sets a new bit and causes a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFormPhoneNumberGet = null;
        java.lang.String viewModelFormPhoneCountryGetLabelGetRootGetContext = null;
        java.lang.Integer viewModelWorkingTextValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
        com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageValue = null;
        java.lang.Boolean viewModelLoadingValue = null;
        com.calberio.authentication.ui.common.views.CountryCode viewModelFormPhoneCountryGet = null;
        androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> ViewModelFormPhoneCountry = null;
        com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFormPhoneNumber = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage = null;
        int viewModelFormPhoneHasErrorGet = 0;
        androidx.databinding.ObservableInt ViewModelFormPhoneHasError = null;
        com.calberio.authentication.ui.profile.phone.ChangePhoneForm viewModelForm = null;

        // 0xff covers bits 0 to 7, the per-value bits plus the view-model and full-refresh bits.
        // With none of them set, nothing is read and every write block below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = full refresh (0x80) | new view model (0x40) | Loading changed (0x1).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Loading
                        ViewModelLoading = viewModel.getLoading();
                    }
                    // Points listener slot 0 at the LiveData just read (null when there is no view
                    // model), so later emissions come back through onFieldChange with id 0.
                    updateLiveDataRegistration(0, ViewModelLoading);


                    if (ViewModelLoading != null) {
                        // read viewModel.Loading.getValue()
                        viewModelLoadingValue = ViewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    // Sets the derived bits 8 to 11 from the loading state.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // 0xce = 0x80 | 0x40 | country (0x2) | hasError (0x4) | number (0x8).
            // viewModel.form.phone is read once here for whichever of the three sub-blocks below
            // run.
            if ((dirtyFlags & 0xceL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.phone
                        viewModelFormPhone = viewModelForm.getPhone();
                    }
                    // 0xc2: country changed, new view model or full refresh.
                    if ((dirtyFlags & 0xc2L) != 0) {



                            if (viewModelFormPhone != null) {
                                // read viewModel.form.phone.country
                                ViewModelFormPhoneCountry = viewModelFormPhone.getCountry();
                            }
                            // Slot 1 follows the country ObservableField, so setting a new country
                            // marks bit 0x2.
                            updateRegistration(1, ViewModelFormPhoneCountry);


                            if (ViewModelFormPhoneCountry != null) {
                                // read viewModel.form.phone.country.get()
                                viewModelFormPhoneCountryGet = ViewModelFormPhoneCountry.get();
                            }


                            // The label needs a Context, taken from the root view. With no country
                            // selected the text stays null.
                            if (viewModelFormPhoneCountryGet != null) {
                                // read viewModel.form.phone.country.get().getLabel(getRoot().getContext())
                                viewModelFormPhoneCountryGetLabelGetRootGetContext = viewModelFormPhoneCountryGet.getLabel(getRoot().getContext());
                            }
                    }
                    // 0xc4: hasError changed, new view model or full refresh. If the chain is
                    // broken, the int stays 0.
                    if ((dirtyFlags & 0xc4L) != 0) {


                            if (viewModelFormPhone != null) {
                                // read viewModel.form.phone.hasError
                                ViewModelFormPhoneHasError = viewModelFormPhone.getHasError();
                            }
                            updateRegistration(2, ViewModelFormPhoneHasError);


                            if (ViewModelFormPhoneHasError != null) {
                                // read viewModel.form.phone.hasError.get()
                                viewModelFormPhoneHasErrorGet = ViewModelFormPhoneHasError.get();
                            }
                    }
                    // 0xc8: number changed, new view model or full refresh.
                    if ((dirtyFlags & 0xc8L) != 0) {


                            if (viewModelFormPhone != null) {
                                // read viewModel.form.phone.number
                                ViewModelFormPhoneNumber = viewModelFormPhone.getNumber();
                            }
                            // Slot 3 follows the number field, so edits written by
                            // phoneInputandroidTextAttrChanged also mark bit 0x8 and trigger
                            // another pass.
                            updateRegistration(3, ViewModelFormPhoneNumber);


                            if (ViewModelFormPhoneNumber != null) {
                                // read viewModel.form.phone.number.get()
                                viewModelFormPhoneNumberGet = ViewModelFormPhoneNumber.get();
                            }
                    }
            }
            // 0xd0: errorMessage changed, new view model or full refresh. With no view model or no
            // value, null is passed to setInputMode.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        ViewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(4, ViewModelErrorMessage);


                    if (ViewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageValue = ViewModelErrorMessage.getValue();
                    }
            }
            // 0xe0: workingText changed, new view model or full refresh. The Integer may stay null
            // and is passed on as is.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.workingText
                        ViewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(5, ViewModelWorkingText);


                    if (ViewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextValue = ViewModelWorkingText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The click listener and text watcher are attached only when flag 0x80 is set, so they
            // are set up again only after invalidateAll, not after every change.
            this.btnResetSubmit.setOnClickListener(mCallback9);
            // Only the after-change hook is given, and it is the inverse listener that writes
            // edits back into viewModel.form.phone.number.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The label computed in the 0xc2 block, or null when any link of the chain is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeInput, viewModelFormPhoneCountryGetLabelGetRootGetContext);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The error value from the 0xd0 block goes to a project adapter, which receives null
            // when there is no message.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both visibilities come from the same Loading read, so the waiting view and the group
            // are never shown together.
            this.mboundView11.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Stores the text on the included binding; it reaches its views when executeBindingsOn
            // runs below.
            this.mboundView11.setText(viewModelWorkingTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter leaves the field alone when the text already matches, which ends the
            // round trip that starts when the inverse listener writes the user's edit back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFormPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // hasError is passed as a plain int; 0 is used when the phone item or its
            // ObservableInt is missing.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.phoneInputLayout, viewModelFormPhoneHasErrorGet);
        }
        // Runs the included binding's pending work in the same pass, so the visibility and text
        // set above show up together.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;



        // sourceId is not checked because only mCallback9 (id 1) routes here. mViewModel is read
        // once into a local, and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestCode();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text and walks viewModel, form, phone and number, stopping silently at
        // the first null. The set call notifies the number field, which marks bit 0x8 through
        // onFieldChange and schedules a pass that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone.number.get()
            //         is viewModel.form.phone.number.set((java.lang.String) callbackArg_0)
            java.lang.String phoneInputandroidTextAttrGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.phone.number != null
            boolean viewModelFormPhoneNumberJavaLangObjectNull = false;
            // viewModel.form.phone.number
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneNumber = null;
            // viewModel.form.phone
            com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;
            // viewModel.form
            com.calberio.authentication.ui.profile.phone.ChangePhoneForm viewModelForm = null;
            // viewModel
            com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;



            phoneInputandroidTextAttrGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.form
                viewModelForm = viewModel.getForm();

                viewModelFormPhoneNumberJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormPhoneNumberJavaLangObjectNull) {


                    // read viewModel.form.phone
                    viewModelFormPhone = viewModelForm.getPhone();

                    viewModelFormPhoneNumberJavaLangObjectNull = (viewModelFormPhone) != (null);
                    if (viewModelFormPhoneNumberJavaLangObjectNull) {


                        // read viewModel.form.phone.number
                        viewModelFormPhoneNumber = viewModelFormPhone.getNumber();

                        viewModelFormPhoneNumberJavaLangObjectNull = (viewModelFormPhoneNumber) != (null);
                        if (viewModelFormPhoneNumberJavaLangObjectNull) {



                            viewModelFormPhoneNumber.set(phoneInputandroidTextAttrGet);
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Loading
        flag 1 (0x2L): viewModel.form.phone.country
        flag 2 (0x4L): viewModel.form.phone.hasError
        flag 3 (0x8L): viewModel.form.phone.number
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.workingText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.Loading.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): friendly!viewModel.Loading
        flag 11 (0x800L): friendly!viewModel.Loading
    flag mapping end*/
}
