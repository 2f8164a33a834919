/*
 * Binds a two-field password form (password and confirmation) to a RegistrationViewModel in both
 * directions, and swaps the form for an included waiting view while the view model reports
 * loading. Observable changes arrive through onFieldChange, which sets bits in mDirtyFlags, and
 * requestRebind later runs executeBindings. That pass snapshots and clears the bits, re-reads only
 * the view-model paths whose bits are set, re-registers observers on the observables it reads, and
 * writes the values into the views. Text the user types flows back through the two
 * InverseBindingListener fields into the form's ObservableField contents, and a click on the
 * submit button calls next() on the view model. mViewModel is re-read in every listener and every
 * pass, so setViewModel may be called at any time, with null included.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.common.views.FormItem;
import com.calberio.authentication.ui.register.RegisterUserForm;
import com.calberio.authentication.ui.register.RegistrationViewModel;

/**
 * Implements the callback Listener so that the single OnClickListener built in the constructor,
 * with source id 1, routes clicks back into _internalCallbackOnClick.
 */
public class AuthenticationCreatePasswordFragmentBindingImpl extends AuthenticationCreatePasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are mapped from the view tree. Indexes 0 to 7 are the tagged bound views,
        // index 8 is the included waiting view, and 9 to 11 are the id-only views below. The
        // constructor casts each slot by these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the layout at slot 1 (containerLayout), and its binding is
        // stored in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {R.layout.authentication_waiting_view});
        // Views that have ids but no expressions (the header and the two guidelines) are mapped to
        // slots 9, 10 and 11 so the base class still receives references to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_end, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1, the parent of the included waiting view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * Binding of the included layout from slot 8. This binding forwards invalidation,
     * pending-state checks, the lifecycle owner and execution to it.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding waitingView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Copies text typed into the confirmation field into viewModel.form.confirmPassword.content.
     * Each link of that path is null-checked, and the edit is dropped if any link is null, for
     * example before setViewModel has been called. Setting the field fires onFieldChange with
     * local field 1, so the value comes back through executeBindings to setText on the same view.
     */
    private InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registrationViewModel.form.confirmPassword.content
            String changePasswordConfirmationandroidTextString = TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            // registrationViewModel.form
            RegisterUserForm registrationViewModelForm = null;
            // registrationViewModel
            RegistrationViewModel registrationViewModel = AuthenticationCreatePasswordFragmentBindingImpl.this.mViewModel;
            // registrationViewModel.form.confirmPassword
            FormItem registrationViewModelFormConfirmPassword = null;
            // registrationViewModel.form.confirmPassword.content
            ObservableField<java.lang.String> registrationViewModelFormConfirmPasswordContent = null;
            // registrationViewModel != null
            boolean registrationViewModelJavaLangObjectNull = false;
            // registrationViewModel.form != null
            boolean registrationViewModelFormJavaLangObjectNull = false;
            // registrationViewModel.form.confirmPassword != null
            boolean registrationViewModelFormConfirmPasswordJavaLangObjectNull = false;
            // registrationViewModel.form.confirmPassword.content != null
            boolean registrationViewModelFormConfirmPasswordContentJavaLangObjectNull = false;



            registrationViewModelJavaLangObjectNull = (registrationViewModel) != (null);
            if (registrationViewModelJavaLangObjectNull) {


                registrationViewModelForm = registrationViewModel.getForm();

                registrationViewModelFormJavaLangObjectNull = (registrationViewModelForm) != (null);
                if (registrationViewModelFormJavaLangObjectNull) {


                    registrationViewModelFormConfirmPassword = registrationViewModelForm.getConfirmPassword();

                    registrationViewModelFormConfirmPasswordJavaLangObjectNull = (registrationViewModelFormConfirmPassword) != (null);
                    if (registrationViewModelFormConfirmPasswordJavaLangObjectNull) {




                        registrationViewModelFormConfirmPasswordContent = registrationViewModelFormConfirmPassword.getContent();

                        registrationViewModelFormConfirmPasswordContentJavaLangObjectNull = (registrationViewModelFormConfirmPasswordContent) != (null);
                        if (registrationViewModelFormConfirmPasswordContentJavaLangObjectNull) {




                            registrationViewModelFormConfirmPasswordContent.set(((String) (changePasswordConfirmationandroidTextString)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same path as the confirmation listener, but for passwordInput and
     * viewModel.form.password.content, which is local field 2.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registrationViewModel.form.password.content
            String passwordInputandroidTextString = TextViewBindingAdapter.getTextString(passwordInput);
            // registrationViewModel.form
            RegisterUserForm registrationViewModelForm = null;
            // registrationViewModel
            RegistrationViewModel registrationViewModel = AuthenticationCreatePasswordFragmentBindingImpl.this.mViewModel;
            // registrationViewModel.form.password
            FormItem registrationViewModelFormPassword = null;
            // registrationViewModel.form.password.content
            ObservableField<java.lang.String> registrationViewModelFormPasswordContent = null;
            // registrationViewModel != null
            boolean registrationViewModelJavaLangObjectNull = false;
            // registrationViewModel.form != null
            boolean registrationViewModelFormJavaLangObjectNull = false;
            // registrationViewModel.form.password != null
            boolean registrationViewModelFormPasswordJavaLangObjectNull = false;
            // registrationViewModel.form.password.content != null
            boolean registrationViewModelFormPasswordContentJavaLangObjectNull = false;



            registrationViewModelJavaLangObjectNull = (registrationViewModel) != (null);
            if (registrationViewModelJavaLangObjectNull) {


                registrationViewModelForm = registrationViewModel.getForm();

                registrationViewModelFormJavaLangObjectNull = (registrationViewModelForm) != (null);
                if (registrationViewModelFormJavaLangObjectNull) {


                    registrationViewModelFormPassword = registrationViewModelForm.getPassword();

                    registrationViewModelFormPasswordJavaLangObjectNull = (registrationViewModelFormPassword) != (null);
                    if (registrationViewModelFormPasswordJavaLangObjectNull) {




                        registrationViewModelFormPasswordContent = registrationViewModelFormPassword.getContent();

                        registrationViewModelFormPasswordContentJavaLangObjectNull = (registrationViewModelFormPasswordContent) != (null);
                        if (registrationViewModelFormPasswordContentJavaLangObjectNull) {




                            registrationViewModelFormPasswordContent.set(((String) (passwordInputandroidTextString)));
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root once, using the include and id tables, and fills a 12-element
     * array that the private constructor then unpacks.
     */
    public AuthenticationCreatePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthenticationCreatePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable local fields, matching cases 0 to 5 in onFieldChange and
        // dirty flags 0x1 to 0x20. The view arguments must follow the base class constructor's
        // parameter order.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the binding tags left on the bound views, now that the views are held in fields.
        this.btnLoginSubmit.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.confirmPasswordInputLayout.setTag(null);
        this.mainForm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.waitingView = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.waitingView);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        callback = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass. invalidateAll leaves only flag 0x80 set, and every mask in
        // executeBindings includes that bit, so every value is read and every view is written
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x80 rather than ORing them in. This is enough because each
        // group's mask includes 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, because executeBindingsOn at the end of
        // executeBindings only runs work that is already pending there.
        waitingView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included waiting view still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false without changing state. A
     * non-null value that is not a RegistrationViewModel throws ClassCastException at the cast.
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
     * The owner is also passed to the included binding. LiveData registered through
     * updateLiveDataRegistration is observed only while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        waitingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the slots passed to updateRegistration and updateLiveDataRegistration in
     * executeBindings: 0 loading, 1 confirm content, 2 password content, 3 password hasError, 4
     * confirm hasError, 5 workingText. Returning false for an unknown id tells the base class that
     * no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormConfirmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFormConfirmPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what LiveData updates and
     * ObservableField/ObservableInt set() report, marks bit 0x1 and returns true. A change of any
     * single property id is ignored and requests no rebind.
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
     * Same rule as onChangeViewModelLoading, but it marks 0x2 so the confirmation text is re-read
     * and re-set.
     */
    private boolean onChangeViewModelFormConfirmPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormConfirmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it marks 0x4 so the password text is re-read and re-set.
     */
    private boolean onChangeViewModelFormPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it marks 0x8 so only the password error state is re-read.
     */
    private boolean onChangeViewModelFormPasswordHasError(androidx.databinding.ObservableInt ViewModelFormPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it marks 0x10 so only the confirmation error state is re-read.
     */
    private boolean onChangeViewModelFormConfirmPasswordHasError(androidx.databinding.ObservableInt ViewModelFormConfirmPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, but it marks 0x20 so the waiting view's text is re-read.
     */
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
     * Does not compare with the current view model. Every call, even with the same instance or
     * null, sets 0x40, which every mask except the initial-binding-only one includes, so on the
     * next pass all paths are re-read and all observers re-registered.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what reach the views when the view model or any link
        // of a path is null. For example, a null form leaves both hints at 0 and both texts null.
        java.lang.String registrationViewModelFormConfirmPasswordContentJavaLangStringViewModelFormConfirmPasswordContentGet = null;
        androidx.databinding.ObservableInt registrationViewModelFormPasswordHasError = null;
        androidx.databinding.ObservableField<java.lang.String> registrationViewModelFormPasswordContent = null;
        com.calberio.authentication.ui.register.RegisterUserForm registrationViewModelForm = null;
        int mainFormJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.Integer integerViewModelWorkingTextGetValue = null;
        androidx.databinding.ObservableInt registrationViewModelFormConfirmPasswordHasError = null;
        java.lang.String registrationViewModelFormPasswordContentJavaLangStringViewModelFormPasswordContentGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        int mainFormJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelButtonText = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> registrationViewModelFormConfirmPasswordContent = null;
        boolean viewModelLoadingJavaLangObjectNull = false;
        FormItem registrationViewModelFormConfirmPassword = null;
        int viewModelFormConfirmPasswordHasErrorInt0 = 0;
        int viewModelFormPasswordHasErrorInt0 = 0;
        FormItem registrationViewModelFormPassword = null;
        int viewModelFormConfirmPasswordHint = 0;
        int viewModelFormPasswordHint = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;

        // 0xff covers flags 0 to 7, which are all the source bits. The higher bits are only ever
        // set inside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is loading (0x1), viewModel (0x40) or initial binding (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                    // Points slot 0 at the current loading LiveData, replacing any earlier
                    // observer. It is called even with null, so a LiveData that is gone stops
                    // being observed.
                    updateLiveDataRegistration(0, viewModelLoading);


                // safeUnbox below turns a null LiveData or a null value into false, so an unset
                // loading state shows the form.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // read ViewModel.loading.getValue()
                viewModelLoadingJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoadingJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read ViewModel.loading.getValue() ? View.GONE : View.VISIBLE
                mainFormJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelLoadingJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                mainFormJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // buttonText and the two hints are plain values, not observables. They are re-read
            // only when the view model is set (0x40) or on the first pass (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }

            // 0xde groups every bit that needs viewModel.form: 0x2, 0x4, 0x8 and 0x10, plus 0x40
            // and 0x80. Example: a change to password hasError alone gives 0x8. That value passes
            // 0xde, 0xcc and 0xc8 but fails 0xd2 and 0xc4, so only that ObservableInt is re-read,
            // and only setErrorMessage on passwordInputLayout runs.
            if ((dirtyFlags & 0xdeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        registrationViewModelForm = viewModel.getForm();
                    }


                // 0xd2 covers the bits that need form.confirmPassword: its content (0x2) or its
                // hasError (0x10), plus 0x40 and 0x80.
                if ((dirtyFlags & 0xd2L) != 0) {


                        if (registrationViewModelForm != null) {
                            // read viewModel.form.confirmPassword
                            registrationViewModelFormConfirmPassword = registrationViewModelForm.getConfirmPassword();
                        }


                    // 0xc2 covers confirmation content only, plus the view-model and initial bits.
                    if ((dirtyFlags & 0xc2L) != 0) {


                                if (registrationViewModelFormConfirmPassword != null) {
                                    // read viewModel.form.confirmPassword.content
                                    registrationViewModelFormConfirmPasswordContent = registrationViewModelFormConfirmPassword.getContent();
                                }
                        // Slot 1 now observes the current content field, so a replaced
                        // ObservableField is no longer watched.
                        updateRegistration(1, registrationViewModelFormConfirmPasswordContent);


                                if (registrationViewModelFormConfirmPasswordContent != null) {
                                    // read viewModel.form.confirmPassword.content.get()
                                    registrationViewModelFormConfirmPasswordContentJavaLangStringViewModelFormConfirmPasswordContentGet = registrationViewModelFormConfirmPasswordContent.get();
                                }
                    }
                    // 0xd0 covers the confirmation hasError change (0x10), plus the view-model and
                    // initial bits.
                    if ((dirtyFlags & 0xd0L) != 0) {


                                if (registrationViewModelFormConfirmPassword != null) {
                                    // read viewModel.form.confirmPassword.hasError
                                    registrationViewModelFormConfirmPasswordHasError = registrationViewModelFormConfirmPassword.getHasError();
                                }
                        // Re-points slot 4 at the current hasError ObservableInt. If it is null,
                        // the error value stays 0.
                        updateRegistration(4, registrationViewModelFormConfirmPasswordHasError);


                                if (registrationViewModelFormConfirmPasswordHasError != null) {
                                    // read viewModel.form.confirmPassword.hasError.get()
                                    viewModelFormConfirmPasswordHasErrorInt0 = registrationViewModelFormConfirmPasswordHasError.get();
                                }
                    }

                    // The hint is not observed, so it refreshes only with 0x40 or 0x80.
                    if ((dirtyFlags & 0xc0L) != 0) {

                                if (registrationViewModelFormConfirmPassword != null) {
                                    // read viewModel.form.confirmPassword.hint
                                    viewModelFormConfirmPasswordHint = registrationViewModelFormConfirmPassword.getHint();
                                }
                    }
                }
                // 0xcc covers the bits that need form.password: its content (0x4) or its hasError
                // (0x8), plus 0x40 and 0x80.
                if ((dirtyFlags & 0xccL) != 0) {


                        if (registrationViewModelForm != null) {
                            // read viewModel.form.password
                            registrationViewModelFormPassword = registrationViewModelForm.getPassword();
                        }


                    // 0xc4 covers password content only, plus the view-model and initial bits.
                    if ((dirtyFlags & 0xc4L) != 0) {


                                if (registrationViewModelFormPassword != null) {
                                    // read viewModel.form.password.content
                                    registrationViewModelFormPasswordContent = registrationViewModelFormPassword.getContent();
                                }
                        // Re-points slot 2 at the current password content field.
                        updateRegistration(2, registrationViewModelFormPasswordContent);


                                if (registrationViewModelFormPasswordContent != null) {
                                    // read viewModel.form.password.content.get()
                                    registrationViewModelFormPasswordContentJavaLangStringViewModelFormPasswordContentGet = registrationViewModelFormPasswordContent.get();
                                }
                    }
                    // 0xc8 covers the password hasError change (0x8), plus the view-model and
                    // initial bits.
                    if ((dirtyFlags & 0xc8L) != 0) {


                                if (registrationViewModelFormPassword != null) {
                                    // read viewModel.form.password.hasError
                                    registrationViewModelFormPasswordHasError = registrationViewModelFormPassword.getHasError();
                                }
                        // Re-points slot 3 at the current password hasError ObservableInt.
                        updateRegistration(3, registrationViewModelFormPasswordHasError);


                                if (registrationViewModelFormPasswordHasError != null) {
                                    // read viewModel.form.password.hasError.get()
                                    viewModelFormPasswordHasErrorInt0 = registrationViewModelFormPasswordHasError.get();
                                }
                    }

                    // Like the confirmation hint, this is read only when the view model changes or
                    // on the first pass.
                    if ((dirtyFlags & 0xc0L) != 0) {

                                if (registrationViewModelFormPassword != null) {
                                    // read viewModel.form.password.hint
                                    viewModelFormPasswordHint = registrationViewModelFormPassword.getHint();
                                }
                    }
                }
            }
            // 0xe0 covers workingText (0x20), plus the view-model and initial bits. The LiveData
            // is registered in slot 5, and its Integer value may stay null.
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.workingText
                            viewModelWorkingText = viewModel.getWorkingText();
                        }
                updateLiveDataRegistration(5, viewModelWorkingText);


                if (viewModelWorkingText != null) {
                    // read viewModel.workingText.getValue()
                    integerViewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                }
            }
        }
        // Writes use the same masks as the reads above, so each view is set only from values
        // computed in this pass. When loading is true, mainForm is GONE and the waiting view's
        // root is VISIBLE. When loading is false or null, it is the reverse.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mainForm.setVisibility(mainFormJavaLangObjectNullViewGONEViewVISIBLE);
            this.waitingView.getRoot().setVisibility(mainFormJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Runs only on the first pass. The click listener and both text watchers are attached
        // once, because the listener objects never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnLoginSubmit.setOnClickListener(callback);
            // Only the inverse listener is given, so each text change in the view calls its
            // onChange and updates the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , passwordInputandroidTextAttrChanged);
        }
        // Button text and hints are passed as ints, exactly as read. With no view model they are
        // 0.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnLoginSubmit.setText(viewModelButtonText);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.confirmPasswordInputLayout, viewModelFormConfirmPasswordHint);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHint);
        }
        // Runs on a confirmation content change, a view-model change or the first pass. It writes
        // the string read above, which is null if any link was null.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, registrationViewModelFormConfirmPasswordContentJavaLangStringViewModelFormConfirmPasswordContentGet);
        }
        // The ObservableInt value is passed to the error adapter, and it is 0 when the path is
        // null.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.confirmPasswordInputLayout, viewModelFormConfirmPasswordHasErrorInt0);
        }
        // Passes the Integer as read, which is null when the view model, the LiveData or its value
        // is null.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.waitingView.setText(integerViewModelWorkingTextGetValue);
        }
        // Same as the confirmation text, but for the password field and bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, registrationViewModelFormPasswordContentJavaLangStringViewModelFormPasswordContentGet);
        }
        // Same as the confirmation error, but for passwordInputLayout and bit 0x8.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorInt0);
        }
        // Runs the included binding's pending work after this binding's own writes, in the same
        // pass.
        executeBindingsOn(waitingView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. Clicks while no view model is
        // set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.next();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.confirmPassword.content
        flag 2 (0x4L): viewModel.form.password.content
        flag 3 (0x8L): viewModel.form.password.hasError
        flag 4 (0x10L): viewModel.form.confirmPassword.hasError
        flag 5 (0x20L): viewModel.workingText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): viewModel.loading is false
        flag 9 (0x200L): viewModel.loading is true
        flag 10 (0x400L): viewModel.loading is false
        flag 11 (0x800L): viewModel.loading is true
    flag mapping end*/
}
