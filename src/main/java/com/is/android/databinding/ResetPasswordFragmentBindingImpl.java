/*
 * Binds the password-reset screen to a PasswordResetViewModel. It copies the password text, the
 * visibility state, a loading flag and an alert flag into the views, writes edits of the password
 * field back into the model, and forwards three button clicks to model methods. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and updates only the views whose bits are set. The
 * included loading layout is a child binding whose invalidation, pending state, lifecycle owner
 * and execution are all forwarded from here.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.is.android.BR;
import com.is.android.views.passwordreset.PasswordResetViewModel;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in total; slot 6 is taken by the included reset_password_loading
        // layout, which sits under the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"reset_password_loading"},
            new int[] {6},
            new int[] {com.is.android.R.layout.reset_password_loading});
        // These views are found by id and go into slots 7 to 10; slots 0 to 5 are located through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.is.android.R.id.tv_update_password_title, 7);
        sViewsWithIds.put(com.is.android.R.id.tv_update_password_write_desc, 8);
        sViewsWithIds.put(com.is.android.R.id.cl_update_password_input, 9);
        sViewsWithIds.put(com.is.android.R.id.tv_update_password_issue_desc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.is.android.databinding.ResetPasswordLoadingBinding mboundView01;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUpdatePasswordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUpdatePasswordField);
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Text edited while no model is set is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((String) (viewModelPassword)));
            }
        }
    };

    // Field for bitflags
    private long mDirtyFlags = -1;

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills an 11-slot array with the views and
        // the included binding, placed as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch, matching local ids 0 to 2
        // used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that were used to find these views.
        this.etUpdatePasswordField.setTag(null);
        this.ivUpdatePasswordVisibility.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.is.android.databinding.ResetPasswordLoadingBinding) bindings[6];
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.tvUpdatePasswordContactUs.setTag(null);
        this.tvUpdatePasswordLengthAlert.setTag(null);
        this.tvUpdatePasswordValidate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.is.android.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.is.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Requests a full rebind, so the first executeBindings sets the text, the listeners and
        // the visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its bindings run on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; otherwise the answer depends on the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, which tells the
        // caller the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for
        // passwordVisible, 1 for loadingState and 2 for alertVisible. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAlertVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        // Same pattern as passwordVisible, setting bit 0x2 for loadingState.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertVisible(androidx.databinding.ObservableBoolean ViewModelAlertVisible, int fieldId) {
        // Same pattern, setting bit 0x4 for alertVisible.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        PasswordResetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        android.graphics.drawable.Drawable ivUpdatePasswordVisibilityAndroidDrawableVisibilityOffGray24dpIvUpdatePasswordVisibilityAndroidDrawableVisibilityGray24dp = null;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        int viewModelPasswordVisibleTvUpdatePasswordValidateAndroidInt129Int1 = 0;
        androidx.databinding.ObservableBoolean viewModelAlertVisible = null;
        boolean viewModelPasswordVisibleJavaLangBooleanFalse = false;
        int viewModelLoadingStateMboundView01RootAndroidViewViewGONEInt0 = 0;
        int viewModelAlertVisibleTvUpdatePasswordLengthAlertAndroidViewViewVISIBLEInt8 = 0;
        boolean viewModelAlertVisibleJavaLangBooleanFalse = false;
        boolean viewModelLoadingStateJavaLangBooleanFalse = false;

        // Mask 0x1f covers any dirty bit. Inside, the password is read only on a new model or a
        // full rebind (0x18), because this binding never watches the password itself.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }


        }
        // Read again when passwordVisible changed, the model changed, or a full rebind is due.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                // Ties the current observable to local id 0 so its changes reach onFieldChange;
                // this call is also made with null when there is no model.
                updateRegistration(0, viewModelPasswordVisible);


                if (viewModelPasswordVisible != null) {
                    // read viewModel.passwordVisible.get()
                    viewModelPasswordVisibleJavaLangBooleanFalse = viewModelPasswordVisible.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                // Example: passwordVisible true gives the visibility-off icon and input type 1.
                // False, or a missing model or observable, gives the visibility icon and input
                // type 129.
                if(viewModelPasswordVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), viewModelPasswordVisibleJavaLangBooleanFalse ? R.drawable.ic_visibility_off_gray_24dp : R.drawable.ic_visibility_gray_24dp)
            ivUpdatePasswordVisibilityAndroidDrawableVisibilityOffGray24dpIvUpdatePasswordVisibilityAndroidDrawableVisibilityGray24dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), viewModelPasswordVisibleJavaLangBooleanFalse ? com.is.android.R.drawable.ic_visibility_off_gray_24dp : com.is.android.R.drawable.ic_visibility_gray_24dp);
            // read viewModelPasswordVisibleTvUpdatePasswordValidateAndroidInt129Int1
            viewModelPasswordVisibleTvUpdatePasswordValidateAndroidInt129Int1 = ((viewModelPasswordVisibleJavaLangBooleanFalse) ? (1) : (129));


        }
        // Read again when loadingState changed (0x2), the model changed, or a full rebind is due.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateRegistration(1, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateJavaLangBooleanFalse = viewModelLoadingState.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                // True shows the included loading layout; false or a missing value makes it GONE,
                // so it also gives up its layout space.
                if(viewModelLoadingStateJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModelLoadingStateMboundView01RootAndroidViewViewGONEInt0
            viewModelLoadingStateMboundView01RootAndroidViewViewGONEInt0 = ((viewModelLoadingStateJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        // Read again when alertVisible changed (0x4), the model changed, or a full rebind is due.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.alertVisible
                    viewModelAlertVisible = viewModel.getAlertVisible();
                }
                updateRegistration(2, viewModelAlertVisible);


                if (viewModelAlertVisible != null) {
                    // read viewModel.alertVisible.get()
                    viewModelAlertVisibleJavaLangBooleanFalse = viewModelAlertVisible.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                // True shows the length alert text; false or a missing value sets it to GONE.
                if(viewModelAlertVisibleJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModelAlertVisibleTvUpdatePasswordLengthAlertAndroidViewViewVISIBLEInt8
            viewModelAlertVisibleTvUpdatePasswordLengthAlertAndroidViewViewVISIBLEInt8 = ((viewModelAlertVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // setInputType is applied only when the build SDK level is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.etUpdatePasswordField.setInputType(viewModelPasswordVisibleTvUpdatePasswordValidateAndroidInt129Int1);
            }
            // The icon is swapped to match the same visibility state as the input type.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivUpdatePasswordVisibility, ivUpdatePasswordVisibilityAndroidDrawableVisibilityOffGray24dpIvUpdatePasswordVisibilityAndroidDrawableVisibilityGray24dp);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Written only on a model change or a full rebind, so changes to the password made
            // inside the model afterwards are not shown until one of those happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpdatePasswordField, viewModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed once per full rebind; only the after-change hook is supplied, as the
            // inverse listener, and the other three hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUpdatePasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUpdatePasswordFieldandroidTextAttrChanged);
            this.ivUpdatePasswordVisibility.setOnClickListener(mCallback11);
            this.tvUpdatePasswordContactUs.setOnClickListener(mCallback12);
            this.tvUpdatePasswordValidate.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set on the root view of the included layout.
            this.mboundView01.getRoot().setVisibility(viewModelLoadingStateMboundView01RootAndroidViewViewGONEInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvUpdatePasswordLengthAlert.setVisibility(viewModelAlertVisibleTvUpdatePasswordLengthAlertAndroidViewViewVISIBLEInt8);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        PasswordResetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId comes from the listeners made in the constructor; the model is read at click
        // time, so a click with no model set does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Validate button, source id 3.
                    viewModel.onValidateClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Visibility icon, source id 1.
                    viewModel.onPasswordVisibleClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Contact button, source id 2.
                    viewModel.onContactUsClicked();
                }
                break;
            }
        }
    }
}
