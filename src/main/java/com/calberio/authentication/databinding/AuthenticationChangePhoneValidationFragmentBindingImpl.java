/*
 * Ties the phone validation layout's views to typed fields and holds the UpdatePhoneViewModel for
 * the screen, pushing none of its values into views. The constructor maps the views by id and
 * invalidateAll marks a first pass. setViewModel marks its own bit and asks for a rebind.
 * executeBindings only clears the flags, so hasPendingBindings turns false after a single pass.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel;

/**
 * Binding of the phone validation layout: its views found by id and the view model held for the
 * screen; no view takes a value from it.
 */
public class AuthenticationChangePhoneValidationFragmentBindingImpl extends AuthenticationChangePhoneValidationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that mapBindings fills for that view; slot 0 is the root, so 11
        // ids plus the root give the 12 slots asked for below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnResendSubmit, 1);
        sViewsWithIds.put(R.id.btnResetSubmit, 2);
        sViewsWithIds.put(R.id.emailInput, 3);
        sViewsWithIds.put(R.id.emailInputLayout, 4);
        sViewsWithIds.put(R.id.form_header, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.loginError, 8);
        sViewsWithIds.put(R.id.main_form, 9);
        sViewsWithIds.put(R.id.rootScrollView, 10);
        sViewsWithIds.put(R.id.txtHint, 11);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor resets it;
     * bit 0x1 marks a new view model and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public AuthenticationChangePhoneValidationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthenticationChangePhoneValidationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, because no observable of the view model is watched; the
        // casts must follow the slot order set in the static block.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the first-pass bit and schedules a binding pass as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only the view model id belongs to this layout; returning false for any other id tells
        // the caller that the variable is not used here.
        if (BR.viewModel == variableId) {
            setViewModel((UpdatePhoneViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable UpdatePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
