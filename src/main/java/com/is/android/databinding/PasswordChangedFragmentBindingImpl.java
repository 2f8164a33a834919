/*
 * Connects the password-changed screen's button to its view model through dirty flags guarded by
 * the binding's own lock. Setting the view model raises bit 0x1, and invalidateAll resets the
 * flags to 0x2. Either bit makes executeBindings, run after requestRebind, attach the click
 * listener again. One OnClickListenerImpl is created lazily and reused, and only the view model it
 * forwards to changes. With no view model the button is left without a listener.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel;

/**
 * Binding for password_changed_fragment: a click on connectButton calls
 * viewModel.onConnectClicked().
 */
public class PasswordChangedFragmentBindingImpl extends PasswordChangedFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnConnectClickedAndroidViewViewOnClickListener;

    public PasswordChangedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots, matching the casts below: slot 0 is the root LinearLayout and
        // slot 1 the connect button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PasswordChangedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.connectButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the listener is attached or cleared even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, but 0x2 is inside the 0x3
                // mask checked in executeBindings, so the listener is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setViewModel or invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was applied, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordChangedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the flag is raised, so the rebind requested here reads the new
     * value; null is accepted and leads to the listener being removed.
     */
    public void setViewModel(@Nullable PasswordChangedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during the bind raise fresh
            // bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordChangedViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnConnectClicked = null;
        // After setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // rebuilt; with flags at 0 the button is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelOnConnectClicked = (((mViewModelOnConnectClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConnectClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConnectClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here removes any earlier click handler.
            this.connectButton.setOnClickListener(viewModelOnConnectClicked);
        }
    }

    /**
     * All bits start set, until invalidateAll in the constructor replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PasswordChangedViewModel value;
        public OnClickListenerImpl setValue(PasswordChangedViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass the result straight
            // to setOnClickListener, so onClick is only reachable with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConnectClicked();
        }
    }
}
