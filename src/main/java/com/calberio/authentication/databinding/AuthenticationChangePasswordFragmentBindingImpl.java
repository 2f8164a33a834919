/*
 * Binds a change-password form to a view model and a handler through a dirty-bit mask. Setters and
 * observable callbacks only set bits and request a rebind, so several changes collapse into one
 * pass of executeBindings. That pass reads only the model paths whose bits are set, re-registers
 * listeners on whatever observables it finds, and then applies text, error levels, visibility and
 * click listeners to the views. Three inverse listeners copy typed text back into the form's
 * observable contents. An included waiting view is invalidated, given the lifecycle owner and
 * rebound together with this binding.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Implements the callback Listener so that the confirm button's listener, created in the
 * constructor with id 1, reports clicks back to _internalCallbackOnClick.
 */
public class AuthenticationChangePasswordFragmentBindingImpl extends AuthenticationChangePasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included in this one. The mapping step uses it to inflate the included
     * layout's binding into its slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound expressions. Mapping places them at indices 13 to 16, so
     * the base constructor can still receive the header, both guidelines and the card.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 17 slots, the same count passed to mapBindings. Slot 1, the inner
        // ConstraintLayout, includes the waiting view layout, and its binding lands at index 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {12},
            new int[] {R.layout.authentication_waiting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 13);
        sViewsWithIds.put(R.id.main_form, 14);
        sViewsWithIds.put(R.id.guideline_start, 15);
        sViewsWithIds.put(R.id.guideline_end, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container that holds the included waiting view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Child binding for the waiting view; executeBindings sets its root visibility and its text.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group whose visibility is always the opposite of the waiting view's: it is hidden while
     * loading is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Listener for the confirm button. The id 1 it carries returns as sourceId on a click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Maps the inflated root into a 17-slot array, using the include and id tables above, then
     * passes that array to the private constructor.
     */
    public AuthenticationChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The value 9 is the number of observable slots, one for each id from 0 to 8 that
     * updateRegistration and updateLiveDataRegistration use below. The array index picked for each
     * view must match the parameter order of the abstract parent's constructor.
     */
    private AuthenticationChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clearing the tags removes the marker each bound view carried for mapping, so the views
        // keep no tag from the mapping step.
        this.btnResetPasswordCancel.setTag(null);
        this.btnResetPasswordConfirm.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.changePasswordCurrent.setTag(null);
        this.changePasswordNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Index 12 holds the binding for the included layout, not a view, as set up in sIncludes.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[12];
        // Registers the included binding as a child of this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.stifResetConfirmPassword.setTag(null);
        this.stifResetCurrentPassword.setTag(null);
        this.stifResetNewPassword.setTag(null);
        this.tvError.setTag(null);
        // Ties the root view to this binding, so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Field initializers have already run, so mDirtyFlags first holds all ones. This call
        // narrows it to bit 11 alone, which every mask in executeBindings includes, so the first
        // pass binds everything, including the one-time listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800), which still forces a full pass, because every mask tested in
     * executeBindings contains it. For example, 0xc02 is 0x800 | 0x400 | 0x2. The included binding
     * is invalidated as well, so it also rebinds in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any local bit is set or if the included binding has work pending. The lock
     * guards the read against setters that run on other threads.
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
     * Routes a variable by its BR id to the typed setter. Any other id returns false, so callers
     * can tell that the variable does not belong to this layout. A value of the wrong type for a
     * known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.calberio.authentication.ui.profile.password.ChangePasswordHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 9 (0x200) and requests a rebind. Only the cancel button
     * depends on the handler, through mask 0xa00. A null handler is accepted and clears the cancel
     * listener on the next pass.
     */
    public void setHandler(@Nullable com.calberio.authentication.ui.profile.password.ChangePasswordHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 10 (0x400). That bit appears in every mask that reads
     * the model, so all derived values are read again and every observable registration moves to
     * the new model's objects. A null model leaves the defaults: null text, error level 0 and
     * loading false.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the owner to the included binding too. LiveData registered through
     * updateLiveDataRegistration receives updates only while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives changes from registered observables. localFieldId is the id given at registration,
     * and each case sets the matching dirty bit listed in the flag mapping. A true result makes
     * the base class schedule a rebind. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormNewPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormConfirmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormNewPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormConfirmPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFormOldPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFormOldPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 8 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is BR._all, which an ObservableField reports when set is
     * called. Any other fieldId is ignored and returns false. Each handler below follows the same
     * pattern with its own bit.
     */
    private boolean onChangeViewModelFormNewPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormNewPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormConfirmPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormConfirmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormNewPasswordHasError(androidx.databinding.ObservableInt ViewModelFormNewPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormConfirmPasswordHasError(androidx.databinding.ObservableInt ViewModelFormConfirmPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive here under id 4 and set bit 4. That bit drives both the waiting
     * view's visibility and the form group's visibility.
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
    private boolean onChangeViewModelFormOldPasswordHasError(androidx.databinding.ObservableInt ViewModelFormOldPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormOldPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormOldPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the mask and clears it under the lock. A change that arrives during the
     * pass therefore sets fresh bits for the next pass and is not lost. Values are read first and
     * applied to the views only after the reads finish. Any path that is not read keeps the
     * default of its local.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelFormOldPasswordContent = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormNewPassword = null;
        int viewModelFormNewPasswordHasErrorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormNewPasswordContent = null;
        android.view.View.OnClickListener handlerGetCancel = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        java.lang.Integer viewModelWorkingTextValue = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelFormNewPasswordContentGet = null;
        com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormOldPassword = null;
        int viewModelFormOldPasswordHasErrorGet = 0;
        int viewModelFormConfirmPasswordHasErrorGet = 0;
        java.lang.String viewModelFormOldPasswordContentGet = null;
        com.calberio.authentication.ui.profile.password.ChangePasswordHandler handler = mHandler;
        int viewModelLoadingViewGoneViewVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        androidx.databinding.ObservableInt viewModelFormConfirmPasswordHasError = null;
        boolean viewModelLoadingGetValue = false;
        com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
        int viewModelLoadingViewVisibleViewGone = 0;
        androidx.databinding.ObservableInt viewModelFormNewPasswordHasError = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGet = null;
        androidx.databinding.ObservableInt viewModelFormOldPasswordHasError = null;
        java.lang.String viewModelFormConfirmPasswordContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;

        // Mask 0xa00 is the handler's bit 9 plus the full-pass bit 11.
        if ((dirtyFlags & 0xa00L) != 0) {



                if (handler != null) {
                    // read handler::getCancel
                    handlerGetCancel = handler.getCancel();
                }
        }
        // Mask 0xdff covers bits 0 to 8, 10 and 11, which are all the bits that depend on the view
        // model. Only a change to the handler alone skips this block.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Mask 0xc6f is bits 0, 1, 2, 3, 5 and 6 plus bits 10 and 11. Any change to a form
            // observable fetches the form once here, shared by all three items below.
            if ((dirtyFlags & 0xc6fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                // Mask 0xc0a covers the confirmation item's content (bit 1) and its error (bit 3).
                // The nested masks narrow further: 0xc02 is for content only and 0xc08 is for the
                // error only.
                if ((dirtyFlags & 0xc0aL) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.confirmPassword
                            viewModelFormConfirmPassword = viewModelForm.getConfirmPassword();
                        }


                    if ((dirtyFlags & 0xc02L) != 0) {

                            if (viewModelFormConfirmPassword != null) {
                                // read viewModel.form.confirmPassword.content
                                viewModelFormConfirmPasswordContent = viewModelFormConfirmPassword.getContent();
                            }
                        // Runs even when the field is null. Id 1 then moves to the current content
                        // field, or is dropped, so a field left from a replaced model no longer
                        // triggers rebinds. A later set on the current field reaches case 1 of
                        // onFieldChange.
                        updateRegistration(1, viewModelFormConfirmPasswordContent);


                            if (viewModelFormConfirmPasswordContent != null) {
                                // read viewModel.form.confirmPassword.content.get()
                                viewModelFormConfirmPasswordContentGet = viewModelFormConfirmPasswordContent.get();
                            }
                    }
                    if ((dirtyFlags & 0xc08L) != 0) {

                            if (viewModelFormConfirmPassword != null) {
                                // read viewModel.form.confirmPassword.hasError
                                viewModelFormConfirmPasswordHasError = viewModelFormConfirmPassword.getHasError();
                            }
                        // Id 3 follows the confirmation item's error level in the same way. When
                        // the item is missing, the value stays 0.
                        updateRegistration(3, viewModelFormConfirmPasswordHasError);


                            if (viewModelFormConfirmPasswordHasError != null) {
                                // read viewModel.form.confirmPassword.hasError.get()
                                viewModelFormConfirmPasswordHasErrorGet = viewModelFormConfirmPasswordHasError.get();
                            }
                    }
                }
                // Mask 0xc60 covers the current-password item's error (bit 5) and content (bit 6).
                if ((dirtyFlags & 0xc60L) != 0) {


                        if (viewModelForm != null) {
                            // read viewModel.form.oldPassword
                            viewModelFormOldPassword = viewModelForm.getOldPassword();
                        }


                    if ((dirtyFlags & 0xc20L) != 0) {

                            if (viewModelFormOldPassword != null) {
                                // read viewModel.form.oldPassword.hasError
                                viewModelFormOldPasswordHasError = viewModelFormOldPassword.getHasError();
                            }
                        // Id 5 follows the current-password error level, and id 6 below follows
                        // its content.
                        updateRegistration(5, viewModelFormOldPasswordHasError);


                            if (viewModelFormOldPasswordHasError != null) {
                                // read viewModel.form.oldPassword.hasError.get()
                                viewModelFormOldPasswordHasErrorGet = viewModelFormOldPasswordHasError.get();
                            }
                    }
                    if ((dirtyFlags & 0xc40L) != 0) {

                            if (viewModelFormOldPassword != null) {
                                // read viewModel.form.oldPassword.content
                                viewModelFormOldPasswordContent = viewModelFormOldPassword.getContent();
                            }
                        updateRegistration(6, viewModelFormOldPasswordContent);


                            if (viewModelFormOldPasswordContent != null) {
                                // read viewModel.form.oldPassword.content.get()
                                viewModelFormOldPasswordContentGet = viewModelFormOldPasswordContent.get();
                            }
                    }
                }
                // Mask 0xc05 covers the new-password item's content (bit 0) and error (bit 2).
                if ((dirtyFlags & 0xc05L) != 0) {


                        if (viewModelForm != null) {
                            // read viewModel.form.newPassword
                            viewModelFormNewPassword = viewModelForm.getNewPassword();
                        }


                    if ((dirtyFlags & 0xc01L) != 0) {

                            if (viewModelFormNewPassword != null) {
                                // read viewModel.form.newPassword.content
                                viewModelFormNewPasswordContent = viewModelFormNewPassword.getContent();
                            }
                        // Id 0 follows the new-password content, and id 2 below follows its error
                        // level.
                        updateRegistration(0, viewModelFormNewPasswordContent);


                            if (viewModelFormNewPasswordContent != null) {
                                // read viewModel.form.newPassword.content.get()
                                viewModelFormNewPasswordContentGet = viewModelFormNewPasswordContent.get();
                            }
                    }
                    if ((dirtyFlags & 0xc04L) != 0) {

                            if (viewModelFormNewPassword != null) {
                                // read viewModel.form.newPassword.hasError
                                viewModelFormNewPasswordHasError = viewModelFormNewPassword.getHasError();
                            }
                        updateRegistration(2, viewModelFormNewPasswordHasError);


                            if (viewModelFormNewPasswordHasError != null) {
                                // read viewModel.form.newPassword.hasError.get()
                                viewModelFormNewPasswordHasErrorGet = viewModelFormNewPasswordHasError.get();
                            }
                    }
                }
            }
            // Mask 0xc10 covers loading (bit 4) together with a model change or a full pass.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                // Registers the loading LiveData under id 4. It is observed only while a lifecycle
                // owner is set.
                updateLiveDataRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = safeUnbox(viewModelLoading.getValue());
                    }

                // Sets bits 12 to 15 on the local copy only, which records the branch of the
                // loading condition that was taken. The shared mask is not touched.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModelLoadingGetValue ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVisibleViewGone = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModelLoadingGetValue ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGoneViewVisible = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xc80 covers the error message (bit 7). The value read is null when the model
            // or the LiveData is missing or has no value.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateLiveDataRegistration(7, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGet = viewModelErrorMessage.getValue();
                    }
            }
            // Mask 0xd00 covers the working text (bit 8). The Integer read stays null when the
            // LiveData is missing or empty.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                updateLiveDataRegistration(8, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa00L) != 0) {
            // Runs on a handler change or a full pass. If the handler is null, or getCancel
            // returns null, the listener is set to null and the button has no click action.
            this.btnResetPasswordCancel.setOnClickListener(handlerGetCancel);
        }
        // Runs only on a full pass (bit 11). The confirm callback and the three inverse listeners
        // are fixed objects, so attaching them once is enough; a later invalidateAll attaches them
        // again.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnResetPasswordConfirm.setOnClickListener(mCallback6);
            // Each watcher uses only its after-change slot. That slot fires the inverse listener,
            // which writes the typed text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordCurrentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordNewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Writes from the model to the view. setText leaves the view unchanged when the text
            // is equal, so the echo of a user's own edit does not reset the cursor or start a
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, viewModelFormConfirmPasswordContentGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordCurrent, viewModelFormOldPasswordContentGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordNew, viewModelFormNewPasswordContentGet);
        }
        // Both visibilities come from the one loading value, so they always change together.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVisibleViewGone);
            this.mboundView2.setVisibility(viewModelLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Hands the working-text value to the included binding. It may be null.
            this.mboundView11.setText(viewModelWorkingTextValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Each input layout receives its item's error level. The level is 0 when the item or
            // its observable is missing.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(stifResetConfirmPassword, viewModelFormConfirmPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(stifResetCurrentPassword, viewModelFormOldPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(stifResetNewPassword, viewModelFormNewPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Passes the error value, which may be null, to tvError through setInputMode.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(tvError, viewModelErrorMessageGet);
        }
        // Runs the included binding's pending work after this binding's own, so the text just set
        // on it is applied in the same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
        // sourceId is not checked, because the confirm button's listener is the only callback. A
        // click with no view model set does nothing.
        if (viewModel != null) {
            viewModel.change();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the confirmation field's text and walks viewModel.form.confirmPassword.content,
        // with a null check at each step. If any link is missing, the edit is dropped without
        // error. Otherwise set fires onFieldChange case 1, which schedules a setText with the same
        // text.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.confirmPassword.content.get()
            //         is viewModel.form.confirmPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            // localize variables for thread safety
            // viewModel.form.confirmPassword != null
            boolean viewModelFormConfirmPasswordJavaLangObjectNull = false;
            // viewModel.form.confirmPassword.content != null
            boolean viewModelFormConfirmPasswordContentJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.confirmPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form.confirmPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormConfirmPassword = viewModelForm.getConfirmPassword();

                    viewModelFormConfirmPasswordJavaLangObjectNull = (viewModelFormConfirmPassword) != (null);
                    if (viewModelFormConfirmPasswordJavaLangObjectNull) {


                        viewModelFormConfirmPasswordContent = viewModelFormConfirmPassword.getContent();

                        viewModelFormConfirmPasswordContentJavaLangObjectNull = (viewModelFormConfirmPasswordContent) != (null);
                        if (viewModelFormConfirmPasswordContentJavaLangObjectNull) {




                            viewModelFormConfirmPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener changePasswordCurrentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current-password field's text into form.oldPassword.content. The set reaches
        // onFieldChange case 6, and any missing link drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.oldPassword.content.get()
            //         is viewModel.form.oldPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordCurrent);
            // localize variables for thread safety
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.oldPassword != null
            boolean viewModelFormOldPasswordJavaLangObjectNull = false;
            // viewModel.form.oldPassword.content != null
            boolean viewModelFormOldPasswordContentJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.oldPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormOldPasswordContent = null;
            // viewModel.form.oldPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormOldPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormOldPassword = viewModelForm.getOldPassword();

                    viewModelFormOldPasswordJavaLangObjectNull = (viewModelFormOldPassword) != (null);
                    if (viewModelFormOldPasswordJavaLangObjectNull) {


                        viewModelFormOldPasswordContent = viewModelFormOldPassword.getContent();

                        viewModelFormOldPasswordContentJavaLangObjectNull = (viewModelFormOldPasswordContent) != (null);
                        if (viewModelFormOldPasswordContentJavaLangObjectNull) {




                            viewModelFormOldPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener changePasswordNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the new-password field's text into form.newPassword.content. The set reaches
        // onFieldChange case 0, and any missing link drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.newPassword.content.get()
            //         is viewModel.form.newPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordNew);
            // localize variables for thread safety
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.newPassword.content != null
            boolean viewModelFormNewPasswordContentJavaLangObjectNull = false;
            // viewModel.form.newPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormNewPasswordContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel.form.newPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormNewPassword = null;
            // viewModel.form.newPassword != null
            boolean viewModelFormNewPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormNewPassword = viewModelForm.getNewPassword();

                    viewModelFormNewPasswordJavaLangObjectNull = (viewModelFormNewPassword) != (null);
                    if (viewModelFormNewPasswordJavaLangObjectNull) {


                        viewModelFormNewPasswordContent = viewModelFormNewPassword.getContent();

                        viewModelFormNewPasswordContentJavaLangObjectNull = (viewModelFormNewPasswordContent) != (null);
                        if (viewModelFormNewPasswordContentJavaLangObjectNull) {




                            viewModelFormNewPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.newPassword.content
        flag 1 (0x2L): viewModel.form.confirmPassword.content
        flag 2 (0x4L): viewModel.form.newPassword.hasError
        flag 3 (0x8L): viewModel.form.confirmPassword.hasError
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.form.oldPassword.hasError
        flag 6 (0x40L): viewModel.form.oldPassword.content
        flag 7 (0x80L): viewModel.errorMessage
        flag 8 (0x100L): viewModel.workingText
        flag 9 (0x200L): handler
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.loading.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
