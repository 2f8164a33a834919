/*
 * Shows or hides each section of a profile-editing form according to which UserFields values
 * appear in a bound list. The constructor maps the inflated layout into a 29-slot array, hands the
 * typed views to the parent binding and calls invalidateAll, so the first binding pass always
 * runs. setFields stores the list, marks bit 0x2 dirty and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object's lock, tests the list for eight
 * UserFields constants and passes each result to BindingAdapters.showHide for the matching
 * section.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class UserUpdateFieldsViewBindingImpl extends UserUpdateFieldsViewBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id that is located by id to its slot in the bindings array, filling slots
        // 9 to 28. The constructor's casts rely on these exact indices: for example,
        // R.id.addressText lands in slot 23 and is passed on as an EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.LayoutCredentials, 9);
        sViewsWithIds.put(R.id.ic_user_photo, 10);
        sViewsWithIds.put(R.id.radioMale, 11);
        sViewsWithIds.put(R.id.radioFemale, 12);
        sViewsWithIds.put(R.id.ic_contact, 13);
        sViewsWithIds.put(R.id.usernameWrapper, 14);
        sViewsWithIds.put(R.id.last_name, 15);
        sViewsWithIds.put(R.id.prenomWrapper, 16);
        sViewsWithIds.put(R.id.first_name, 17);
        sViewsWithIds.put(R.id.phoneNumberText, 18);
        sViewsWithIds.put(R.id.emailText, 19);
        sViewsWithIds.put(R.id.birthDateWrapper, 20);
        sViewsWithIds.put(R.id.birthDate, 21);
        sViewsWithIds.put(R.id.addressWrapper, 22);
        sViewsWithIds.put(R.id.addressText, 23);
        sViewsWithIds.put(R.id.cityWrapper, 24);
        sViewsWithIds.put(R.id.cityText, 25);
        sViewsWithIds.put(R.id.postalCodeWrapper, 26);
        sViewsWithIds.put(R.id.postalCodeText, 27);
        sViewsWithIds.put(R.id.transit, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks root and fills a 29-element array (slots 0 to 28), using sViewsWithIds for
     * slots 9 to 28, before the private constructor unpacks it.
     */
    public UserUpdateFieldsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the parent binding expects, in the parent's parameter order. If
     * the view at a slot has a different type, this fails with ClassCastException. The 0 passed to
     * super is the count of observed local fields, which matches onFieldChange always returning
     * false.
     */
    private UserUpdateFieldsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.EditText) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (android.widget.EditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.EditText) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.EditText) bindings[15]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.EditText) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.EditText) bindings[28]
                , (android.widget.LinearLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        );
        // Clears the binding tags that the mapping relied on for the nine views in slots 0 to 8,
        // including the root CardView item.
        this.adresseSection.setTag(null);
        this.birthdaySection.setTag(null);
        this.emailWrapper.setTag(null);
        this.item.setTag(null);
        // Slot 1 has no field in the parent binding, so it is kept here; executeBindings shows or
        // hides it using the PICTURE check.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameSection.setTag(null);
        this.phoneNumberWrapper.setTag(null);
        this.radioSex.setTag(null);
        this.transitLayout.setTag(null);
        // setRootTag attaches this binding to root so it can be retrieved from the view later.
        // invalidateAll comes last, so the first pass runs only after every view field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any other pending bit is replaced; 0x8 alone still passes
        // the 0xa test in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. Any nonzero value counts as pending,
        // including the 0x8 left by invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, telling the caller the value was
        // not applied. A value of the wrong type throws ClassCastException. A null for either
        // Boolean variable throws NullPointerException when it is unboxed into the primitive
        // setter parameter.
        boolean variableSet = true;
        if (BR.mustHide == variableId) {
            setMustHide((java.lang.Boolean) variable);
        } else if (BR.fields == variableId) {
            setFields((java.util.List<com.is.android.views.user.profile.UserFields>) variable);
        } else if (BR.hideWhenWebLogin == variableId) {
            setHideWhenWebLogin((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMustHide(boolean MustHide) {
        this.mMustHide = MustHide;
    }

    /**
     * A null list is accepted; executeBindings then skips every contains check and passes false
     * for all eight sections.
     */
    @Override
    public void setFields(@Nullable java.util.List<com.is.android.views.user.profile.UserFields> Fields) {
        this.mFields = Fields;
        synchronized (this) {
            // Bit 0x2 marks the list as changed and is one half of the 0xa mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs property listeners of BR.fields; requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.fields);
        super.requestRebind();
    }

    @Override
    public void setHideWhenWebLogin(boolean HideWhenWebLogin) {
        this.mHideWhenWebLogin = HideWhenWebLogin;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super received 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setFields call that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the list once into a local, so every contains check in this pass uses the same
        // reference even if setFields replaces mFields meanwhile.
        java.util.List<com.is.android.views.user.profile.UserFields> fields = mFields;
        boolean fieldsAddressJavaLangObjectNull = false;
        boolean fieldsEmailJavaLangObjectNull = false;
        boolean fieldsPictureJavaLangObjectNull = false;
        boolean fieldsNameJavaLangObjectNull = false;
        boolean fieldsBirthdayJavaLangObjectNull = false;
        boolean fieldsAddressJavaUtilListComIsAndroidViewsUserProfileUserFields = false;
        boolean fieldsPhoneJavaLangObjectNull = false;
        boolean fieldsGenderJavaLangObjectNull = false;
        boolean fieldsTransitJavaLangObjectNull = false;

        // 0xa is 0x2 (fields changed) OR 0x8 (invalidateAll). For example, after only setFields
        // the flags are 0x2, and 0x2 & 0xa = 0x2, so the checks run; with no bits set, nothing is
        // recomputed or pushed.
        if ((dirtyFlags & 0xaL) != 0) {


                // read fields != null
                fieldsAddressJavaUtilListComIsAndroidViewsUserProfileUserFields = (fields) != (null);
            // Each flag is true only when its constant is in the list, and duplicate entries make
            // no difference. For example, a list of EMAIL and PHONE sets those two flags and
            // leaves the other six false.
            if (fieldsAddressJavaUtilListComIsAndroidViewsUserProfileUserFields) {


                // read fields.contains(UserFields.ADDRESS)
                fieldsAddressJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.ADDRESS));
                // read fields.contains(UserFields.EMAIL)
                fieldsEmailJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.EMAIL));
                // read fields.contains(UserFields.PICTURE)
                fieldsPictureJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.PICTURE));
                // read fields.contains(UserFields.NAME)
                fieldsNameJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.NAME));
                // read fields.contains(UserFields.BIRTHDAY)
                fieldsBirthdayJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.BIRTHDAY));
                // read fields.contains(UserFields.PHONE)
                fieldsPhoneJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.PHONE));
                // read fields.contains(UserFields.GENDER)
                fieldsGenderJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.GENDER));
                // read fields.contains(UserFields.TRANSIT)
                fieldsTransitJavaLangObjectNull = (fields.contains(com.is.android.views.user.profile.UserFields.TRANSIT));
            }
        }
        // Uses the same mask as above, so visibility is pushed exactly when it was recomputed.
        // Every section gets a value on each pass, so a section whose constant was removed from
        // the list receives false.
        if ((dirtyFlags & 0xaL) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.adresseSection, fieldsAddressJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.birthdaySection, fieldsBirthdayJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.emailWrapper, fieldsEmailJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView1, fieldsPictureJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.nameSection, fieldsNameJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.phoneNumberWrapper, fieldsPhoneJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.radioSex, fieldsGenderJavaLangObjectNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.transitLayout, fieldsTransitJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
