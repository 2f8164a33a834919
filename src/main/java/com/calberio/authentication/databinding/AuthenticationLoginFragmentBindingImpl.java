/*
 * Keeps a login screen's views in step with a LoginViewModel. executeBindings reads the view
 * model's loading flag, error message, working text and username and password form items, then
 * pushes them into the inputs, the form card, the error label and an included waiting view. Each
 * observable it reads is registered under a slot number from 0 to 6. A change to one comes back
 * through onFieldChange, which sets the matching bit in mDirtyFlags so the next pass recomputes
 * only what depends on it. Bit 0x80 marks a new view model and bit 0x100 a full refresh, and every
 * update mask contains both. Two inverse listeners copy typed text back into the form's content
 * fields, and a click on the submit button calls doLogin.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationLoginFragmentBindingImpl extends AuthenticationLoginFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 13 slots that mapBindings fills, so the include below can name its
        // target slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Declares that the view in slot 0, the root, contains one include of the waiting-view
        // layout, whose binding is stored in slot 8 rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] { R.layout.authentication_waiting_view});
        // Views that carry an ID but no binding expression get slots 9 to 12, so they still reach
        // the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_end, 11);
        sViewsWithIds.put(R.id.btn_reset_password, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included waiting view; its root visibility and text are driven from here, and
     * it is invalidated and executed along with this binding.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView01;
    /**
     * Built once in the constructor and attached to the submit button only on a full refresh; it
     * routes clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public AuthenticationLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 13-element array indexed by the
        // slot numbers used in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AuthenticationLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, matching cases 0 to 6 in onFieldChange; the view
        // arguments must follow the base constructor's parameter order, which is why the indices
        // jump around.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            );
        // Clears the tag mapBindings used to locate each bound view.
        this.btnLoginSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Ties the included binding to this one so that it follows this binding's rebind
        // scheduling.
        setContainedBinding(this.mboundView01);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Run last so that the first executeBindings takes every branch, once all fields and the
        // click callback exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x100 is part of every mask in
                // executeBindings and so already implies any bits that were pending.
                mDirtyFlags = 0x100L;
        }
        // The included view is refreshed too; otherwise a full invalidate would leave its text
        // stale.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included waiting view counts as pending for this binding as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which lets a caller tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask, so the next pass rereads every field from the new
            // view model and moves each observer registration onto its observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a rebind rather than running one now, so several setters in a row share a
        // single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers get the same lifecycle owner as
        // this binding's.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; slot n maps to dirty bit 1 << n, for example slot 4, errorMessage, sets
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormUsernameHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 5 :
                return onChangeViewModelFormUsernameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot changes nothing and returns false, so no rebind is scheduled.
        return false;
    }
    /**
     * Only whole-value notifications, with fieldId BR._all, mark the slot dirty; any other fieldId
     * returns false. The other six handlers follow the same pattern with their own bit.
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
    private boolean onChangeViewModelFormPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormUsernameHasError(androidx.databinding.ObservableInt ViewModelFormUsernameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPasswordHasError(androidx.databinding.ObservableInt ViewModelFormPasswordHasError, int fieldId) {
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
    private boolean onChangeViewModelFormUsernameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormUsernameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read block below uses a mask that covers the write block using its result, so a
        // write never sees a default left over from a skipped read.
        java.lang.String viewModelFormPasswordContentGet = null;
        int viewModelLoadingUnboxLibBoolGetDataIsLoadingVisibleGONEVISIBLE = 0;
        java.lang.Integer viewModelWorkingTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        int viewModelFormPasswordHasErrorGet = 0;
        java.lang.String viewModelFormUsernameContentGet = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingUnboxLibBoolGetDataIsLoadingInvisibleVISIBLEGONE = 0;
        int viewModelFormUsernameHasErrorGet = 0;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormUsername = null;
        com.calberio.authentication.ui.login.LoginUserForm viewModelForm = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGet = null;
        // Copied once so a setViewModel on another thread cannot switch view models partway
        // through the pass.
        com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
        int viewModelFormUsernameHintGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
        int viewModelFormPasswordHintGet = 0;
        boolean viewModelLoadingUnboxViewModel = false;
        androidx.databinding.ObservableInt viewModelFormPasswordHasError = null;
        boolean viewModelLoadingUnboxLibBoolGetDataIsLoading = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormUsernameContent = null;
        androidx.databinding.ObservableInt viewModelFormUsernameHasError = null;

        // 0x1ff covers flags 0 to 8; if none is set, every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is loading, a new view model or a full refresh.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    // Re-registering slot 0 moves the observer to whatever LiveData was just read;
                    // a null view model passes null and leaves the slot with nothing to observe.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingUnboxViewModel = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelLoadingUnboxViewModel) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // safeUnbox turns a missing view model or a null LiveData value into false. For
                // example, when loading is true the form card becomes GONE and the waiting view
                // VISIBLE, and when it is false or null the reverse.
                viewModelLoadingUnboxLibBoolGetDataIsLoading = viewModelLoadingUnboxViewModel;
                // the form is hidden while loading
                viewModelLoadingUnboxLibBoolGetDataIsLoadingVisibleGONEVISIBLE = ((viewModelLoadingUnboxLibBoolGetDataIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // the waiting view is shown while loading
                viewModelLoadingUnboxLibBoolGetDataIsLoadingInvisibleVISIBLEGONE = ((viewModelLoadingUnboxLibBoolGetDataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The form object itself is not observed; it is reread whenever any of its children's
            // flags (0x2, 0x4, 0x8, 0x20) or a new view model makes it needed.
            if ((dirtyFlags & 0x1aeL) != 0) {


                    // read viewModel.form
                    viewModelForm = viewModel != null ? viewModel.getForm() : null;
            }
            // 0x190 is errorMessage, a new view model or a full refresh; the value may be null and
            // is passed on as is.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGet = viewModelErrorMessage != null ? viewModelErrorMessage.getValue() : null;
            }
            // workingText is an Integer that stays null when the view model or its value is
            // missing, and is handed to the included view unchanged.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.workingText
                    viewModelWorkingText = viewModel != null ? viewModel.getWorkingText() : null;
                    updateLiveDataRegistration(6, viewModelWorkingText);


                    // read viewModel.workingText.getValue()
                    viewModelWorkingTextGet = viewModelWorkingText != null ? viewModelWorkingText.getValue() : null;
            }


            // 0x1a4 covers username hasError and content; the username item is also needed by the
            // 0x180 writes, which this mask includes.
            if ((dirtyFlags & 0x1a4L) != 0) {

                    // read viewModel.form.username
                    viewModelFormUsername = viewModelForm != null ? viewModelForm.getUsername() : null;


                // Hints are not observed, so they change only with a new view model or a full
                // refresh.
                if ((dirtyFlags & 0x180L) != 0) {

                        // read viewModel.form.username.hint
                        viewModelFormUsernameHintGet = viewModelFormUsername != null ? viewModelFormUsername.getHint() : 0;
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        // read viewModel.form.username.hasError
                        viewModelFormUsernameHasError = viewModelFormUsername != null ? viewModelFormUsername.getHasError() : null;
                        // Slot 2 ties this ObservableInt to onChangeViewModelFormUsernameHasError
                        // and bit 0x4.
                        updateRegistration(2, viewModelFormUsernameHasError);


                        // read viewModel.form.username.hasError.get()
                        viewModelFormUsernameHasErrorGet = viewModelFormUsernameHasError != null ? viewModelFormUsernameHasError.get() : 0;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModel.form.username.content
                        viewModelFormUsernameContent = viewModelFormUsername != null ? viewModelFormUsername.getContent() : null;
                        // Slot 5 ties the username text to bit 0x20, the same bit that the email
                        // inverse listener triggers when it writes back.
                        updateRegistration(5, viewModelFormUsernameContent);


                        // read viewModel.form.username.content.get()
                        viewModelFormUsernameContentGet = viewModelFormUsernameContent != null ? viewModelFormUsernameContent.get() : null;
                }
            }
            // 0x18a covers password content and hasError plus the two shared bits.
            if ((dirtyFlags & 0x18aL) != 0) {

                    // read viewModel.form.password
                    viewModelFormPassword = viewModelForm != null ? viewModelForm.getPassword() : null;


                if ((dirtyFlags & 0x182L) != 0) {

                        // read viewModel.form.password.content
                        viewModelFormPasswordContent = viewModelFormPassword != null ? viewModelFormPassword.getContent() : null;
                        // Slot 1 ties the password text to bit 0x2.
                        updateRegistration(1, viewModelFormPasswordContent);


                        // read viewModel.form.password.content.get()
                        viewModelFormPasswordContentGet = viewModelFormPasswordContent != null ? viewModelFormPasswordContent.get() : null;
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        // read viewModel.form.password.hasError
                        viewModelFormPasswordHasError = viewModelFormPassword != null ? viewModelFormPassword.getHasError() : null;
                        // Slot 3 ties password hasError to bit 0x8.
                        updateRegistration(3, viewModelFormPasswordHasError);


                        // read viewModel.form.password.hasError.get()
                        viewModelFormPasswordHasErrorGet = viewModelFormPasswordHasError != null ? viewModelFormPasswordHasError.get() : 0;
                }
                if ((dirtyFlags & 0x180L) != 0) {

                        // read viewModel.form.password.hint
                        viewModelFormPasswordHintGet = viewModelFormPassword != null ? viewModelFormPassword.getHint() : 0;
                }
            }
        }
        // Listeners do not depend on view-model values, since the inverse listeners read
        // mViewModel when they fire, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnLoginSubmit.setOnClickListener(mCallback15);
            // Passes only the text-changed inverse listener; the before, on and after callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which stops the loop between this write and the inverse listener that caused it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormUsernameContentGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Receives the whole username FormItem, not one of its fields, so it runs only on a
            // new view model or a full refresh.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.emailInput, viewModelFormUsername);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.emailInputLayout, viewModelFormUsernameHintGet);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The adaptor receives the ObservableInt's current value, 0 when the item or field is
            // null.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormUsernameHasErrorGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The AuthenticationError value, possibly null, is handed straight to the adaptor for
            // the error label.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mainForm.setVisibility(viewModelLoadingUnboxLibBoolGetDataIsLoadingVisibleGONEVISIBLE);
            // Visibility goes on the included layout's root view, not on a field of the included
            // binding.
            this.mboundView01.getRoot().setVisibility(viewModelLoadingUnboxLibBoolGetDataIsLoadingInvisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView01.setText(viewModelWorkingTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelFormPasswordContentGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorGet);
        }
        // Runs the included binding's pending work in this same pass, after its visibility and
        // text are set.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        com.calberio.authentication.ui.login.LoginViewModel mViewModel = this.mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;



        // Clicks are dropped while no view model is set; the source id is not checked because the
        // only callback created here uses id 1.
        mViewModelJavaLangObjectNull = (mViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {



            mViewModel.doLogin();
        }
    }
    /**
     * Called when the email field's text changes; it writes the text into
     * viewModel.form.username.content.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.username.content.get()
            //         is viewModel.form.username.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.form
            com.calberio.authentication.ui.login.LoginUserForm viewModelForm = null;
            // viewModel.form.username.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormUsernameContent = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.form.username
            com.calberio.authentication.ui.common.views.FormItem viewModelFormUsername = null;
            // viewModel.form.username != null
            boolean viewModelFormUsernameJavaLangObjectNull = false;
            // viewModel.form.username.content != null
            boolean viewModelFormUsernameContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Walks view model, form, username item and content field, checking each for null; if
            // any link is missing, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.form
                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // read viewModel.form.username
                    viewModelFormUsername = viewModelForm.getUsername();

                    viewModelFormUsernameJavaLangObjectNull = (viewModelFormUsername) != (null);
                    if (viewModelFormUsernameJavaLangObjectNull) {


                        // read viewModel.form.username.content
                        viewModelFormUsernameContent = viewModelFormUsername.getContent();

                        viewModelFormUsernameContentJavaLangObjectNull = (viewModelFormUsernameContent) != (null);
                        if (viewModelFormUsernameContentJavaLangObjectNull) {




                            // Setting the field notifies slot 5, which schedules a rebind; setText
                            // then finds the same text and leaves the cursor alone.
                            viewModelFormUsernameContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Mirror of the email listener for the password field, writing into
     * viewModel.form.password.content and so raising bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.password.content.get()
            //         is viewModel.form.password.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.form.password
            com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
            // viewModel.form.password != null
            boolean viewModelFormPasswordJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.login.LoginUserForm viewModelForm = null;
            // viewModel.form.password.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
            // viewModel
            com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.password.content != null
            boolean viewModelFormPasswordContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.form
                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // read viewModel.form.password
                    viewModelFormPassword = viewModelForm.getPassword();

                    viewModelFormPasswordJavaLangObjectNull = (viewModelFormPassword) != (null);
                    if (viewModelFormPasswordJavaLangObjectNull) {


                        // read viewModel.form.password.content
                        viewModelFormPasswordContent = viewModelFormPassword.getContent();

                        viewModelFormPasswordContentJavaLangObjectNull = (viewModelFormPasswordContent) != (null);
                        if (viewModelFormPasswordContentJavaLangObjectNull) {




                            // Reached only when the whole chain from the view model to the content
                            // field is non-null.
                            viewModelFormPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.password.content
        flag 2 (0x4L): viewModel.form.username.hasError
        flag 3 (0x8L): viewModel.form.password.hasError
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.form.username.content
        flag 6 (0x40L): viewModel.workingText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.loading is false
        flag 10 (0x400L): viewModel.loading is true
        flag 11 (0x800L): viewModel.loading is false
        flag 12 (0x1000L): viewModel.loading is true
    flag mapping end*/
}
