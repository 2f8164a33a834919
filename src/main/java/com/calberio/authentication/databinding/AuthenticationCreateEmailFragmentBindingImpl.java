/*
 * Binds the email step of a registration screen to a RegistrationViewModel. The email text flows
 * both ways through the email content ObservableField. The email hasError value feeds the input
 * layout, errorMessage feeds the error label, and loading swaps the form card for an included
 * waiting view whose text comes from workingText. Each observable source has a local slot from 0
 * to 4, and its change handler sets one bit in mDirtyFlags; setViewModel sets bit 0x20 and
 * invalidateAll sets 0x40. executeBindings then takes and clears those bits and reapplies only the
 * view updates whose masks they hit, while a button click calls next on the view model.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Implements the click Listener so that the single click callback built in the constructor lands
 * in _internalCallbackOnClick.
 */
public class AuthenticationCreateEmailFragmentBindingImpl extends AuthenticationCreateEmailFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Twelve binding slots in all; slot 1, the inner ConstraintLayout, hosts the
     * authentication_waiting_view include, and that include's binding lands in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 8 to 11 so they still reach
     * the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {7},
            new int[] {R.layout.authentication_waiting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 8);
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.form_header_hint, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container of the included waiting view; it is held here so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; this class forwards invalidation, lifecycle owner,
     * pending checks and execution to it, and drives its root visibility and text.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits emailInput: it reads the current text and writes it into
        // viewModel.form.email.content, stopping silently at the first null link (view model,
        // form, email or content), so edits made before the model is wired are dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content
            //         is viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.email.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form.email.content != null
            boolean androidxDatabindingObservableFieldViewModelFormEmailContentJavaLangObjectNull = false;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormEmail = viewModelForm.getEmail();

                    viewModelFormEmailJavaLangObjectNull = (viewModelFormEmail) != (null);
                    if (viewModelFormEmailJavaLangObjectNull) {


                        viewModelFormEmailContent = viewModelFormEmail.getContent();

                        androidxDatabindingObservableFieldViewModelFormEmailContentJavaLangObjectNull = (viewModelFormEmailContent) != (null);
                        if (androidxDatabindingObservableFieldViewModelFormEmailContentJavaLangObjectNull) {




                            // When the value differs, setting the field notifies slot 1, which
                            // marks bit 0x2 and schedules a pass that writes the same text back
                            // into emailInput.
                            viewModelFormEmailContent.set(((java.lang.String) callbackArg_0));
                        }
                    }
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root once and fills a 12-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public AuthenticationCreateEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthenticationCreateEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback5 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40 set, so the first executeBindings applies every value and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x40 is in every mask checked in executeBindings (0x61, 0x60, 0x66, 0x64, 0x62,
        // 0x68, 0x70), and it alone gates the listener setup, so this forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included view is invalidated as well, so its own values are reapplied.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit of this binding or of the included one is still waiting for
        // executeBindings.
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
        // Only BR.viewModel is accepted; any other id leaves state untouched and returns false, so
        // callers can tell the value was not applied.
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
            // Bit 0x20 is in every data mask, so a new view model rereads all its sources,
            // including the button text, which only this bit or 0x40 refreshes.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding see that viewModel changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData slots 0, 3 and 4 are observed through this owner; it is passed to the included
        // binding too, so both follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each cast relies on that slot holding the type registered there.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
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
        // Only a whole-object notification (BR._all) counts; it sets bit 0x1 and returns true so
        // that a rebind is scheduled. The other four handlers work the same way with bits 0x2,
        // 0x4, 0x8 and 0x10.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelGetWorkingTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelFormEmailHasErrorGet = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
        int viewModelGetButtonText = 0;
        java.lang.String viewModelFormEmailContentGet = null;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        int overrideViewsViewModelLoadingGetValue = 0;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        java.lang.Boolean viewModelLoadingGetValue1 = null;
        androidx.databinding.ObservableInt viewModelFormEmailHasError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelFormJavaLangObjectNull = false;

        // 0x7f covers bits 0x1 to 0x40; reading values is skipped entirely when none of them is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Loading is reread when its LiveData changed (0x1), the view model was replaced
            // (0x20) or everything was invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Ties slot 0 to the current loading LiveData so that its later changes arrive
                    // at onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // A null LiveData or a null value unboxes to false, which shows the form and
                    // hides the waiting view; with true, mainForm becomes GONE and the waiting
                    // view VISIBLE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue1 = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue1);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                overrideViewsViewModelLoadingGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The button text has no observable slot, so it is read only on bit 0x20 or 0x40,
                // and 0 is used when there is no view model.
                if ((dirtyFlags & 0x60L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel.buttonText
                    viewModelGetButtonText = viewModelJavaLangObjectNull ? viewModel.getButtonText() : 0;
                }
                // Form and email are resolved when either email observable changed. A typed edit
                // sets only 0x2, so 0x66 passes, 0x64 fails and 0x62 passes, and only the content
                // is reread.
                if ((dirtyFlags & 0x66L) != 0) {
                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.form
                            viewModelForm = viewModel.getForm();
                        }
                    // read viewModel.form != null
                    viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                    if (viewModelFormJavaLangObjectNull) {
                        // read viewModel.form.email
                        viewModelFormEmail = viewModelForm.getEmail();
                    }

                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModelFormEmail != null) {
                                // read viewModel.form.email.hasError
                                viewModelFormEmailHasError = viewModelFormEmail.getHasError();
                            }
                            // Ties slot 2 to the current hasError ObservableInt; if the email item
                            // is missing, the value stays 0.
                            updateRegistration(2, viewModelFormEmailHasError);


                            if (viewModelFormEmailHasError != null) {
                                // read viewModel.form.email.hasError.get()
                                viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                            }
                    }
                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModelFormEmail != null) {
                                // read viewModel.form.email.content
                                viewModelFormEmailContent = viewModelFormEmail.getContent();
                            }
                            // Ties slot 1 to the content field, which the inverse listener also
                            // writes to; a missing link leaves the text null.
                            updateRegistration(1, viewModelFormEmailContent);


                            if (viewModelFormEmailContent != null) {
                                // read viewModel.form.email.content.get()
                                viewModelFormEmailContentGet = viewModelFormEmailContent.get();
                            }
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        // Slot 3 follows errorMessage; a null LiveData or a null value passes null
                        // on to setInputMode.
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
                        // Slot 4 follows workingText; the Integer may stay null and is handed to
                        // the waiting view as it is.
                        updateLiveDataRegistration(4, viewModelWorkingText);


                        if (viewModelWorkingText != null) {
                            // read viewModel.workingText.getValue()
                            viewModelGetWorkingTextValue = viewModelWorkingText.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full pass (0x40), so a new view model keeps the
            // same click callback and text watcher.
            this.btnResetSubmit.setOnClickListener(mCallback5);
            // Only the after-change hook is set, to run emailInputandroidTextAttrChanged and push
            // typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnResetSubmit.setText(viewModelGetButtonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The two visibilities are always opposite, so exactly one of the form card and the
            // waiting view is shown.
            this.mainForm.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView11.getRoot().setVisibility(overrideViewsViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView11.setText(viewModelGetWorkingTextValue);
        }
        // The included binding runs after this one, so the text and visibility set above are
        // applied in this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set do nothing; sourceId is not checked because only one
        // callback exists.
        if (viewModelJavaLangObjectNull) {


            viewModel.next();
        }
    }
}
