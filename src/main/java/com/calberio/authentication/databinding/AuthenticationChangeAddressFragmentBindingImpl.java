/*
 * Keeps the views of the change-address form in step with a ChangeAddressViewModel in both
 * directions. Setting the view model, or a change in any observed value, ORs a bit into
 * mDirtyFlags and asks for a rebind. The observed values are each form field's content and
 * hasError, plus the loading, errorMessage and workingText LiveData. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Text typed into the three
 * edit fields flows back through the inverse listeners into the matching FormItem content, and a
 * click on btnConfirm calls viewModel.change(). The included waiting view has its own binding, and
 * each invalidate, pending check, lifecycle-owner change and execute pass is passed on to it.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.authentication.BR;
import com.calberio.authentication.ui.common.views.FormItem;
import com.calberio.authentication.ui.profile.address.ChangeAddressForm;
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel;

/**
 * Implements the callback OnClickListener.Listener interface so that mCallback1 can hand clicks
 * back to _internalCallbackOnClick along with its source id.
 */
public class AuthenticationChangeAddressFragmentBindingImpl extends AuthenticationChangeAddressFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the view in binding slot 1 holds
     * authentication_waiting_view, whose own binding lands in slot 11. The 17 is the total number
     * of binding slots and matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that must be looked up but carry no bound expression to slots 12 to 16 of the
     * bindings array; these views are only handed to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {11},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 13);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 14);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 15);
        sViewsWithIds.put(com.calberio.authentication.R.id.btn_cancel, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * ConstraintLayout in slot 1, which hosts the included waiting view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; it is made a contained binding in the constructor so
     * its rebinds run through this one.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group in slot 2; executeBindings gives it the negation of the loading value that the waiting
     * view gets.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    // writes the edited text back into viewModel.form.city.content
    private InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the text of changePasswordConfirmation changes; that edit field is the one
        // bound to the city item. Each link of the chain is null-checked, so the edit is dropped
        // without error if the view model, form, item or content is missing.
        @Override
        public void onChange() {
            // getTextString gives the view's current text as a String, so the value stored is
            // exactly what was typed, with no trimming.
            String text = TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            ChangeAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ChangeAddressForm form = viewModel.getForm();
                if (form != null) {
                    FormItem city = form.getCity();
                    if (city != null) {
                        ObservableField<String> content = city.getContent();
                        if (content != null) {
                            // Setting the content notifies its observers, which comes back into
                            // this binding as local field 8 (flag 0x100). On the follow-up pass,
                            // TextViewBindingAdapter.setText sees equal text and leaves the edit
                            // field alone, so typing does not loop.
                            content.set(text);
                        }
                    }
                }
            }
        }
    };
    // writes the edited text back into viewModel.form.address.content
    private InverseBindingListener inputAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Same null-checked chain as the city listener, for inputAddress; the write comes back as
        // local field 3 (flag 0x8).
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputAddress);
            ChangeAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ChangeAddressForm form = viewModel.getForm();
                if (form != null) {
                    FormItem address = form.getAddress();
                    if (address != null) {
                        ObservableField<String> content = address.getContent();
                        if (content != null) {
                            content.set(text);
                        }
                    }
                }
            }
        }
    };
    // writes the edited text back into viewModel.form.postalCode.content
    private InverseBindingListener postalCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for postalCode; the write comes back as local field 7 (flag 0x80).
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(postalCode);
            ChangeAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ChangeAddressForm form = viewModel.getForm();
                if (form != null) {
                    FormItem postalCodeItem = form.getPostalCode();
                    if (postalCodeItem != null) {
                        ObservableField<String> content = postalCodeItem.getContent();
                        if (content != null) {
                            content.set(text);
                        }
                    }
                }
            }
        }
    };

    /**
     * One bit per entry in the flag mapping at the end of the class: bits 0 to 8 are the nine
     * observed values, bit 9 the viewModel variable and bit 10 a full refresh. Every read and
     * write is inside synchronized(this), because setters and observer callbacks set bits while
     * executeBindings reads and clears them. The -1 start value is replaced by 0x400 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 17-slot array using the include and id tables;
     * the private constructor then unpacks that array.
     */
    public AuthenticationChangeAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AuthenticationChangeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed up in the order the superclass constructor declares them. The 9 is the
        // number of local observable fields, ids 0 to 8, used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The layout tags were only needed for mapBindings to find these views, so they are
        // cleared.
        this.btnConfirm.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.inputAddress.setTag(null);
        this.inputLayoutAddress.setTag(null);
        this.inputLayoutPostalCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[11];
        // Makes the include a child of this binding, so its rebind requests are handled through
        // this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.postalCode.setTag(null);
        this.stifResetConfirmPassword.setTag(null);
        this.tvError.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Sets bit 10, which drives the one-time listener setup and a complete first pass.
        invalidateAll();
    }

    /**
     * Forces a complete refresh. Every mask tested in executeBindings includes 0x400, so plain
     * assignment is enough and no other bit is needed. The include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is still set here or the include still has bindings of its
     * own to run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.address.ChangeAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 9. Every view-model-dependent mask includes 0x200, so the
     * next pass rereads every path from the new object, and updateRegistration moves the listeners
     * off the old object's observables. With null, every bound value becomes null, 0 or false on
     * that pass.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.address.ChangeAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormPostalCodeHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFormAddressHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormCityHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormAddressContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 6 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFormPostalCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormCityContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all, which is how these observables report, sets bit 0 (postal-code
     * hasError) and returns true; any other field id is ignored.
     */
    private boolean onChangeViewModelFormPostalCodeHasError(androidx.databinding.ObservableInt ViewModelFormPostalCodeHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 1 (0x2), address hasError.
     */
    private boolean onChangeViewModelFormAddressHasError(androidx.databinding.ObservableInt ViewModelFormAddressHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 2 (0x4), city hasError.
     */
    private boolean onChangeViewModelFormCityHasError(androidx.databinding.ObservableInt ViewModelFormCityHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 3 (0x8), address content.
     */
    private boolean onChangeViewModelFormAddressContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormAddressContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 4 (0x10), loading LiveData.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 5 (0x20), errorMessage LiveData.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 6 (0x40), workingText LiveData.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 7 (0x80), postal-code content.
     */
    private boolean onChangeViewModelFormPostalCodeContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPostalCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 8 (0x100), city content.
     */
    private boolean onChangeViewModelFormCityContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormCityContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false, so a missing link anywhere in the view model chain
        // binds a blank value instead of throwing.
        java.lang.String viewModelFormPostalCodeContentGet = null;
        java.lang.String viewModelFormAddressContentGet = null;
        int viewModelFormPostalCodeHasErrorGet = 0;
        int viewModelFormCityHasErrorGet = 0;
        boolean androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValueViewModelFormAddressHasErrorGetBoolean = false;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        java.lang.String viewModelFormCityContentGet = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPostalCode = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        androidx.databinding.ObservableInt viewModelFormCityHasError = null;
        int viewModelFormAddressHasErrorGet = 0;
        com.calberio.authentication.ui.profile.address.ChangeAddressForm viewModelForm = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormAddressContent = null;
        androidx.databinding.ObservableInt viewModelFormAddressHasError = null;
        androidx.databinding.ObservableInt viewModelFormPostalCodeHasError = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormCity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPostalCodeContent = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormAddress = null;
        com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormCityContent = null;
        java.lang.Boolean androidxLifecycleLiveDataBooleanValueViewModelLoadingGetValue = null;
        boolean androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValue = false;

        // 0x7ff covers all eleven bits; with nothing dirty every read is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x78f is every bit that can change something under viewModel.form: the six
            // form-field bits plus bits 9 and 10. For example, an address edit (0x8) enters here,
            // fails 0x681 and 0x704, passes 0x60a, fails 0x602 and reaches only the address
            // content read.
            if ((dirtyFlags & 0x78fL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getForm()
                        viewModelForm = viewModel.getForm();
                    }


                    // 0x681 covers postal-code hasError (0x1) or content (0x80), a new view model,
                    // or a full refresh.
                    if ((dirtyFlags & 0x681L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.postalCode
                                viewModelFormPostalCode = viewModelForm.getPostalCode();
                            }


                            if ((dirtyFlags & 0x601L) != 0) {

                                    if (viewModelFormPostalCode != null) {
                                        // read viewModel.form.postalCode.hasError
                                        viewModelFormPostalCodeHasError = viewModelFormPostalCode.getHasError();
                                    }
                                    // Points local field 0 at the current hasError object and
                                    // drops the listener on any previous one; with a null chain it
                                    // only unregisters.
                                    updateRegistration(0, viewModelFormPostalCodeHasError);


                                    if (viewModelFormPostalCodeHasError != null) {
                                        // read viewModel.form.postalCode.hasError.get()
                                        viewModelFormPostalCodeHasErrorGet = viewModelFormPostalCodeHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x680L) != 0) {

                                    if (viewModelFormPostalCode != null) {
                                        // read viewModel.form.postalCode.content
                                        viewModelFormPostalCodeContent = viewModelFormPostalCode.getContent();
                                    }
                                    // Same re-registration for postal-code content as local field
                                    // 7, so later edits come back as flag 0x80.
                                    updateRegistration(7, viewModelFormPostalCodeContent);


                                    if (viewModelFormPostalCodeContent != null) {
                                        // read viewModel.form.postalCode.content.get()
                                        viewModelFormPostalCodeContentGet = viewModelFormPostalCodeContent.get();
                                    }
                            }
                    }
                    // 0x60a covers address hasError (0x2) or content (0x8), plus bits 9 and 10.
                    if ((dirtyFlags & 0x60aL) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.address
                                viewModelFormAddress = viewModelForm.getAddress();
                            }


                            if ((dirtyFlags & 0x602L) != 0) {

                                    if (viewModelFormAddress != null) {
                                        // read viewModel.form.address.hasError
                                        viewModelFormAddressHasError = viewModelFormAddress.getHasError();
                                    }
                                    updateRegistration(1, viewModelFormAddressHasError);


                                    if (viewModelFormAddressHasError != null) {
                                        // read viewModel.form.address.hasError.get()
                                        viewModelFormAddressHasErrorGet = viewModelFormAddressHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x608L) != 0) {

                                    if (viewModelFormAddress != null) {
                                        // read viewModel.form.address.content
                                        viewModelFormAddressContent = viewModelFormAddress.getContent();
                                    }
                                    updateRegistration(3, viewModelFormAddressContent);


                                    if (viewModelFormAddressContent != null) {
                                        // read viewModel.form.address.content.get()
                                        viewModelFormAddressContentGet = viewModelFormAddressContent.get();
                                    }
                            }
                    }
                    // 0x704 covers city hasError (0x4) or content (0x100), plus bits 9 and 10.
                    if ((dirtyFlags & 0x704L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.city
                                viewModelFormCity = viewModelForm.getCity();
                            }


                            if ((dirtyFlags & 0x604L) != 0) {

                                    if (viewModelFormCity != null) {
                                        // read viewModel.form.city.hasError
                                        viewModelFormCityHasError = viewModelFormCity.getHasError();
                                    }
                                    updateRegistration(2, viewModelFormCityHasError);


                                    if (viewModelFormCityHasError != null) {
                                        // read viewModel.form.city.hasError.get()
                                        viewModelFormCityHasErrorGet = viewModelFormCityHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x700L) != 0) {

                                    if (viewModelFormCity != null) {
                                        // read viewModel.form.city.content
                                        viewModelFormCityContent = viewModelFormCity.getContent();
                                    }
                                    updateRegistration(8, viewModelFormCityContent);


                                    if (viewModelFormCityContent != null) {
                                        // read viewModel.form.city.content.get()
                                        viewModelFormCityContentGet = viewModelFormCityContent.get();
                                    }
                            }
                    }
            }
                // 0x610 covers a change in loading, a new view model or a full refresh.
                if ((dirtyFlags & 0x610L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getLoading()
                            viewModelLoading = viewModel.getLoading();
                        }
                        // LiveData goes through its own registration so that it is observed with
                        // the lifecycle owner.
                        updateLiveDataRegistration(4, viewModelLoading);


                        // safeUnbox below turns a null or unset value into false, so with no
                        // loading value the waiting view gets false and the group gets true. The
                        // long-named second value is only the negation of loading.
                        if (viewModelLoading != null) {
                            // read viewModel.getLoading().getValue()
                            androidxLifecycleLiveDataBooleanValueViewModelLoadingGetValue = viewModelLoading.getValue();
                        }


                        // read androidx.lifecycle.LiveData.booleanValue(viewModel.getLoading().getValue())
                        androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataBooleanValueViewModelLoadingGetValue);
                    // read !androidx.lifecycle.LiveData.booleanValue(viewModel.getLoading().getValue())
                    androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValueViewModelFormAddressHasErrorGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValue);
                }
                // 0x620 covers errorMessage; its current value, possibly null, goes to tvError.
                if ((dirtyFlags & 0x620L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getErrorMessage()
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        updateLiveDataRegistration(5, viewModelErrorMessage);


                        if (viewModelErrorMessage != null) {
                            // read viewModel.getErrorMessage().getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                        }
                }
                // 0x640 covers workingText; the Integer is passed on unchanged, null included.
                if ((dirtyFlags & 0x640L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getWorkingText()
                            viewModelWorkingText = viewModel.getWorkingText();
                        }
                        updateLiveDataRegistration(6, viewModelWorkingText);


                        if (viewModelWorkingText != null) {
                            // read viewModel.getWorkingText().getValue()
                            viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                        }
                }
        }
        // Only on a full refresh (bit 10), which the code shown sets only through invalidateAll.
        // The click listener and the three text watchers are attached here and stay in place.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is supplied, and it pushes typed text into
            // the form.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeandroidTextAttrChanged);
        }
        // 0x700 covers city content; the city text goes into changePasswordConfirmation.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, viewModelFormCityContentGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress, viewModelFormAddressContentGet);
        }
        // The address hasError int is handed unchanged to setErrorMessage for inputLayoutAddress.
        if ((dirtyFlags & 0x602L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.inputLayoutAddress, viewModelFormAddressHasErrorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.inputLayoutPostalCode, viewModelFormPostalCodeHasErrorGet);
        }
        // The include's root and mboundView2 get opposite boolean values from one loading value:
        // true and false while loading is true, the reverse otherwise.
        if ((dirtyFlags & 0x610L) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView11.getRoot(), androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValue);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, androidxLifecycleLiveDataBooleanValueUnboxViewModelLoadingGetValueViewModelFormAddressHasErrorGetBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // workingText reaches the included layout through that binding's own setter.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCode, viewModelFormPostalCodeContentGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // stifResetConfirmPassword is the layout around the city field, so it receives the
            // city hasError value.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.stifResetConfirmPassword, viewModelFormCityHasErrorGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The errorMessage value, an AuthenticationError, goes to setInputMode for tvError.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.tvError, viewModelErrorMessageGetValue);
        }
        // Runs the include's pending bindings after this one's, so values just set on it appear in
        // the same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;



        // btnConfirm is the only click source (id 1), so sourceId is not checked. viewModel was
        // read once into a local, so a concurrent setViewModel cannot null it between the check
        // and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // No arguments are passed; any input comes from the view model's own form, which the
            // inverse listeners keep current.
            viewModel.change();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.form.postalCode.hasError
        flag 1 (0x2L): viewModel.form.address.hasError
        flag 2 (0x4L): viewModel.form.city.hasError
        flag 3 (0x8L): viewModel.form.address.content
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.workingText
        flag 7 (0x80L): viewModel.form.postalCode.content
        flag 8 (0x100L): viewModel.form.city.content
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
