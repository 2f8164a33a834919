/*
 * Connects a registration form layout to a RegistrationViewModel: the first name, last name, email
 * and birthdate text fields and three switches are bound both ways, the submit button calls the
 * view model's next(), and the loading, error and working-text values drive an included waiting
 * view, a content group and an error label. Observable fields and LiveData report changes through
 * onFieldChange, which sets bits in mDirtyFlags (mapped at the end of the class), while
 * setViewModel and invalidateAll set the broad bits 11 and 12. requestRebind then leads to
 * executeBindings, which takes and clears the flags under the lock, re-reads just the expressions
 * whose masks meet those bits, re-registers the observed objects and writes the views. The
 * InverseBindingListener fields carry edits the other way, writing text and checked state back
 * into the view model as soon as the view changes.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.calberio.authentication.BR;

/**
 * Implements the Listener interface so the OnClickListener built with source id 1 in the
 * constructor routes button clicks back into _internalCallbackOnClick on this instance.
 */
public class AuthenticationCreateProfileFragmentBindingImpl extends AuthenticationCreateProfileFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included and where their bindings land in the bindings array
     * that mapBindings fills. It is static, so every instance shares this one description.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; they fill slots 17 to 25 and reach the base class as plain views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 26 must match the count passed to mapBindings in the public constructor and
        // must cover the highest slot used, 25; a smaller value would leave later views out of the
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Under the layout slot 1 (the inner ConstraintLayout), the waiting-view layout is
        // included, and its child binding is stored in slot 16. The constructor reads that slot as
        // mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {16},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Each put below pairs a resource id with a slot number, so mapBindings can find the view
        // by id and store it at that index; the constructor then reads the same indices when it
        // calls super.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 holds the header TextView, passed to super in the twelfth view position.
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 17);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 18);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 19);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 20);
        // Slots 21 to 25 are text and card views that the layout shows but this class binds no
        // expression to.
        sViewsWithIds.put(com.calberio.authentication.R.id.ageVerificationText, 21);
        sViewsWithIds.put(com.calberio.authentication.R.id.privacyCardView, 22);
        sViewsWithIds.put(com.calberio.authentication.R.id.cguText, 23);
        sViewsWithIds.put(com.calberio.authentication.R.id.privacyText, 24);
        sViewsWithIds.put(com.calberio.authentication.R.id.mentions_legales, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The inner container from slot 1, which hosts the included waiting view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view from slot 16. executeBindings sets its text and its
     * root's visibility, and the invalidate, lifecycle and pending-binding calls are forwarded to
     * it.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group from slot 2 whose visibility is the inverse of the waiting view: hidden while loading
     * is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Click listener for the submit button, created once in the constructor with source id 1 and
     * attached during the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // listeners
    private InverseBindingListener ageVerificationCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the age switch's checked state changes and copies it into the view model. It
        // reads mViewModel at call time, so it keeps working after setViewModel swaps the view
        // model without being attached again.
        @Override
        public void onChange() {
            // Inverse of viewModel.hasConfirmedAge
            //         is viewModel.setHasConfirmedAge((boolean) ageVerificationCheck.isChecked())
            boolean viewModelHasConfirmedAgeGet = ageVerificationCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setHasConfirmedAge(viewModelHasConfirmedAgeGet)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set yet, the user's toggle is simply dropped; the switch keeps
            // its new state until the next binding pass writes the model value over it.
            if (viewModelJavaLangObjectNull) {
                viewModel.setHasConfirmedAge(viewModelHasConfirmedAgeGet);
            }
        }
    };
    /**
     * Pushes edits of the birthdate field back into viewModel.form.birthdate.content. Each step of
     * the chain viewModel, form, birthdate and content is checked for null, and any null link
     * drops the edit.
     */
    private InverseBindingListener birthdateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.birthdate.content
            //         is viewModel.form.birthdate.setContent((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateText))
            java.lang.String viewModelFormBirthdateContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateText);
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.birthdate
            com.calberio.authentication.ui.common.views.FormItem viewModelFormBirthdate = null;
            // viewModel.form.birthdate.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent = null;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);
            // viewModel.form.birthdate != null
            boolean viewModelFormBirthdateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.birthdate
            viewModelFormBirthdate = ((viewModelForm != null) ? viewModelForm.getBirthdate() : null);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.form.birthdate != null
            viewModelFormBirthdateJavaLangObjectNull = (viewModelFormBirthdate) != (null);
            // The birthdate item must exist before its content field is read. When form or
            // birthdate is null, nothing is written and no exception is raised.
            if (viewModelFormBirthdateJavaLangObjectNull) {




                // viewModel.form.birthdate.content
                viewModelFormBirthdateContent = viewModelFormBirthdate.getContent();

                // This repeats the view model check; it cannot fail here, because a non-null
                // birthdate item implies a non-null view model through the chain above.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.form.birthdate.content != null
                    boolean viewModelFormBirthdateContentJavaLangObjectNull = false;
                    // viewModel.form.birthdate.content.set(((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateText)))
                    viewModelFormBirthdateContentJavaLangObjectNull = (viewModelFormBirthdateContent) != (null);
                    // If the item exposes no ObservableField, the typed text has nowhere to go and
                    // is discarded.
                    if (viewModelFormBirthdateContentJavaLangObjectNull) {
                        // ObservableField.set notifies its observers, which include this binding
                        // through local field 0. That marks bit 0, and the next pass calls setText
                        // with the same string, which the adapter ignores, so there is no loop.
                        viewModelFormBirthdateContent.set(((java.lang.String) (viewModelFormBirthdateContentGet)));
                    }
                }
            }
        }
    };
    /**
     * Copies the terms switch's checked state into the view model. As with the age switch, the
     * setter is a plain method call, and bit 11 is not marked, so this binding does not re-read it
     * on its own.
     */
    private InverseBindingListener cguCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasAcceptCGU
            //         is viewModel.setHasAcceptCGU((boolean) cguCheck.isChecked())
            boolean viewModelHasAcceptCGUGet = cguCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setHasAcceptCGU(viewModelHasAcceptCGUGet)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model makes the toggle a no-op rather than an error.
            if (viewModelJavaLangObjectNull) {
                viewModel.setHasAcceptCGU(viewModelHasAcceptCGUGet);
            }
        }
    };
    /**
     * Writes the email field's current text into viewModel.form.email.content. Each link in the
     * chain is checked for null, as in the birthdate listener.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content
            //         is viewModel.form.email.setContent((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput))
            java.lang.String viewModelFormEmailContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.email.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form
            viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.email
            viewModelFormEmail = ((viewModelForm != null) ? viewModelForm.getEmail() : null);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.form.email != null
            viewModelFormEmailJavaLangObjectNull = (viewModelFormEmail) != (null);
            // The email item must be present; if the form or item is null, the edit is lost.
            if (viewModelFormEmailJavaLangObjectNull) {




                // viewModel.form.email.content
                viewModelFormEmailContent = viewModelFormEmail.getContent();

                if (viewModelJavaLangObjectNull) {
                    // viewModel.form.email.content != null
                    boolean viewModelFormEmailContentJavaLangObjectNull = false;
                    // viewModel.form.email.content.set(((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput)))
                    viewModelFormEmailContentJavaLangObjectNull = (viewModelFormEmailContent) != (null);
                    // The content field itself may be null; then there is no target for the text.
                    if (viewModelFormEmailContentJavaLangObjectNull) {
                        viewModelFormEmailContent.set(((java.lang.String) (viewModelFormEmailContentGet)));
                    }
                }
            }
        }
    };
    /**
     * Sends first-name edits into viewModel.form.firstName.content, using the same null-guarded
     * chain as the other text listeners.
     */
    private InverseBindingListener firstnameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.firstName.content
            //         is viewModel.form.firstName.setContent((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstnameInput))
            java.lang.String viewModelFormFirstNameContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstnameInput);
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.firstName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormFirstName = null;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.firstName.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent = null;
            // viewModel.form
            viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);
            // viewModel.form.firstName != null
            boolean viewModelFormFirstNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.firstName
            viewModelFormFirstName = ((viewModelForm != null) ? viewModelForm.getFirstName() : null);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.form.firstName != null
            viewModelFormFirstNameJavaLangObjectNull = (viewModelFormFirstName) != (null);
            // A null first-name item ends the update without writing anything.
            if (viewModelFormFirstNameJavaLangObjectNull) {




                // viewModel.form.firstName.content
                viewModelFormFirstNameContent = viewModelFormFirstName.getContent();

                // This check always passes once the item is non-null, since the item was reached
                // through the view model.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.form.firstName.content != null
                    boolean viewModelFormFirstNameContentJavaLangObjectNull = false;
                    // viewModel.form.firstName.content.set(((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstnameInput)))
                    viewModelFormFirstNameContentJavaLangObjectNull = (viewModelFormFirstNameContent) != (null);
                    // Writing the value notifies local field 7 (bit 7), which schedules a rebind
                    // of this text view.
                    if (viewModelFormFirstNameContentJavaLangObjectNull) {
                        viewModelFormFirstNameContent.set(((java.lang.String) (viewModelFormFirstNameContentGet)));
                    }
                }
            }
        }
    };
    /**
     * Sends last-name edits into viewModel.form.lastName.content with the same guarded chain.
     */
    private InverseBindingListener lastnameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.lastName.content
            //         is viewModel.form.lastName.setContent((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastnameInput))
            java.lang.String viewModelFormLastNameContentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastnameInput);
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.lastName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormLastName = null;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.lastName.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent = null;
            // viewModel.form
            viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);
            // viewModel.form.lastName != null
            boolean viewModelFormLastNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.lastName
            viewModelFormLastName = ((viewModelForm != null) ? viewModelForm.getLastName() : null);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.form.lastName != null
            viewModelFormLastNameJavaLangObjectNull = (viewModelFormLastName) != (null);
            // A null last-name item means there is nowhere to store the text, so the edit is
            // skipped.
            if (viewModelFormLastNameJavaLangObjectNull) {




                // viewModel.form.lastName.content
                viewModelFormLastNameContent = viewModelFormLastName.getContent();

                if (viewModelJavaLangObjectNull) {
                    // viewModel.form.lastName.content != null
                    boolean viewModelFormLastNameContentJavaLangObjectNull = false;
                    // viewModel.form.lastName.content.set(((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastnameInput)))
                    viewModelFormLastNameContentJavaLangObjectNull = (viewModelFormLastNameContent) != (null);
                    // Setting the value marks bit 8 through onFieldChange; the rebind that follows
                    // finds identical text and leaves the cursor alone.
                    if (viewModelFormLastNameContentJavaLangObjectNull) {
                        viewModelFormLastNameContent.set(((java.lang.String) (viewModelFormLastNameContentGet)));
                    }
                }
            }
        }
    };
    /**
     * Copies the privacy switch's checked state into the view model through its setter.
     */
    private InverseBindingListener privacyCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasAcceptedPrivacy
            //         is viewModel.setHasAcceptedPrivacy((boolean) privacyCheck.isChecked())
            boolean viewModelHasAcceptedPrivacyGet = privacyCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setHasAcceptedPrivacy(viewModelHasAcceptedPrivacyGet)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The toggle is ignored until a view model is set.
            if (viewModelJavaLangObjectNull) {
                viewModel.setHasAcceptedPrivacy(viewModelHasAcceptedPrivacyGet);
            }
        }
    };

    // one bit per observed expression, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array from the layout tags and the
     * id table, and the private constructor then takes the typed views from that array.
     */
    public AuthenticationCreateProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of local observable fields, which matches localFieldId
     * values 0 to 10 in onFieldChange. The views must follow the parameter order of the base class
     * constructor, so these slot indices cannot be reordered on their own.
     */
    private AuthenticationCreateProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag each bound view carried so mapBindings could find it; once the view is
        // stored in a field, the tag is no longer needed.
        this.ageVerificationCheck.setTag(null);
        this.birthdateInputText.setTag(null);
        this.birthdateText.setTag(null);
        this.btnLoginSubmit.setTag(null);
        this.cguCheck.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.firstnameInput.setTag(null);
        this.firstnameInputLayout.setTag(null);
        this.lastnameInput.setTag(null);
        this.lastnameInputLayout.setTag(null);
        this.loginError.setTag(null);
        // The root container comes from slot 0; only bound views are cast and stored here, and the
        // id-only views went to super.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 16 holds a child binding object rather than a View, since the waiting layout is an
        // include.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[16];
        // Registers the included binding as a child so the base class can treat it as part of this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.privacyCheck.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback14 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Starts with every expression dirty, so the first executeBindings fills all views and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Marks everything for re-evaluation and schedules a pass, for this binding and for the
     * included waiting view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 12 alone, replacing any other bits. Every mask tested in
                // executeBindings contains 0x1000, so one bit is enough to run each branch,
                // including the listener setup that tests bit 12 alone.
                mDirtyFlags = 0x1000L;
        }
        // The child keeps its own dirty flags, so it is invalidated separately; otherwise its
        // views could stay stale after a full refresh.
        mboundView11.invalidateAll();
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    /**
     * True when this binding or the included one has work waiting. The child is checked outside
     * the lock, because its flags are guarded by its own instance.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including those left from the -1L start, counts as pending.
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
     * Returns true when the id names viewModel and false for any other variable, so callers can
     * tell whether this layout declares it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type would fail here with a ClassCastException; a null is
            // accepted and clears the view model.
            setViewModel((com.calberio.authentication.ui.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 11. Every expression mask except the bit-12 listener
     * block includes 0x800, so the next pass re-reads all values from the new model and moves each
     * observer registration onto its objects.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is OR-ed in, keeping any bits already pending from field changes.
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's own properties hear that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData values (loading, errorMessage, workingText) are only observed while a lifecycle
        // owner is set, so this must be called for those parts of the screen to update.
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so its own LiveData-bound views follow the
        // same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the first argument that
     * executeBindings passed to updateRegistration or updateLiveDataRegistration. Each case casts
     * to the type registered under that id, so the ids here and there must stay in step. A true
     * result tells the base class a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the birthdate content field; the handler below sets bit 0.
            case 0 :
                return onChangeViewModelFormBirthdateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormBirthdateHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormFirstNameHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormEmailHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFormLastNameHasError((androidx.databinding.ObservableInt) object, fieldId);
            // Id 5 is the loading LiveData; its bit 5 drives both visibility values.
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFormEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFormFirstNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormLastNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 10 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids are ignored and request no rebind.
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all), which ObservableField raises on set;
     * notifications for any other property id return false and leave the flags unchanged.
     */
    private boolean onChangeViewModelFormBirthdateContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormBirthdateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 selects the birthdate content branch in executeBindings and the setText on
                // birthdateText.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 so the birthdate error state is re-read and passed to setErrorMessage on
     * birthdateInputText.
     */
    private boolean onChangeViewModelFormBirthdateHasError(androidx.databinding.ObservableInt ViewModelFormBirthdateHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, the first-name error state, which is shown on firstnameInputLayout.
     */
    private boolean onChangeViewModelFormFirstNameHasError(androidx.databinding.ObservableInt ViewModelFormFirstNameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3, the email error state, which is shown on emailInputLayout.
     */
    private boolean onChangeViewModelFormEmailHasError(androidx.databinding.ObservableInt ViewModelFormEmailHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4, the last-name error state, which is shown on lastnameInputLayout.
     */
    private boolean onChangeViewModelFormLastNameHasError(androidx.databinding.ObservableInt ViewModelFormLastNameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5. The next pass recomputes both visibilities from the new value: true shows the
     * waiting view and hides the content group.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6 so the email text view is refreshed from the model.
     */
    private boolean onChangeViewModelFormEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormEmailContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 7, the first-name text.
     */
    private boolean onChangeViewModelFormFirstNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormFirstNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8, the last-name text.
     */
    private boolean onChangeViewModelFormLastNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormLastNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9 so the error label is passed the new AuthenticationError value.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 so the waiting view's text is set from the new value.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: the first reads the model for every dirty expression
     * and re-registers observers, and the second writes the views, each gated by the same mask.
     * Locals keep their defaults (0, false, null) when a branch is skipped or a link is null, and
     * views are written only under their mask, so those defaults are never applied to views that
     * did not change.
     */
    @Override
    public void executeBindings() {
        // Working copy of the flags; from here on, only this local is tested, so changes that
        // arrive during the pass wait for the next one.
        long dirtyFlags = 0;
        int viewModelButtonText = 0;
        boolean viewModelGetHasAcceptedPrivacy = false;
        java.lang.String viewModelFormEmailContentGet = null;
        boolean viewModelGetHasAcceptCGU = false;
        java.lang.String viewModelFormBirthdateContentGet = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        java.lang.String viewModelFormFirstNameContentGet = null;
        boolean viewModelLoadingGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableInt viewModelFormLastNameHasError = null;
        boolean viewModelGetHasConfirmedAge = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormFirstName = null;
        java.lang.String viewModelFormLastNameContentGet = null;
        androidx.databinding.ObservableInt viewModelFormFirstNameHasError = null;
        int viewModelFormEmailHasErrorGet = 0;
        androidx.databinding.ObservableInt viewModelFormEmailHasError = null;
        int viewModelFormFirstNameHasErrorGet = 0;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        androidx.databinding.ObservableInt viewModelFormBirthdateHasError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent = null;
        int viewModelVisibilityContentGroupViewModelLoadingVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormBirthdate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormLastName = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
        int viewModelVisibilityWaitingViewViewModelLoadingVISIBLEViewGONEVISIBLE = 0;
        int viewModelFormLastNameHasErrorGet = 0;
        int viewModelFormBirthdateHasErrorGet = 0;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        // Reads the field once so a setViewModel from another thread cannot swap the model halfway
        // through the pass.
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;

        // Takes and clears the flags together under the lock; a change landing after this sets
        // fresh bits and leads to another pass, so nothing is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1fff covers bits 0 to 12, every bit that leads to a model read; if none is set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Bits 11 and 12 only: the button text and the three switch states are read through
            // plain getters that nothing observes, so they are refreshed just when the view model
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // With no view model, the switches get false and the button gets resource id 0
                    // from the defaults.
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                        // read viewModel.hasAcceptedPrivacy
                        viewModelGetHasAcceptedPrivacy = viewModel.getHasAcceptedPrivacy();
                        // read viewModel.hasAcceptCGU
                        viewModelGetHasAcceptCGU = viewModel.getHasAcceptCGU();
                        // read viewModel.hasConfirmedAge
                        viewModelGetHasConfirmedAge = viewModel.getHasConfirmedAge();
                    }
            }
            // 0x19df is bits 0 to 4, 6 to 8, 11 and 12, every form-related bit; loading,
            // errorMessage and workingText (bits 5, 9 and 10) are excluded because they do not go
            // through the form.
            if ((dirtyFlags & 0x19dfL) != 0) {

                    // read viewModel.form
                    viewModelForm = ((viewModel != null) ? viewModel.getForm() : null);

                // 0x1910 selects bits 4, 8, 11 and 12: the last-name item is needed for both its
                // error state and its content.
                if((dirtyFlags & 0x1910L) != 0) {

                        // read viewModel.form.lastName
                        viewModelFormLastName = ((viewModelForm != null) ? viewModelForm.getLastName() : null);
                }
                // 0x1803 covers birthdate content (bit 0) and birthdate error (bit 1).
                if((dirtyFlags & 0x1803L) != 0) {

                        // read viewModel.form.birthdate
                        viewModelFormBirthdate = ((viewModelForm != null) ? viewModelForm.getBirthdate() : null);
                }
                // 0x1848 covers email error (bit 3) and email content (bit 6).
                if((dirtyFlags & 0x1848L) != 0) {

                        // read viewModel.form.email
                        viewModelFormEmail = ((viewModelForm != null) ? viewModelForm.getEmail() : null);
                }
                // 0x1884 covers first-name error (bit 2) and first-name content (bit 7).
                if((dirtyFlags & 0x1884L) != 0) {

                        // read viewModel.form.firstName
                        viewModelFormFirstName = ((viewModelForm != null) ? viewModelForm.getFirstName() : null);
                }

                // Last-name error state. For example, after setViewModel, bit 11 makes 0x1810
                // match, the new item's ObservableInt is fetched, and updateRegistration moves
                // local field 4 onto it.
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModelFormLastName != null) {
                            // read viewModel.form.lastName.hasError
                            viewModelFormLastNameHasError = viewModelFormLastName.getHasError();
                        }
                        // Registering under id 4 ties this object to case 4 in onFieldChange;
                        // passing null removes the previous observer, so an old model's field
                        // stops triggering rebinds.
                        updateRegistration(4, viewModelFormLastNameHasError);


                        // A null holder leaves the error value at 0.
                        if (viewModelFormLastNameHasError != null) {
                            // read viewModel.form.lastName.hasError.get()
                            viewModelFormLastNameHasErrorGet = viewModelFormLastNameHasError.get();
                        }
                }
                // Birthdate text: the content field is re-registered under id 0 and its value read
                // for setText.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModelFormBirthdate != null) {
                            // read viewModel.form.birthdate.content
                            viewModelFormBirthdateContent = viewModelFormBirthdate.getContent();
                        }
                        // This runs even when the content is null, so a stale registration from a
                        // previous item is dropped.
                        updateRegistration(0, viewModelFormBirthdateContent);


                        // A null field or value leaves the text as null, which setText turns into
                        // an empty field.
                        if (viewModelFormBirthdateContent != null) {
                            // read viewModel.form.birthdate.content.get()
                            viewModelFormBirthdateContentGet = viewModelFormBirthdateContent.get();
                        }
                }
                // Birthdate error state, registered under id 1.
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (viewModelFormBirthdate != null) {
                            // read viewModel.form.birthdate.hasError
                            viewModelFormBirthdateHasError = viewModelFormBirthdate.getHasError();
                        }
                        // Must use id 1 to match case 1 and bit 1.
                        updateRegistration(1, viewModelFormBirthdateHasError);


                        // The int defaults to 0 when the holder is missing.
                        if (viewModelFormBirthdateHasError != null) {
                            // read viewModel.form.birthdate.hasError.get()
                            viewModelFormBirthdateHasErrorGet = viewModelFormBirthdateHasError.get();
                        }
                }
                // Email text, registered under id 6.
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.content
                            viewModelFormEmailContent = viewModelFormEmail.getContent();
                        }
                        // Id 6 matches case 6, so later sets on this field mark bit 6.
                        updateRegistration(6, viewModelFormEmailContent);


                        if (viewModelFormEmailContent != null) {
                            // read viewModel.form.email.content.get()
                            viewModelFormEmailContentGet = viewModelFormEmailContent.get();
                        }
                }
                // Email error state, registered under id 3.
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.hasError
                            viewModelFormEmailHasError = viewModelFormEmail.getHasError();
                        }
                        updateRegistration(3, viewModelFormEmailHasError);


                        if (viewModelFormEmailHasError != null) {
                            // read viewModel.form.email.hasError.get()
                            viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                        }
                }
                // First-name text, registered under id 7.
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModelFormFirstName != null) {
                            // read viewModel.form.firstName.content
                            viewModelFormFirstNameContent = viewModelFormFirstName.getContent();
                        }
                        updateRegistration(7, viewModelFormFirstNameContent);


                        if (viewModelFormFirstNameContent != null) {
                            // read viewModel.form.firstName.content.get()
                            viewModelFormFirstNameContentGet = viewModelFormFirstNameContent.get();
                        }
                }
                // First-name error state, registered under id 2.
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (viewModelFormFirstName != null) {
                            // read viewModel.form.firstName.hasError
                            viewModelFormFirstNameHasError = viewModelFormFirstName.getHasError();
                        }
                        updateRegistration(2, viewModelFormFirstNameHasError);


                        if (viewModelFormFirstNameHasError != null) {
                            // read viewModel.form.firstName.hasError.get()
                            viewModelFormFirstNameHasErrorGet = viewModelFormFirstNameHasError.get();
                        }
                }
                // Last-name text, registered under id 8.
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewModelFormLastName != null) {
                            // read viewModel.form.lastName.content
                            viewModelFormLastNameContent = viewModelFormLastName.getContent();
                        }
                        updateRegistration(8, viewModelFormLastNameContent);


                        if (viewModelFormLastNameContent != null) {
                            // read viewModel.form.lastName.content.get()
                            viewModelFormLastNameContentGet = viewModelFormLastNameContent.get();
                        }
                }
            }
            // Loading state, read when bit 5 changes or the model or everything is refreshed.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // LiveData registration under id 5; the binding observes it once a lifecycle
                    // owner is set.
                    updateLiveDataRegistration(5, viewModelLoading);


                    // safeUnbox turns a null Boolean into false, so loading with no value yet
                    // shows the content and hides the waiting view.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.value
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }


                    // read ViewModel.loading.value ? View.GONE : View.VISIBLE
                    viewModelVisibilityContentGroupViewModelLoadingVISIBLEViewVISIBLEGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.loading.value ? View.VISIBLE : View.GONE
                    viewModelVisibilityWaitingViewViewModelLoadingVISIBLEViewGONEVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The same mask is tested again, so this always runs inside this branch. Bits 13
                // to 16 of the local copy record which visibility branch was taken, following the
                // flag mapping; mDirtyFlags is already cleared, so they are not kept past this
                // pass.
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x1a00 covers bits 9, 11 and 12: the error LiveData is re-registered under id 9 and
            // its current value read.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(9, viewModelErrorMessage);


                    // A LiveData with no value yet gives null, which is passed to setInputMode
                    // unchanged.
                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.value
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0x1c00 covers bits 10, 11 and 12: the working-text LiveData under id 10.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(10, viewModelWorkingText);


                    // The Integer may stay null, either from a null LiveData or from one with no
                    // value yet.
                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.value
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Writes the values read under mask 0x1800. The setChecked adapter skips the write when
        // the state already matches, so this does not fire the inverse listeners on each pass.
        if ((dirtyFlags & 0x1800L) != 0) {

            // Shows the model's age flag; a toggle by the user then flows back through the age
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ageVerificationCheck, viewModelGetHasConfirmedAge);
            // buttonText is an int, so setText treats it as a string resource id.
            this.btnLoginSubmit.setText(viewModelButtonText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cguCheck, viewModelGetHasAcceptCGU);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacyCheck, viewModelGetHasAcceptedPrivacy);
        }
        // Bit 12 alone: the inverse listeners and the click listener are attached on full
        // invalidations and not on each setViewModel. They read mViewModel when they fire, so a
        // new view model needs no new listeners.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Adds the age listener as the checked-change notifier, with no extra
            // OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageVerificationCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, ageVerificationCheckandroidCheckedAttrChanged);
            // Adds a text watcher that calls the birthdate listener after each change; the before,
            // on and after callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdateTextandroidTextAttrChanged);
            // Clicks go through mCallback14 to _internalCallbackOnClick with source id 1.
            this.btnLoginSubmit.setOnClickListener(mCallback14);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cguCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, cguCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacyCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacyCheckandroidCheckedAttrChanged);
        }
        // Passes the birthdate error int to the layout's setErrorMessage adapter; with no item it
        // passes 0.
        if ((dirtyFlags & 0x1802L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.birthdateInputText, viewModelFormBirthdateHasErrorGet);
        }
        // The text adapter returns early when the text is unchanged, which keeps this write from
        // moving the cursor or looping back through the watcher.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdateText, viewModelFormBirthdateContentGet);
        }
        // Email text from the model, under bits 6, 11 and 12.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContentGet);
        }
        // Email error int for the email input layout.
        if ((dirtyFlags & 0x1808L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        // First-name text, under bits 7, 11 and 12.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstnameInput, viewModelFormFirstNameContentGet);
        }
        // First-name error int for its input layout.
        if ((dirtyFlags & 0x1804L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.firstnameInputLayout, viewModelFormFirstNameHasErrorGet);
        }
        // Last-name text, under bits 8, 11 and 12.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastnameInput, viewModelFormLastNameContentGet);
        }
        // Last-name error int for its input layout.
        if ((dirtyFlags & 0x1810L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.lastnameInputLayout, viewModelFormLastNameHasErrorGet);
        }
        // Hands the current AuthenticationError, or null, to setInputMode on the error TextView.
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Under mask 0x1a00, this updates whenever the error value or the view model changes.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        // The two visibilities are always set together, so the waiting view and the content group
        // are never both visible. For example, loading true gives the waiting root VISIBLE and the
        // group GONE.
        if ((dirtyFlags & 0x1820L) != 0) {

            // The included layout is reached through its root view, since mboundView11 is a
            // binding rather than a View.
            this.mboundView11.getRoot().setVisibility(viewModelVisibilityWaitingViewViewModelLoadingVISIBLEViewGONEVISIBLE);
            this.mboundView2.setVisibility(viewModelVisibilityContentGroupViewModelLoadingVISIBLEViewVISIBLEGONE);
        }
        // Under mask 0x1c00, the working text is passed to the included binding's setter, possibly
        // as null.
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Sets a variable on the child binding; the child applies it in its own pass.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        // Runs the child's pending bindings right away, after this binding's own values are in
        // place, so the text set above reaches its views in the same pass.
        executeBindingsOn(mboundView11);
    }

    /**
     * Sole click entry point for this binding; sourceId is not checked because only one callback
     * (id 1) is created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Copies the field to a local before the null check, so a concurrent setViewModel cannot
        // change it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            // Moves the registration flow forward in the view model. Any resulting loading or
            // error change comes back through the LiveData registrations.
            viewModel.next();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.form.birthdate.content
        flag 1 (0x2L): viewModel.form.birthdate.hasError
        flag 2 (0x4L): viewModel.form.firstName.hasError
        flag 3 (0x8L): viewModel.form.email.hasError
        flag 4 (0x10L): viewModel.form.lastName.hasError
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.form.email.content
        flag 7 (0x80L): viewModel.form.firstName.content
        flag 8 (0x100L): viewModel.form.lastName.content
        flag 9 (0x200L): viewModel.errorMessage
        flag 10 (0x400L): viewModel.workingText
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.loading.value ? ContentGroup.GONE : ContentGroup.VISIBLE
        flag 14 (0x4000L): viewModel.loading.value ? ContentGroup.GONE : ContentGroup.VISIBLE
        flag 15 (0x8000L): viewModel.loading.value ? WaitingView.VISIBLE : WaitingView.GONE
        flag 16 (0x10000L): viewModel.loading.value ? WaitingView.VISIBLE : WaitingView.GONE
    flag mapping end*/
}
