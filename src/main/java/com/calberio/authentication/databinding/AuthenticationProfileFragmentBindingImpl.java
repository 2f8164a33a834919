/*
 * Binds a profile screen layout to a user-profile view model and keeps the views in step with it.
 * The constructor maps the inflated view tree, including an included waiting-view binding, and
 * calls invalidateAll so the first pass binds everything. Setting the view model, or a change in
 * one of its three observed LiveData values (loading, error message, working text), sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values whose bits are set, re-registers the observers, and pushes the
 * results into the views and the nested binding.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.common.BaseViewModel;

public class AuthenticationProfileFragmentBindingImpl extends AuthenticationProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, the same count passed to mapBindings. Slot 1, the inner ConstraintLayout,
        // hosts the included waiting layout, whose binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {4},
            new int[] {R.layout.authentication_waiting_view});
        sViewsWithIds = new SparseIntArray();
        // The recycler has an id but no expressions, so it is found by id alone and placed at
        // index 5.
        sViewsWithIds.put(R.id.profileCardsRecycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Nested binding of the included waiting layout. This binding forwards invalidation,
     * pending-state checks, the lifecycle owner and execution to it, so it never has to be driven
     * separately.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public AuthenticationProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six entries: 0 scroll view, 1 inner layout, 2 group, 3 error text, 4
        // included binding, 5 recycler. The private constructor casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthenticationProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable slots, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            );
        // The marker tags used to find bound views are cleared once those views are held in
        // fields. setRootTag then ties the root view to this binding.
        this.loginError.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass can touch all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c)
                // contains it, so this single bit makes every section run. Plain assignment is
                // enough because everything is recomputed anyway.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, since executeBindingsOn at the end of each
        // pass runs it.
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
        // Only the viewModel variable is accepted. Any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.display.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.display.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in the masks 0x19, 0x1a and 0x1c. A new model therefore re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 error
        // message, 2 working text. A true result reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only the whole-object change id sets the bit. Any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelWorkingText1 = null;
        BaseViewModel viewModel = mViewModel;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessage = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage1 = null;

        // 0x1f covers flags 0 to 4, so nothing is read when only the derived bits could be set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loading (0x1), viewModel (0x8) and the full-invalidation bit (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);

                    // Re-registers slot 0 on whichever LiveData is current. With a null model this
                    // passes null, which drops the observer on the old object.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);


                    // The value came through safeUnbox, so a null model, LiveData or value reads
                    // as false. The bits 0x20 to 0x100 set here live only in the local copy, and
                    // no mask used later in this method tests them.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelLoadingGetValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is errorMessage (0x2), viewModel and full invalidation. When the LiveData is
            // null, the error stays null and the adapter receives null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage1 = ((viewModel != null) ? viewModel.getErrorMessage() : null);

                    updateLiveDataRegistration(1, viewModelErrorMessage1);


                    if (viewModelErrorMessage1 != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessage = viewModelErrorMessage1.getValue();
                    }
            }
            // 0x1c is workingText (0x4), viewModel and full invalidation. A null LiveData leaves
            // the Integer null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.workingText
                    viewModelWorkingText = ((viewModel != null) ? viewModel.getWorkingText() : null);

                    updateLiveDataRegistration(2, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingText1 = viewModelWorkingText.getValue();
                    }
            }
        }
        // All reads are finished before any view is written, so each section below uses values
        // from this same pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The view's state is chosen by the project adapter from the error value, which may be
            // null.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: loading true puts the waiting view to VISIBLE and the group to GONE. False
            // or null does the reverse, so exactly one of the two is shown.
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text goes to the nested waiting-view binding, which is run by the
            // executeBindingsOn call below.
            this.mboundView11.setText(viewModelWorkingText1);
        }
        // Runs the nested binding in the same pass, after this binding has handed it visibility
        // and text.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.workingText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.getValue()
        flag 6 (0x40L): viewModel.loading.getValue()
        flag 7 (0x80L): safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
