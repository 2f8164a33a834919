/*
 * Binds a password-reset form layout to ResetPasswordViewModel in both directions. Forward:
 * setting the view model, or a change in one of five observed values, sets bits in mDirtyFlags.
 * The five are the loading, error message and working text LiveData, the password content
 * ObservableField and the hasError ObservableInt. executeBindings then reads what is dirty,
 * re-registers observers and updates the views and the nested waiting-view binding. Backward:
 * edits in the password input flow through passwordInputandroidTextAttrChanged into the form's
 * content field. Submit clicks reach doReset through mCallback10 and _internalCallbackOnClick.
 * Both listeners are installed only on a full-invalidation pass.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationResetPasswordFragmentBindingImpl extends AuthenticationResetPasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. Slot 1, the inner ConstraintLayout, hosts the included waiting layout,
        // whose binding sits at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {7},
            new int[] {R.layout.authentication_waiting_view});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions are found by id and placed at indexes 8 to 13.
        sViewsWithIds.put(R.id.rootScrollView, 8);
        sViewsWithIds.put(R.id.form_header, 9);
        sViewsWithIds.put(R.id.main_form, 10);
        sViewsWithIds.put(R.id.guideline_start, 11);
        sViewsWithIds.put(R.id.guideline_end, 12);
        sViewsWithIds.put(R.id.reset_help, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.password.content.get()
            //         is viewModel.form.password.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.form
            com.calberio.authentication.ui.password.ResetPasswordForm viewModelForm = null;
            // viewModel.form.password
            com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
            // viewModel.form.password.content
            ObservableField<java.lang.String> viewModelFormPasswordContent = null;
            // viewModel
            com.calberio.authentication.ui.password.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.password != null
            boolean viewModelFormPasswordJavaLangObjectNull = false;
            // viewModel.form.password.content != null
            boolean viewModelFormPasswordContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel was copied to a local first, so one consistent model is walked even if
            // setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormPassword = viewModelForm.getPassword();

                    viewModelFormPasswordJavaLangObjectNull = (viewModelFormPassword) != (null);
                    if (viewModelFormPasswordJavaLangObjectNull) {


                        viewModelFormPasswordContent = viewModelFormPassword.getContent();

                        viewModelFormPasswordContentJavaLangObjectNull = (viewModelFormPasswordContent) != (null);
                        if (viewModelFormPasswordContentJavaLangObjectNull) {




                            viewModelFormPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    public AuthenticationResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index map: 0 root layout, 1 inner layout, 2 group, 3 input layout, 4 edit text, 5 error
        // text, 6 button, 7 included binding, 8 to 13 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable slots, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            );
        // Marker tags are cleared on the bound views now held in fields; the root gets this
        // binding as its tag.
        this.btnResetSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordError.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6. Every mask tested in executeBindings contains it, including the
                // 0x40-only block that installs the click listener and text watcher.
                mDirtyFlags = 0x40L;
        }
        // The nested binding is invalidated too, since executeBindingsOn at the end of each pass
        // runs it.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has dirty bits or the nested binding still has
            // work.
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
        // Only the viewModel variable is accepted. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.password.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data mask but not in the 0x40 listener block. A new model therefore
            // re-reads all values and leaves the installed listeners as they are.
            mDirtyFlags |= 0x20L;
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
        // Slot ids match the registration calls: 0 loading, 1 password content, 2 hasError, 3
        // error message, 4 working text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPasswordContent((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPasswordHasError((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only the whole-object change id sets the bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPasswordContent(ObservableField<java.lang.String> ViewModelFormPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPasswordHasError(ObservableInt ViewModelFormPasswordHasError, int fieldId) {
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
            // The flags are copied and cleared in one locked step, so changes arriving during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFormPasswordHint = 0;
        java.lang.Integer viewModelWorkingText1 = null;
        com.calberio.authentication.ui.password.ResetPasswordForm viewModelForm = null;
        com.calberio.authentication.ui.password.ResetPasswordViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFormPasswordContentGet = null;
        int viewModelFormPasswordHasErrorGet = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage1 = null;
        ObservableField<java.lang.String> viewModelFormPasswordContent = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessage = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
        ObservableInt viewModelFormPasswordHasError = null;

        // 0x7f covers flags 0 to 6.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading, viewModel and full invalidation. The value is read through
            // safeUnbox, so null counts as not loading.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);

                    updateLiveDataRegistration(0, viewModelLoading);


                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);


                    // These bits are set only in the local copy, and no mask used later in this
                    // method tests them.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelLoadingGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x66 joins the content, hasError, viewModel and full-invalidation bits. The form and
            // its password item are read once here and shared by the three sub-blocks below.
            if ((dirtyFlags & 0x66L) != 0) {

                    // read viewModel.form
                    viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);

                    // read viewModel.form.password
                    viewModelFormPassword = ((viewModelForm != null) ? viewModelForm.getPassword() : null);

                // 0x62 re-reads the content when it changed, the model changed, or on full
                // invalidation.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.form.password.content
                        viewModelFormPasswordContent = ((viewModelFormPassword != null) ? viewModelFormPassword.getContent() : null);

                        // Observable types use updateRegistration, while the LiveData slots use
                        // updateLiveDataRegistration. A null argument drops the old observer.
                        updateRegistration(1, viewModelFormPasswordContent);


                        if (viewModelFormPasswordContent != null) {
                            // read viewModel.form.password.content.get()
                            viewModelFormPasswordContentGet = viewModelFormPasswordContent.get();
                        }
                }
                // 0x64 re-reads hasError on the same triggers. A null field leaves the value at 0.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.form.password.hasError
                        viewModelFormPasswordHasError = ((viewModelFormPassword != null) ? viewModelFormPassword.getHasError() : null);

                        updateRegistration(2, viewModelFormPasswordHasError);


                        if (viewModelFormPasswordHasError != null) {
                            // read viewModel.form.password.hasError.get()
                            viewModelFormPasswordHasErrorGet = viewModelFormPasswordHasError.get();
                        }
                }
                // The hint is a plain getter with no slot of its own. A changed hint shows only
                // after setViewModel or invalidateAll sets 0x20 or 0x40.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModelFormPassword != null) {
                            // read viewModel.form.password.hint
                            viewModelFormPasswordHint = viewModelFormPassword.getHint();
                        }
                }
            }
            // 0x68 is errorMessage, viewModel and full invalidation. A null LiveData leaves the
            // error null.
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewModel.errorMessage
                    viewModelErrorMessage1 = ((viewModel != null) ? viewModel.getErrorMessage() : null);

                    updateLiveDataRegistration(3, viewModelErrorMessage1);


                    if (viewModelErrorMessage1 != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessage = viewModelErrorMessage1.getValue();
                    }
            }
            // 0x70 is workingText, viewModel and full invalidation. A null LiveData leaves the
            // Integer null.
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewModel.workingText
                    viewModelWorkingText = ((viewModel != null) ? viewModel.getWorkingText() : null);

                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingText1 = viewModelWorkingText.getValue();
                    }
            }
        }
        // Tests only the full-invalidation bit. Example: after setViewModel, flags hold 0x20, so
        // 0x20 & 0x40 is 0 and the listeners are not installed again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnResetSubmit.setOnClickListener(mCallback10);
            // The before, on and after callbacks are null, so only the inverse listener reacts to
            // typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        // Loading true shows the waiting view and hides the group; false or null does the reverse.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The text goes to the nested binding, which runs in the executeBindingsOn call at the
            // end.
            this.mboundView11.setText(viewModelWorkingText1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.passwordError, viewModelErrorMessage);
        }
        // Writes the model's text into the input. An edit flows out through the inverse listener
        // and back in here on the next pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelFormPasswordContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The project adapter receives the hint as the int read from the password item, 0 when
            // that item is null.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The hasError int, 0 when absent, goes to the project adapter on the input layout.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorGet);
        }
        // Runs the nested binding in the same pass, after its visibility and text are set.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.password.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback10 is the only callback. A click while the view
        // model is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.doReset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.password.content
        flag 2 (0x4L): viewModel.form.password.hasError
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.workingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loading.getValue()
        flag 8 (0x100L): viewModel.loading.getValue()
        flag 9 (0x200L): safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
