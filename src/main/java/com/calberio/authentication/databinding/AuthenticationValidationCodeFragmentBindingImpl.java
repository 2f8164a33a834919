/*
 * Binds the validation-code form to a RegistrationViewModel. It mirrors the loading, error-message
 * and working-text LiveData and the code field's observable content and error state into views. It
 * sends two button clicks to next and resendCode, and it writes typed text back into the form.
 * Each observable has a local field id from 0 to 4 and a dirty bit from 0x1 to 0x10, the view
 * model uses 0x20, and a full refresh uses 0x40. Change callbacks and setViewModel only set bits
 * and request a rebind; executeBindings reads, registers and applies every source whose bits are
 * set and then runs the included waiting view.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationValidationCodeFragmentBindingImpl extends AuthenticationValidationCodeFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the array that mapBindings fills: the waiting-view layout included
        // inside the view in slot 1 has its binding stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {9},
            new int[] {R.layout.authentication_waiting_view});
        // These views have ids but no expressions, so they take the trailing slots 10 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 10);
        sViewsWithIds.put(R.id.main_form, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * This is the included waiting-view binding from slot 9. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it, so it refreshes along with this
     * binding.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public AuthenticationValidationCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationValidationCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the local ids 0 to 4 used by the registration calls in
        // executeBindings and by the onFieldChange switch.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.btnResendSubmit.setTag(null);
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[9];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.txtHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.calberio.authentication.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // The constructor ends with a full invalidation so that the first pass attaches the
        // listeners and sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own hits every mask in executeBindings, because each mask includes
                // it.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so its own views are also refreshed on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if this binding's bits are set or the included child still has
        // work.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included child on the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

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

    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every source is read through the view model, so each mask in executeBindings
            // includes 0x20, and a new view model makes all of them be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the source was registered under in executeBindings (see the
        // list at the end of the class); an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormCodeHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all marks the source dirty, and a true result asks the base
     * class to schedule a rebind; the next four handlers follow the same pattern with their own
     * bit.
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
    private boolean onChangeViewModelFormCodeHasError(androidx.databinding.ObservableInt ViewModelFormCodeHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCodeContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.loading.getValue()
        java.lang.Boolean viewModelLoadingGetValue = null;
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel.workingText
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        // viewModel.errorMessage
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        // viewModel.errorMessage.getValue()
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        // viewModel.form
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        // viewModel.form.media
        int viewModelFormMedia = 0;
        // viewModel.workingText.getValue()
        java.lang.Integer viewModelWorkingTextGetValue = null;
        // viewModel.form.code
        com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
        // viewModel.form.code.hasError
        androidx.databinding.ObservableInt viewModelFormCodeHasError = null;
        // viewModel.form.code.hasError.get()
        int viewModelFormCodeHasErrorGet = 0;
        // viewModelLoadingGetValue??8:0
        int viewModelLoadingGetValueInt8Int0 = 0;
        // viewModel.form.code.content
        androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent = null;
        // viewModelLoadingGetValue??0:8
        int viewModelLoadingGetValueInt0Int8 = 0;
        // viewModel.form.code.content.get()
        java.lang.String viewModelFormCodeContentGet = null;

        // 0x7f covers all seven input bits; if none is set, no source is read and only the child
        // is executed.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering under id 0 replaces whatever was observed under that id, so
                    // after a view model swap only the new loading LiveData is watched.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value counts as not loading.
                    boolean viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    // These higher bits stay in the local copy and are not used again in this
                    // method.
                    if(viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read ViewModelLoadingGetValue??8:0
                    viewModelLoadingGetValueInt8Int0 = (viewModelLoadingSafeUnbox) ? (8) : (0);
                    // read ViewModelLoadingGetValue??0:8
                    viewModelLoadingGetValueInt0Int8 = (viewModelLoadingSafeUnbox) ? (0) : (8);
            }

            // form and code are read once for three consumers: hasError (0x2), content (0x4), and
            // media (0x20 or 0x40 only).
            if ((dirtyFlags & 0x66L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.code
                        viewModelFormCode = viewModelForm.getCode();
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModelFormCode != null) {
                                // read viewModel.form.code.hasError
                                viewModelFormCodeHasError = viewModelFormCode.getHasError();
                            }
                            // The current hasError is registered under id 1; if code is null, null
                            // is passed, and hasErrorGet stays 0.
                            updateRegistration(1, viewModelFormCodeHasError);


                            if (viewModelFormCodeHasError != null) {
                                // read viewModel.form.code.hasError.get()
                                viewModelFormCodeHasErrorGet = viewModelFormCodeHasError.get();
                            }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModelFormCode != null) {
                                // read viewModel.form.code.content
                                viewModelFormCodeContent = viewModelFormCode.getContent();
                            }
                            // The current content is registered under id 2, so edits written by
                            // the inverse listener below mark bit 0x4.
                            updateRegistration(2, viewModelFormCodeContent);


                            if (viewModelFormCodeContent != null) {
                                // read viewModel.form.code.content.get()
                                viewModelFormCodeContentGet = viewModelFormCodeContent.get();
                            }
                    }
                    // media has no observer, so it is read again only when the view model is set
                    // or everything is invalidated.
                    if ((dirtyFlags & 0x60L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.media
                                viewModelFormMedia = viewModelForm.getMedia();
                            }
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listeners and the text watcher are attached only on a full invalidation;
            // setting a new view model does not attach them again.
            this.btnResendSubmit.setOnClickListener(mCallback3);
            this.btnResetSubmit.setOnClickListener(mCallback4);
            // Only the after-change hook is given, and it is the inverse listener that copies
            // typed text into form.code.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The text is the value of form.code.content, or null when any link in the chain from
            // the view model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormCodeContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter receives the int read from hasError, which is 0 when the chain is
            // broken.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormCodeHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The adapter receives the current AuthenticationError, or null when there is none.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both visibilities come from one loading value, so only one of the waiting view and
            // the group shows at a time.
            this.mboundView11.getRoot().setVisibility(viewModelLoadingGetValueInt0Int8);
            this.mboundView2.setVisibility(viewModelLoadingGetValueInt8Int0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The Integer, possibly null, goes to the child's setText, which only marks the child
            // dirty; the executeBindingsOn call below applies it.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // TextView.setText(int) treats the value as a string resource id.
            this.txtHint.setText(viewModelFormMedia);
        }
        // The child runs after this binding has pushed its text in, so the working text shows on
        // the same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;


        // Id 2 comes from mCallback4 on btnResetSubmit and calls next; id 1 comes from mCallback3
        // on btnResendSubmit and calls resendCode. With no view model, the click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.next();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resendCode();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelFormCodeContentGet = viewModelFormCodeContent.get()
            //         is viewModelFormCodeContent.set(callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.form.code.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelFormCodeContent != null
            boolean viewModelFormCodeContentJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.code
            com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
            // viewModel.form.code != null
            boolean viewModelFormCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelFormCode = viewModelForm.getCode();

                    viewModelFormCodeJavaLangObjectNull = (viewModelFormCode) != (null);
                    if (viewModelFormCodeJavaLangObjectNull) {




                        viewModelFormCodeContent = viewModelFormCode.getContent();

                        viewModelFormCodeContentJavaLangObjectNull = (viewModelFormCodeContent) != (null);
                        if (viewModelFormCodeContentJavaLangObjectNull) {




                            // Setting the field notifies its observers, which marks bit 0x4 and
                            // rebinds emailInput with the value it already shows.
                            viewModelFormCodeContent.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    // 0  viewModel.loading
    // 1  viewModel.form.code.hasError
    // 2  viewModel.form.code.content
    // 3  viewModel.errorMessage
    // 4  viewModel.workingText
}
