/*
 * Keeps the real-time screen's views in step with six LiveData values on RealTimeViewModel: error
 * image, error message visibility and text, vehicles loading, stops loading and stops loaded. When
 * an observed value changes, onFieldChange sets one bit per value in mDirtyFlags. setViewModel and
 * invalidateAll set the view-model and full-rebind bits and request a rebind. executeBindings then
 * takes and clears those bits and re-reads only the values whose masks are hit. It works out
 * whether the loading state applies and pushes the results to the views. Clicks on the two buttons
 * come back through _internalCallbackOnClick, which calls whatever view model is current at that
 * moment.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class RealTimeFragmentBindingImpl extends RealTimeFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 9 to 16 of the bindings
     * array. Slots 0 to 8 hold the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.layoutStopPointDirection, 10);
        sViewsWithIds.put(R.id.loadingContainer, 11);
        sViewsWithIds.put(R.id.loadingProgressBar, 12);
        sViewsWithIds.put(R.id.loadingText, 13);
        sViewsWithIds.put(R.id.noLiveVehiclesLayout, 14);
        sViewsWithIds.put(R.id.noLiveVehiclesErrorMessage, 15);
        sViewsWithIds.put(R.id.noLiveVehiclesBarrier, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This container at slot 5 has no field on the parent class. It gets showErrorMessage, while
     * progressBar gets the inverse of that value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback10;
    /**
     * mCallback9 serves noLiveVehiclesButton and mCallback10 serves refreshButton. Each one
     * carries the source id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback9;

    public RealTimeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the array filled by mapBindings: slots 0 to 8 come from binding tags
        // and slots 9 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RealTimeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots watched, matching the ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The indices below must match the slots
        // mapBindings filled; for example, refreshButton is slot 8 and progressLayout is slot 3.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.is.android.views.schedules.StopPointDirectionLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Clears the binding tags through which mapBindings located the tagged views.
        this.errorImage.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.noLiveVehiclesButton.setTag(null);
        this.noLiveVehiclesProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.progressLayout.setTag(null);
        this.refreshButton.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can later return the binding for
        // that view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 select the refreshVehicles and refresh branches in
        // _internalCallbackOnClick.
        mCallback9 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings applies every value and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 is part of every test mask in
                // executeBindings, so this single bit forces every section to run, including the
                // one that attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row collapse into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view is stale, whether it comes from a LiveData
            // change, a new view model or a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.schedules.realtime.RealTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.schedules.realtime.RealTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so a new model, or null, makes the next bind re-read
            // and re-register each LiveData it needs from that model.
            mDirtyFlags |= 0x40L;
        }
        // viewModel is @Bindable, so observers of this binding hear about the new model before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Slots outside 0
        // to 5 return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowErrorImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVehiclesLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStopsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStopsLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. Only a BR._all change sets bit 0x1, and any other field id returns false. The five
     * handlers below follow the same pattern for slots 1 to 5, using bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20.
     */
    private boolean onChangeViewModelShowErrorImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehiclesLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVehiclesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopsLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock. A change that lands while binding
            // is in progress then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once; every section works from this local copy. With a null model every
        // LiveData and value stays null, and safeUnbox turns the Boolean ones into false.
        com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVehiclesLoadingGetValue = null;
        java.lang.Boolean viewModelStopsLoadingGetValue = null;
        boolean viewModelShowErrorImageGetValueUnboxed = false;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.Boolean viewModelStopsLoadedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorImage = null;
        boolean viewModelVehiclesLoadingGetValueUnboxed = false;
        boolean viewModelStopsLoadingGetValueUnboxed = false;
        boolean viewModelShowErrorMessageGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehiclesLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoaded = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoading = null;
        java.lang.Boolean viewModelShowErrorImageGetValue = null;
        java.lang.Boolean viewModelShowErrorMessageGetValue = null;
        boolean notShowErrorMessage = false;
        boolean notVehiclesLoading = false;
        boolean stopsNotLoaded = false;
        boolean showLoading = false;
        // Starts as true because the path where showLoading is true never assigns it again.
        boolean showProgressLayout = true;

        // 0xff covers the eight base bits. Bits from 0x100 upward are set only on this local copy,
        // to record which branch of a conditional is needed.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each block runs when its own value's bit, the view-model bit or the full-rebind bit
            // is set. Here 0xc1 is 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.showErrorImage
                            viewModelShowErrorImage = viewModel.getShowErrorImage();
                        }
                        // Re-registers slot 0 with the current LiveData, or with none when it is
                        // null, so later changes come back through onFieldChange as slot 0.
                        updateLiveDataRegistration(0, viewModelShowErrorImage);

                        if (viewModelShowErrorImage != null) {
                            // read ViewModel.showErrorImage.getValue()
                            viewModelShowErrorImageGetValue = viewModelShowErrorImage.getValue();
                        }

                        viewModelShowErrorImageGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorImageGetValue);
                }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showErrorMessage
                            viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                        }
                        updateLiveDataRegistration(1, viewModelShowErrorMessage);

                        if (viewModelShowErrorMessage != null) {
                            // read ViewModel.showErrorMessage.getValue()
                            viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
                        }

                        viewModelShowErrorMessageGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);

                        // Feeds progressBar, so the bar always receives the opposite flag to the
                        // error container at slot 5.
                        notShowErrorMessage = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelShowErrorMessageGetValueUnboxed);
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.vehiclesLoading
                            viewModelVehiclesLoading = viewModel.getVehiclesLoading();
                        }
                        updateLiveDataRegistration(2, viewModelVehiclesLoading);

                        if (viewModelVehiclesLoading != null) {
                            // read ViewModel.vehiclesLoading.getValue()
                            viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
                        }

                        viewModelVehiclesLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);
                    if((dirtyFlags & 0x400L) != 0) {
                        if(viewModelVehiclesLoadingGetValueUnboxed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        notVehiclesLoading = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelVehiclesLoadingGetValueUnboxed);
                }
            // 0xde groups everything the progress layout depends on: showErrorMessage,
            // vehiclesLoading, stopsLoading and stopsLoaded, plus 0x40 and 0x80.
            if ((dirtyFlags & 0xdeL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.stopsLoading
                            viewModelStopsLoading = viewModel.getStopsLoading();
                        }
                        updateLiveDataRegistration(3, viewModelStopsLoading);

                        if (viewModelStopsLoading != null) {
                            // read ViewModel.stopsLoading.getValue()
                            viewModelStopsLoadingGetValue = viewModelStopsLoading.getValue();
                        }

                        viewModelStopsLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadingGetValue);
                    if((dirtyFlags & 0xdeL) != 0) {
                        // Records which branch of showLoading is needed. 0x800 means stops are
                        // loading, so the answer is simply true. 0x400 means stops are idle, which
                        // brings in the vehicles branch below.
                        if(viewModelStopsLoadingGetValueUnboxed) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.errorMessage
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        updateLiveDataRegistration(5, viewModelErrorMessage);

                        if (viewModelErrorMessage != null) {
                            // read ViewModel.errorMessage.getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                        }
                }
        }

        // stops are not loading: the vehicles state decides whether stopsLoaded is needed
        if ((dirtyFlags & 0x400L) != 0) {

                    // vehiclesLoading is read again because this section can run when only
                    // stopsLoading changed, and in that case the 0xc4 block above was skipped.
                    if (viewModel != null) {
                        // read ViewModel.vehiclesLoading
                        viewModelVehiclesLoading = viewModel.getVehiclesLoading();
                    }
                    updateLiveDataRegistration(2, viewModelVehiclesLoading);

                    if (viewModelVehiclesLoading != null) {
                        // read ViewModel.vehiclesLoading.getValue()
                        viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
                    }

                    viewModelVehiclesLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);
                if((dirtyFlags & 0x400L) != 0) {
                    // 0x200 means vehicles are loading, so stopsLoaded must be consulted. 0x100
                    // means showLoading is false without reading it.
                    if(viewModelVehiclesLoadingGetValueUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stopsLoaded
                        viewModelStopsLoaded = viewModel.getStopsLoaded();
                    }
                    // stopsLoaded is registered only on this path. While stops are loading or
                    // vehicles are idle, its slot keeps the registration it already had.
                    updateLiveDataRegistration(4, viewModelStopsLoaded);

                    if (viewModelStopsLoaded != null) {
                        // read ViewModel.stopsLoaded.getValue()
                        viewModelStopsLoadedGetValue = viewModelStopsLoaded.getValue();
                    }

                    // A null stopsLoaded LiveData, or a null value in it, counts as not loaded.
                    stopsNotLoaded = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadedGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                    // For example, stops idle, vehicles loading and stopsLoaded false give
                    // showLoading true. The same case with stopsLoaded true gives false, and
                    // vehicles idle gives false.
                    showLoading = ((viewModelVehiclesLoadingGetValueUnboxed) ? (stopsNotLoaded) : (false));
        }
        // showLoading = stopsLoading ? true : (vehiclesLoading ? !stopsLoaded : false)
        if ((dirtyFlags & 0xdeL) != 0) {

                // A true stopsLoading overrides the vehicles branch. The result then sets 0x2000
                // or 0x1000, so showErrorMessage is read only when showLoading is false.
                if(viewModelStopsLoadingGetValueUnboxed){
                        showLoading = true;
                }
                if(showLoading){
                        dirtyFlags |= 0x2000L;
                }
                else{
                        dirtyFlags |= 0x1000L;
                }
        }
        else {
                // Outside the 0xde case the progress layout is not updated, so this value goes
                // unused.
                showLoading = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showErrorMessage
                        viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                    }
                    // showErrorMessage is re-read because the progress layout can be recomputed
                    // after a stops or vehicles change while the 0xc2 block was skipped.
                    updateLiveDataRegistration(1, viewModelShowErrorMessage);

                    if (viewModelShowErrorMessage != null) {
                        // read ViewModel.showErrorMessage.getValue()
                        viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
                    }

                    viewModelShowErrorMessageGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);
        }
        // showProgressLayout = showLoading ? true : showErrorMessage
        if ((dirtyFlags & 0xdeL) != 0) {

                // When loading applies the layout gets true; otherwise it follows the error flag.
                // For example, showLoading false with showErrorMessage true gives true, and both
                // false give false.
                if(!showLoading){
                        showProgressLayout = viewModelShowErrorMessageGetValueUnboxed;
                }
        }
        else {
                showProgressLayout = false;
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each view update is gated by the same mask that read its value, so views whose
            // inputs did not change are not touched.
            com.calberio.core.util.DataBindingAdapters.showHide(this.errorImage, viewModelShowErrorImageGetValueUnboxed);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, viewModelErrorMessageGetValue);
        }
        // The error container and progressBar always receive opposite flags from the same
        // showErrorMessage value.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.calberio.core.util.DataBindingAdapters.showHide(this.mboundView5, viewModelShowErrorMessageGetValueUnboxed);
            com.calberio.core.util.DataBindingAdapters.showHide(this.progressBar, notShowErrorMessage);
        }
        // Listeners are attached only on a full rebind. They look up mViewModel at click time, so
        // a later setViewModel needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.noLiveVehiclesButton.setOnClickListener(mCallback9);
            this.refreshButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The retry button gets the inverse of vehiclesLoading and its own progress bar gets
            // the value itself, so exactly one of the two receives true.
            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesButton, notVehiclesLoading);
            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesProgressBar, viewModelVehiclesLoadingGetValueUnboxed);
        }
        if ((dirtyFlags & 0xdeL) != 0) {

            // Receives true while loading, and otherwise the showErrorMessage flag, as derived
            // above.
            com.calberio.core.util.DataBindingAdapters.showHide(this.progressLayout, showProgressLayout);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from noLiveVehiclesButton and calls refreshVehicles. Source id 2 comes
        // from refreshButton and calls refresh. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refreshVehicles();
                }
                break;
            }
            case 2: {
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showErrorImage
        flag 1 (0x2L): viewModel.showErrorMessage
        flag 2 (0x4L): viewModel.vehiclesLoading
        flag 3 (0x8L): viewModel.stopsLoading
        flag 4 (0x10L): viewModel.stopsLoaded
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): vehiclesLoading is false
        flag 9 (0x200L): vehiclesLoading is true
        flag 10 (0x400L): stopsLoading is false
        flag 11 (0x800L): stopsLoading is true
        flag 12 (0x1000L): showLoading is false
        flag 13 (0x2000L): showLoading is true
    flag mapping end*/
}
