/*
 * Binds a password-reset-link screen to a ResetPasswordLinkViewModel: observable state flows into
 * the views, typed email text flows back into the model, and the submit button calls doReset. Each
 * observed source owns one of five local field slots and one dirty bit; onFieldChange sets that
 * bit, setViewModel sets 0x20, and invalidateAll sets 0x40. executeBindings takes and clears the
 * bits under a lock, re-reads only expressions whose mask meets them, then writes to the views.
 * The included waiting-view binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel;

/**
 * Implementing the listener interface lets the button's click listener route clicks back into
 * _internalCallbackOnClick.
 */
public class AuthenticationForgetPasswordFragmentBindingImpl extends AuthenticationForgetPasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that only need a field reference, with no bound expression, to their slots
     * in the bindings array; slots 8 to 13 match the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, the same count passed to mapBindings; slots 0 to 7 hold the views with
        // bound expressions and the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 8);
        sViewsWithIds.put(R.id.form_header, 9);
        sViewsWithIds.put(R.id.main_form, 10);
        sViewsWithIds.put(R.id.guideline_start, 11);
        sViewsWithIds.put(R.id.guideline_end, 12);
        sViewsWithIds.put(R.id.reset_help, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1 that holds the included waiting view, per the setIncludes call below.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding for the included waiting-view layout at slot 7; it is shown while loading and
     * receives the working text.
     */
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group at slot 2 whose visibility is always the opposite of the waiting view's, so the form
     * hides while loading.
     */
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the email field: the text watcher set up in executeBindings calls this
        // on each change, and it copies the field's current text into
        // viewModel.form.email.content.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content
            //         is viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.form.email.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel.form
            com.calberio.authentication.ui.password.linkreset.ChangePasswordForm viewModelForm = null;
            // viewModel
            ResetPasswordLinkViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.email.content != null
            boolean viewModelFormEmailContentJavaLangObjectNull = false;

            // Each link is null-checked in turn; if the view model, its form, the email item or
            // its content field is null, the typed text is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {

                    viewModelFormEmail = viewModelForm.getEmail();

                    viewModelFormEmailJavaLangObjectNull = (viewModelFormEmail) != (null);
                    if (viewModelFormEmailJavaLangObjectNull) {

                        viewModelFormEmailContent = viewModelFormEmail.getContent();

                        viewModelFormEmailContentJavaLangObjectNull = (viewModelFormEmailContent) != (null);
                        if (viewModelFormEmailContentJavaLangObjectNull) {

                            // Setting the field notifies slot 1, which sets bit 0x2 and pushes the
                            // same text back into emailInput on the next pass.
                            viewModelFormEmailContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x40 before
     * any pass. Bits 0x1 to 0x10 follow slots 0 to 4, 0x20 marks a new view model and 0x40 a full
     * invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListeners for the variables
    private final android.view.View.OnClickListener mCallback2;

    static {
        // Declares one include of authentication_waiting_view inside the view at slot 1, with its
        // binding stored at slot 7.
        sIncludes.setIncludes(1
                , new String[] {"authentication_waiting_view"}
                , new int[] {7}
                , new int[] {R.layout.authentication_waiting_view});
    }

    /**
     * mapBindings walks the root view once and fills the 14-slot array with views and the
     * include's binding; the private constructor then unpacks that array.
     */
    public AuthenticationForgetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationForgetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one per observed source handled in onFieldChange; the super
        // constructor stores the cast views in its public fields.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            );
        // Clears the tag each bound view carried from its layout now that mapBindings has placed
        // it in its slot; setRootTag below ties this binding to the root view.
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first pass attaches the listeners and reads every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated too, so its own expressions are re-read on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included waiting view still has changes that have not
            // been applied.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ResetPasswordLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new view model re-reads all expressions and
            // moves each registration slot to the new model's sources.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's viewModel property, then schedules a pass instead
        // of running one immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the include so that both bindings are tied to it.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot: 0 loading, 1 email content, 2 email hasError, 3
        // errorMessage, 4 workingText; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFormEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormEmailHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit and returns true; a change reported
        // under a single property id is ignored and returns false. The four handlers below follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormEmailContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEmailHasError(androidx.databinding.ObservableInt ViewModelFormEmailHasError, int fieldId) {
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
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so changes that arrive during this pass set new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        java.lang.String viewModelFormEmailContentGet = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGetValueInt0 = false;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
        androidx.databinding.ObservableInt viewModelFormEmailHasError = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        com.calberio.authentication.ui.password.linkreset.ChangePasswordForm viewModelForm = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
        int viewModelFormEmailHasErrorGet = 0;
        com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel viewModel = mViewModel;
        int viewModelFormEmailHint = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;

        // Nothing is read unless a bit from 0x1 to 0x40 is set. Unread locals keep their defaults,
        // and each write block below tests the same mask as its read, so those defaults are never
        // applied.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is the loading bit 0x1 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current loading LiveData in place of any earlier one;
                    // with no view model it passes null and stops observing.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // safeUnbox turns a null or unset loading value into false, which shows the form
                // and hides the waiting view. For example, loading becomes true, slot 0 sets 0x1,
                // 0x1 & 0x61 is nonzero, so the waiting view gets VISIBLE and the group gets GONE,
                // while 0x1 & 0x66 is zero and the email field is left alone.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingGetValueInt0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValueInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The form and email item are read when any email expression is dirty (0x66 covers
            // content 0x2, hasError 0x4, 0x20 and 0x40). They are not registered for change
            // notice, so replacing them inside the view model shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }

                    if (viewModelForm != null) {
                        // read viewModel.form.email
                        viewModelFormEmail = viewModelForm.getEmail();
                    }

                if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModelFormEmail != null) {
                                // read viewModel.form.email.content
                                viewModelFormEmailContent = viewModelFormEmail.getContent();
                            }
                            // Slot 1 now observes the current content field, the same field the
                            // inverse listener writes to.
                            updateRegistration(1, viewModelFormEmailContent);

                            if (viewModelFormEmailContent != null) {
                                // read viewModel.form.email.content.get()
                                viewModelFormEmailContentGet = viewModelFormEmailContent.get();
                            }
                }
                // The hint is not observed, so it is only re-read for a new view model or a full
                // invalidation (mask 0x60).
                if ((dirtyFlags & 0x60L) != 0) {

                            if (viewModelFormEmail != null) {
                                // read viewModel.form.email.hint
                                viewModelFormEmailHint = viewModelFormEmail.getHint();
                            }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModelFormEmail != null) {
                                // read viewModel.form.email.hasError
                                viewModelFormEmailHasError = viewModelFormEmail.getHasError();
                            }
                            // Slot 2 observes hasError; its int goes to setErrorMessage, and it is
                            // 0 when any link in the chain is null.
                            updateRegistration(2, viewModelFormEmailHasError);

                            if (viewModelFormEmailHasError != null) {
                                // read viewModel.form.email.hasError.get()
                                viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                            }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Slot 3 follows errorMessage; a null LiveData or an unset value passes null
                    // to setInputMode.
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
                    // Slot 4 follows workingText; the Integer may be null and is passed unchanged
                    // to the include.
                    updateLiveDataRegistration(4, viewModelWorkingText);

                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidation, so the same button listener and text
        // watcher stay in place across ordinary passes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnResetSubmit.setOnClickListener(mCallback2);
            // Only the inverse listener is passed; the three text-change callbacks are null, so a
            // typed change just triggers the write-back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Pushes the model's text into the field; after a write-back from the inverse listener
            // this receives the same string the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.emailInputLayout, viewModelFormEmailHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // loginError follows the current errorMessage value, including null when there is no
            // view model or no value yet.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        // Both visibilities come from one loading value with opposite choices, so exactly one of
        // the waiting view and the form group is shown.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        // Runs the include's pending bindings last, after this pass has set its text.
        executeBindingsOn(mboundView11);
    }

    /**
     * Click entry for mCallback2; sourceId is not checked because this binding creates only one
     * such callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the click is ignored; otherwise it starts the reset through
        // doReset.
        if (viewModelJavaLangObjectNull) {

            viewModel.doReset();
        }
    }
}
