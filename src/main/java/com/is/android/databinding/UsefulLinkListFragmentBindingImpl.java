/*
 * Implements the fragment binding by watching two values of the view model. An ObservableBoolean
 * loading flag drives the progress bar's visibility, and a LiveData list of useful links goes to
 * UsefullLinkBindingAdapters.bindUsefullinksItems for the recycler view. Setting the view model,
 * invalidating, or a change in either watched value sets a bit in mDirtyFlags and schedules
 * executeBindings. executeBindings takes the flags, re-registers observers on what the current
 * view model returns, and updates only the views whose inputs changed.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.views.usefullinks.UsefulLinkViewModel;

public class UsefulLinkListFragmentBindingImpl extends UsefulLinkListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UsefulLinkListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root, 1 the recycler view and 2 the progress
        // bar, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UsefulLinkListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is viewModel.isLoading and local field 1 is viewModel.usefulLinks.
        // updateRegistration, updateLiveDataRegistration and onFieldChange all use these same
        // numbers.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It belongs to both the 0xd and the 0xe mask, so
                // it refreshes the progress bar and the list.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.usefullinks.UsefulLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UsefulLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. It is in both masks because both watched values are read
            // from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered value changed; returning true marks the binding for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUsefulLinks((androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) dirties the loading bit; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsefulLinks(androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>> ViewModelUsefulLinks, int fieldId) {
        // The list follows the same rule: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock, so a change arriving
            // mid-bind sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>> viewModelUsefulLinks = null;
        java.util.List<com.is.android.data.usefullinks.model.UsefulLink> viewModelUsefulLinksGetValue = null;
        com.is.android.views.usefullinks.UsefulLinkViewModel viewModel = mViewModel;

        // 0xf covers the four input bits; if none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registration runs even when the value is null, so an old view model's
                    // ObservableBoolean stops notifying this binding and the new one starts.
                    updateRegistration(0, viewModelIsLoading);


                    // If the view model or its flag is null, viewModelIsLoadingGet stays false and
                    // the bar is hidden. Example: setting isLoading to true leads onFieldChange(0)
                    // to set 0x1. Since 0x1 & 0xd is non-zero, get() returns true and the bar
                    // becomes VISIBLE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the list LiveData changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.usefulLinks
                    if (viewModel != null) {
                        // read viewModel.usefulLinks
                        viewModelUsefulLinks = viewModel.getUsefulLinks();
                    }
                    // LiveData is observed only while a lifecycle owner is set on this binding.
                    // Without one, the list is still read on each rebind, but new emissions do not
                    // trigger a rebind.
                    updateLiveDataRegistration(1, viewModelUsefulLinks);


                    // read viewModel.usefulLinks.getValue()
                    if (viewModelUsefulLinks != null) {
                        // getValue returns null before the LiveData holds a value, and that null
                        // is passed on as is.
                        viewModelUsefulLinksGetValue = viewModelUsefulLinks.getValue();
                    }
            }
        }
        // Visibility is written only when an input behind the 0xd mask changed, so list-only
        // updates leave the progress bar alone.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the list, or null when the view model, its LiveData or the
            // LiveData's value is null.
            com.is.android.views.usefullinks.UsefullLinkBindingAdapters.bindUsefullinksItems(this.recyclerView, viewModelUsefulLinksGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.usefulLinks
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

}
