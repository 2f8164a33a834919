/*
 * Binds the phone-entry screen to a RegistrationViewModel. It shows the country label, the phone
 * number with two-way editing, a per-field error state, a general error and the button text, and
 * it swaps the form for an included waiting view while loading. Six observable sources are
 * registered in slots 0 to 5. When one fires, onFieldChange sets its dirty bit and a rebind is
 * scheduled. executeBindings then snapshots mDirtyFlags, re-reads only the groups whose mask meets
 * the snapshot, and pushes those values to the views. User edits flow back through the inverse
 * text listener, and a button click goes through mCallback8 to viewModel.next().
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;

/**
 * Implements the click-callback listener interface so that mCallback8 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class AuthenticationCreatePhoneFragmentBindingImpl extends AuthenticationCreatePhoneFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in this layout. The view at slot 1 hosts the
     * authentication_waiting_view layout, whose binding mapBindings puts in slot 8. The 14 is the
     * total slot count, which must match the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Maps views found by id, not by binding tag, to slots 9 to 13. These numbers must match
        // the indices cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.country_code_input_layout, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header_hint, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the container at slot 1 that hosts the included waiting view. It is referenced only
     * to clear its layout tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * This is the binding of the included waiting view. Its root visibility is always the opposite
     * of mainForm's, and its text follows workingText.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the inverse side of the two-way phone binding. The text watcher attached in
        // executeBindings calls it after each edit. It reads the field text and writes it into
        // viewModel.form.phone.number. If the model, form, phone or number field is null at any
        // step, the edit is dropped. mViewModel is read once into a local so a concurrent
        // setViewModel cannot swap it mid-walk.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone.number
            //         is viewModel.form.phone.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.phone.number
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneNumber = null;
            // viewModel.form.phone
            com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.phone != null
            boolean viewModelFormPhoneJavaLangObjectNull = false;
            // viewModel.form.phone.number != null
            boolean viewModelFormPhoneNumberJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm form = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                form = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (form) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormPhone = form.getPhone();

                    viewModelFormPhoneJavaLangObjectNull = (viewModelFormPhone) != (null);
                    if (viewModelFormPhoneJavaLangObjectNull) {


                        viewModelFormPhoneNumber = viewModelFormPhone.getNumber();

                        viewModelFormPhoneNumberJavaLangObjectNull = (viewModelFormPhoneNumber) != (null);
                        if (viewModelFormPhoneNumberJavaLangObjectNull) {




                            // When the text differs from the stored value, ObservableField.set
                            // notifies the slot-3 listener. That sets 0x8, so the next pass writes
                            // the same text back to phoneInput.
                            viewModelFormPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * Holds pending-change bits, one per source as given in the flag mapping. It starts with all
     * bits set, but the constructor's invalidateAll replaces that with 0x80 at once. Every read
     * and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills the 14 slots, both views and the included
     * binding, before the private constructor assigns them.
     */
    public AuthenticationCreatePhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationCreatePhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that executeBindings registers and
        // onFieldChange dispatches on. The bindings indices must agree with sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Each setTag(null) clears the layout tag that mapBindings matched when it placed that
        // view into its slot.
        this.btnResetSubmit.setTag(null);
        this.countryCodeInput.setTag(null);
        this.loginError.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Attaches the included binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        // Stores this binding as the root's tag, which is where DataBindingUtil.getBinding looks
        // it up.
        setRootTag(root);
        // listeners
        mCallback8 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field and mCallback8 exist before the first full bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone forces a full refresh, because every group mask tested in
                // executeBindings includes it. It is also the only bit that attaches the click
                // listener and text watcher.
                mDirtyFlags = 0x80L;
        }
        // The included waiting view keeps its own dirty bits, so it has to be invalidated
        // separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included binding still has
        // updates to run.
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
     * Returns true only for the viewModel variable id. Any other id leaves the binding unchanged
     * and returns false, so a caller can detect a variable that does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which is in every group mask, so the next pass re-reads each property and
     * re-registers every observer on the new model's objects. Passing null leaves null or zero
     * values: no label, no number, error 0, and the form visible with the waiting view gone.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that its LiveData-based bindings observe the
     * same lifecycle as this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observable slot localFieldId to its handler. Slot numbers match the
     * updateRegistration and updateLiveDataRegistration calls in executeBindings; for example,
     * slot 3 is the phone number field. An unknown slot returns false, so no rebind is requested.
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
     * Each handler below sets exactly one dirty bit, and only when fieldId equals BR._all. It then
     * returns true so a rebind is requested. Any other fieldId is ignored and returns false. Slot
     * 0, loading, maps to 0x1.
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
    /**
     * Slot 1, the country field, maps to 0x2.
     */
    private boolean onChangeViewModelFormPhoneCountry(androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> ViewModelFormPhoneCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the ObservableInt error flag, maps to 0x4.
     */
    private boolean onChangeViewModelFormPhoneHasError(androidx.databinding.ObservableInt ViewModelFormPhoneHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the number field, maps to 0x8. The inverse listener's set() ends up here.
     */
    private boolean onChangeViewModelFormPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to 0x10 and slot 5 (below) maps to 0x20. Both are LiveData, so they only fire
     * while a lifecycle owner is set.
     */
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
     * Copies the dirty bits and clears them under the lock, so a change arriving while views
     * update sets bits for the next pass instead of being lost. It first computes values for each
     * group whose mask meets the snapshot, then applies them to the views in a second phase, and
     * finally runs the included binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelWorkingTextGet = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGet = null;
        int viewModelFormPhoneHasError = 0;
        androidx.databinding.ObservableInt viewModelFormPhoneHasError1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        int viewModelButtonText = 0;
        boolean viewModelLoadingGetBoolean = false;
        androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> viewModelFormPhoneCountry = null;
        java.lang.String viewModelFormPhoneCountryLabelMboundView0Context = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneNumber1 = null;
        java.lang.String viewModelFormPhoneNumberGet = null;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.calberio.authentication.ui.common.views.CountryCode viewModelFormPhoneCountryGet = null;
        com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;

        // 0xff covers the source bits 0x1 to 0x80. If none of them is set, no model value is read
        // at all.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is loading (0x1) plus the model bit (0x40) and the full-refresh bit (0x80). So
            // loading is re-read whenever it fires or whenever the model changes.
            if ((dirtyFlags & 0xc1L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering slot 0 moves the observer to the current model's loading
                // LiveData. A null value removes the registration.
                updateLiveDataRegistration(0, viewModelLoading);


                // A null LiveData or a null value unboxes to false. In that case the form shows
                // and the waiting view stays hidden.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelLoadingGetBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // buttonText comes from a plain getter and is not observed. It is refreshed only on a
            // model change or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }

            // 0xce joins the country, error and number bits with 0x40 and 0x80. Form and phone are
            // walked once here and then shared by the three groups below, so this block must stay
            // ahead of them. Example: a country change sets only 0x2. Since 0x2 & 0xce is nonzero,
            // phone is read, and 0x2 & 0xc2 rebuilds the label. Meanwhile 0x2 & 0xc4 and 0x2 &
            // 0xc8 are both zero, so the error and number are left alone.
            if ((dirtyFlags & 0xceL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.phone
                        viewModelFormPhone = viewModelForm.getPhone();
                    }
            }


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModelFormPhone != null) {
                        // read viewModel.form.phone.country
                        viewModelFormPhoneCountry = viewModelFormPhone.getCountry();
                    }
                    updateRegistration(1, viewModelFormPhoneCountry);


                    if (viewModelFormPhoneCountry != null) {
                        // read viewModel.form.phone.country.get()
                        viewModelFormPhoneCountryGet = viewModelFormPhoneCountry.get();
                    }


                    // getLabel is given the root view's context. A null country leaves the label
                    // null, which then clears countryCodeInput.
                    if (viewModelFormPhoneCountryGet != null) {
                        // read viewModel.form.phone.country.get().getLabel(mboundView0.getContext())
                        viewModelFormPhoneCountryLabelMboundView0Context = viewModelFormPhoneCountryGet.getLabel(getRoot().getContext());
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModelFormPhone != null) {
                        // read viewModel.form.phone.hasError
                        viewModelFormPhoneHasError1 = viewModelFormPhone.getHasError();
                    }
                    // When phone or hasError is null, the error value stays 0.
                    updateRegistration(2, viewModelFormPhoneHasError1);


                    if (viewModelFormPhoneHasError1 != null) {
                        // read viewModel.form.phone.hasError.get()
                        viewModelFormPhoneHasError = viewModelFormPhoneHasError1.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModelFormPhone != null) {
                        // read viewModel.form.phone.number
                        viewModelFormPhoneNumber1 = viewModelFormPhone.getNumber();
                    }
                    // Registering slot 3 is what lets the inverse listener's set() trigger a
                    // rebind of the field text.
                    updateRegistration(3, viewModelFormPhoneNumber1);


                    if (viewModelFormPhoneNumber1 != null) {
                        // read viewModel.form.phone.number.get()
                        viewModelFormPhoneNumberGet = viewModelFormPhoneNumber1.get();
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // errorMessage is LiveData held in slot 4. Its current value may be null.
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGet = viewModelErrorMessage.getValue();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    // workingText is LiveData held in slot 5. Its value may be null until the
                    // model sets it.
                    updateLiveDataRegistration(5, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGet = viewModelWorkingText.getValue();
                    }
            }
        }

        // Only a full refresh attaches the click listener and the text watcher. They are therefore
        // installed once after invalidateAll, not on every pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnResetSubmit.setOnClickListener(mCallback8);
            // Every text change in phoneInput calls phoneInputandroidTextAttrChanged.onChange,
            // which pushes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // setText(int) treats the value as a string resource id.
            this.btnResetSubmit.setText(viewModelButtonText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeInput, viewModelFormPhoneCountryLabelMboundView0Context);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The error value is passed as is, and it is null when there is no model or no current
            // error.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both visibilities come from the same boolean, so exactly one of the two is shown.
            // For example, loading true gives the form GONE and the waiting view VISIBLE.
            this.mainForm.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives the Integer from workingText, which may be null.
            this.mboundView11.setText(viewModelWorkingTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter compares against the current text before setting it. An echo of the
            // user's own edit therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFormPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the integer error flag to setErrorMessage on the layout, with 0 when it is
            // unknown.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.phoneInputLayout, viewModelFormPhoneHasError);
        }
        // Applies the included binding's pending updates in this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback8, id 1, is the only callback. A click calls
        // next() on the model read once into a local. With no model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.next();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.phone.country
        flag 2 (0x4L): viewModel.form.phone.hasError
        flag 3 (0x8L): viewModel.form.phone.number
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.workingText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
