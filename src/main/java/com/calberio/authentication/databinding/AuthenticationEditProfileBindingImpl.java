/*
 * Keeps the profile edit form and its views in step. Ten observables of the form are registered
 * under local ids 0 to 9. A change to any of them, or a new view model, reruns the text and error
 * bindings. A new handler rebinds only the click listeners, and the text watchers of the three
 * editable fields are attached once, on the first pass. Flags are read and cleared under the lock,
 * so a change that arrives during a pass sets a fresh bit and leads to another pass.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.common.AuthenticationBindingAdaptor;
import com.calberio.authentication.ui.common.views.FormItem;
import com.calberio.authentication.ui.common.views.PhoneFormItem;
import com.calberio.authentication.ui.profile.edit.EditHandler;
import com.calberio.authentication.ui.profile.edit.EditProfileForm;
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel;

/**
 * Binding of the profile edit form: email, first and last name follow the form both ways, the
 * phone shows the form's number with its dialing code, the address the user's, each field shows
 * its form error; the handler's listeners open the photo, password, address and phone screens, and
 * save sends the form.
 */
public class AuthenticationEditProfileBindingImpl extends AuthenticationEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the 23 ids take slots 1 to 23, which is why 24 slots are mapped
        // and the constructor casts bindings[1] to bindings[23] in this order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.birthdateInputText, 1);
        sViewsWithIds.put(R.id.birthdateText, 2);
        sViewsWithIds.put(R.id.btnEditAccountSave, 3);
        sViewsWithIds.put(R.id.etEditInfoAddress, 4);
        sViewsWithIds.put(R.id.etEditInfoEmail, 5);
        sViewsWithIds.put(R.id.etEditInfoFirstname, 6);
        sViewsWithIds.put(R.id.etEditInfoLastname, 7);
        sViewsWithIds.put(R.id.etEditInfoPassword, 8);
        sViewsWithIds.put(R.id.etEditInfoPhone, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.guidelineStart, 11);
        sViewsWithIds.put(R.id.icoEditPicture, 12);
        sViewsWithIds.put(R.id.ivEditInfoPicture, 13);
        sViewsWithIds.put(R.id.layoutEditInfoPicture, 14);
        sViewsWithIds.put(R.id.loginForm, 15);
        sViewsWithIds.put(R.id.rootScrollView, 16);
        sViewsWithIds.put(R.id.tilEditInfoAddress, 17);
        sViewsWithIds.put(R.id.tilEditInfoEmail, 18);
        sViewsWithIds.put(R.id.tilEditInfoFirstname, 19);
        sViewsWithIds.put(R.id.tilEditInfoLastname, 20);
        sViewsWithIds.put(R.id.tilEditInfoPassword, 21);
        sViewsWithIds.put(R.id.tilEditInfoPhone, 22);
        sViewsWithIds.put(R.id.tvEditInfoBirthdateWarning, 23);
    }

    /* flag mapping
        flags 0 to 9: the observables of slots 0 to 9 (email content and error, first name content
        and error, last name content and error, phone number, country and error, birthdate error)
        flag 10 (0x400L): handler
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null (first pass)
    */
    private long mDirtyFlags = -1L;

    public AuthenticationEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AuthenticationEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match the observables registered in executeBindings under ids 0 to 9,
        // the range onFieldChange accepts.
        super(bindingComponent, root, 10
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.ScrollView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the first-pass bit 0x1000, which every mask in
        // executeBindings includes, so the first pass binds texts, errors, listeners and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id marks its own bit and requests a rebind; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((EditHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EditUserProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable EditHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x400 alone falls only within the 0x1400 mask, so swapping the handler rebinds the
            // click listeners and leaves texts and errors untouched.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setViewModel(@Nullable EditUserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 falls in both 0x1bff and 0x1800, so a new view model re-registers all ten
            // observables, redraws texts and errors, and replaces the input mode and the save
            // listener.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of a whole observable counts, reported as BR._all by ObservableField and
        // ObservableInt on set. For example, a change under local id 3, the first name error, sets
        // 1L << 3 = 0x8, which lies inside 0x1bff.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 10) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditHandler handler = mHandler;
        EditUserProfileViewModel viewModel = mViewModel;
        // The form and its items are read fresh on every pass; with no view model or form, every
        // item is null and the text and error bindings fall back to null text and error 0.
        EditProfileForm form = viewModel != null ? viewModel.getForm() : null;
        FormItem email = form != null ? form.getEmail() : null;
        FormItem firstName = form != null ? form.getFirstName() : null;
        FormItem lastName = form != null ? form.getLastName() : null;
        PhoneFormItem phone = form != null ? form.getPhone() : null;
        FormItem birthdate = form != null ? form.getBirthdate() : null;
        FormItem address = form != null ? form.getAddress() : null;

        // 0x1bff covers bits 0 to 9, the view model (0x800) and the first pass (0x1000), but not
        // the handler (0x400).
        if ((dirtyFlags & 0x1bffL) != 0) {
            ObservableField<String> emailContent = email != null ? email.getContent() : null;
            ObservableInt emailError = email != null ? email.getHasError() : null;
            ObservableField<String> firstNameContent = firstName != null ? firstName.getContent() : null;
            ObservableInt firstNameError = firstName != null ? firstName.getHasError() : null;
            ObservableField<String> lastNameContent = lastName != null ? lastName.getContent() : null;
            ObservableInt lastNameError = lastName != null ? lastName.getHasError() : null;
            // updateRegistration drops the listener held under the same local id before it listens
            // to the new observable, so replacing the form moves each watch instead of stacking
            // them.
            updateRegistration(0, emailContent);
            updateRegistration(1, emailError);
            updateRegistration(2, firstNameContent);
            updateRegistration(3, firstNameError);
            updateRegistration(4, lastNameContent);
            updateRegistration(5, lastNameError);
            updateRegistration(6, phone != null ? phone.getNumber() : null);
            updateRegistration(7, phone != null ? phone.getCountry() : null);
            updateRegistration(8, phone != null ? phone.getHasError() : null);
            updateRegistration(9, birthdate != null ? birthdate.getHasError() : null);

            TextViewBindingAdapter.setText(this.etEditInfoEmail, emailContent != null ? emailContent.get() : null);
            TextViewBindingAdapter.setText(this.etEditInfoFirstname, firstNameContent != null ? firstNameContent.get() : null);
            TextViewBindingAdapter.setText(this.etEditInfoLastname, lastNameContent != null ? lastNameContent.get() : null);
            // The phone text follows its number and country, which are registered under ids 6 and
            // 7. The address is not registered, so its text is refreshed only when another bit
            // triggers a pass.
            TextViewBindingAdapter.setText(this.etEditInfoPhone, phone != null ? phone.getData() : null);
            TextViewBindingAdapter.setText(this.etEditInfoAddress, address != null ? address.getData() : null);
            // A missing item passes 0, the value an ObservableInt holds before anything is set.
            AuthenticationBindingAdaptor.setErrorMessage(this.tilEditInfoEmail, emailError != null ? emailError.get() : 0);
            AuthenticationBindingAdaptor.setErrorMessage(this.tilEditInfoFirstname, firstNameError != null ? firstNameError.get() : 0);
            AuthenticationBindingAdaptor.setErrorMessage(this.tilEditInfoLastname, lastNameError != null ? lastNameError.get() : 0);
            AuthenticationBindingAdaptor.setErrorMessage(this.tilEditInfoPhone, phone != null ? phone.getHasError().get() : 0);
            AuthenticationBindingAdaptor.setErrorMessage(this.birthdateInputText, birthdate != null ? birthdate.getHasError().get() : 0);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The input mode and the save listener depend only on the view model, so they sit
            // under 0x1800 and are not redone when a single observable changes.
            AuthenticationBindingAdaptor.setInputMode(this.etEditInfoEmail, email);
            // The final local lets the lambda capture the view model current at bind time; with no
            // view model the button gets no listener.
            final EditUserProfileViewModel saving = viewModel;
            this.btnEditAccountSave.setOnClickListener(saving != null ? v -> saving.update() : null);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // A single listener serves both the picture frame and its edit icon.
            View.OnClickListener changePhoto = handler != null ? handler.getChangePhoto() : null;
            this.layoutEditInfoPicture.setOnClickListener(changePhoto);
            this.icoEditPicture.setOnClickListener(changePhoto);
            this.etEditInfoPassword.setOnClickListener(handler != null ? handler.getChangePassword() : null);
            this.etEditInfoAddress.setOnClickListener(handler != null ? handler.getChangeAddress() : null);
            this.etEditInfoPhone.setOnClickListener(handler != null ? handler.getChangePhone() : null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached on the first pass only. The watchers read mViewModel each time the text
            // changes, so they keep working after the view model is replaced.
            TextViewBindingAdapter.setTextWatcher(this.etEditInfoEmail, null, null, null, emailTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEditInfoFirstname, null, null, null, firstNameTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEditInfoLastname, null, null, null, lastNameTextChanged);
        }
    }

    /** Writes a field's typed text back into the form item that the getter picks. */
    private InverseBindingListener writeBack(final android.widget.TextView view, final java.util.function.Function<EditProfileForm, FormItem> item) {
        // With no view model or form, the typed text is dropped. Otherwise setting the content
        // marks that field's bit, and the next pass hands the same text to the adapter's setText,
        // which leaves the view alone when the text is unchanged.
        return () -> {
            EditUserProfileViewModel viewModel = mViewModel;
            EditProfileForm form = viewModel != null ? viewModel.getForm() : null;
            if (form != null) {
                item.apply(form).getContent().set(TextViewBindingAdapter.getTextString(view));
            }
        };
    }

    /**
     * Field initializers run after the superclass constructor has stored the views, so
     * etEditInfoEmail and the other views are already set when each listener is built.
     */
    private final InverseBindingListener emailTextChanged = writeBack(etEditInfoEmail, EditProfileForm::getEmail);
    private final InverseBindingListener firstNameTextChanged = writeBack(etEditInfoFirstname, EditProfileForm::getFirstName);
    private final InverseBindingListener lastNameTextChanged = writeBack(etEditInfoLastname, EditProfileForm::getLastName);
}
