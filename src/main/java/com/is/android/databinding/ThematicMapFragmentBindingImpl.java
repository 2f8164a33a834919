/*
 * Drives the thematic map screen from its two view models. The timer model supplies a text
 * resource for the bottom timer and a limit for the seek bar, and it receives seek bar progress
 * back; the map model's loading flag shows or hides an included loading layout. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose masks intersect them. The
 * included loading binding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;

public class ThematicMapFragmentBindingImpl extends ThematicMapFragmentBinding implements com.is.android.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover every tracked view; slot 0, the root, contains the loading layout
        // include, whose binding is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {3},
            new int[] {com.is.android.R.layout.loading_layout});
        // Views found by ID go to slots 4 to 6; slots 1 and 2, the seek bar and the bottom timer
        // text, are the remaining tracked views and are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.is.android.R.id.map, 4);
        sViewsWithIds.put(com.is.android.R.id.mapTrafficAlerts, 5);
        sViewsWithIds.put(com.is.android.R.id.cl_bottom_timer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.is.android.databinding.LoadingLayoutBinding mboundView01;
    @NonNull
    private final android.widget.SeekBar mboundView1;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback5;

    public ThematicMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array indexed by the slot numbers above, and the private
        // constructor casts its entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThematicMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the map model's loading flag and
        // slot 1 the timer resource, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.is.android.databinding.LoadingLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.SeekBar) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBottomTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.is.android.generated.callback.OnProgressChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with just the
                // initial bit. Because masks 0x16, 0x14 and 0x19 all contain 0x10, every view is
                // still refreshed on the next pass.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.thematicmap.ui.ThematicMapViewModel) variable);
        }
        else if (BR.mapViewModel == variableId) {
            setMapViewModel((com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel) variable);
        }
        else {
            // Unknown variable IDs are left unset and reported as false, so callers can tell that
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.thematicmap.ui.ThematicMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 intersects masks 0x16 and 0x14, so a new timer model refreshes the timer
            // text, its observable registration and the seek bar maximum, but not the loading
            // layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@Nullable com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x19, so a new map model re-reads and re-registers just
            // the loading flag and the loading layout visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mapViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapViewModelIsTargetImageLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimerResource((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapViewModelIsTargetImageLoading(androidx.databinding.ObservableBoolean MapViewModelIsTargetImageLoading, int fieldId) {
        // Only a whole-object change notice marks the flag dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerResource(androidx.databinding.ObservableInt ViewModelTimerResource, int fieldId) {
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
        // Snapshotting and zeroing under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTimer2 = 0;
        int viewModelTimerSeekBarLimit = 0;
        com.is.android.views.thematicmap.ui.ThematicMapViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean mapViewModelIsTargetImageLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMapViewModelIsTargetImageLoading = false;
        int mapViewModelIsTargetImageLoadingVisibility = 0;
        androidx.databinding.ObservableInt viewModelTimerResource = null;
        com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel mapViewModel = mMapViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x4, and 0x4 & 0x16 is non-zero, so the
        // timer resource is read again. With a null view model it stays null and viewModelTimer2
        // keeps its default of 0.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timerResource
                    viewModelTimerResource = viewModel.getTimerResource();
                }
                // This runs even when the observable is null, so slot 1 always follows the current
                // model's timer resource and stops watching a replaced one.
                updateRegistration(1, viewModelTimerResource);


                if (viewModelTimerResource != null) {
                    // read viewModel.timerResource.get()
                    viewModelTimer2 = viewModelTimerResource.get();
                }
            // The seek bar limit comes from a plain getter, not an observable. It is therefore
            // re-read only on the initial pass or when the timer model itself is replaced, not
            // when timerResource changes.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimerSeekBarLimit()
                        viewModelTimerSeekBarLimit = viewModel.getTimerSeekBarLimit();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (mapViewModel != null) {
                    // read mapViewModel.isTargetImageLoading
                    mapViewModelIsTargetImageLoading = mapViewModel.isTargetImageLoading();
                }
                updateRegistration(0, mapViewModelIsTargetImageLoading);


                // If the map model or its flag is null, the unboxed value stays false and the
                // loading layout is set to GONE.
                if (mapViewModelIsTargetImageLoading != null) {
                    // read mapViewModel.isTargetImageLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxMapViewModelIsTargetImageLoading = mapViewModelIsTargetImageLoading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMapViewModelIsTargetImageLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidxDatabindingViewDataBindingSafeUnboxMapViewModelIsTargetImageLoading ? View.VISIBLE : View.GONE
                mapViewModelIsTargetImageLoadingVisibility = androidxDatabindingViewDataBindingSafeUnboxMapViewModelIsTargetImageLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView01.getRoot().setVisibility(mapViewModelIsTargetImageLoadingVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setMax(viewModelTimerSeekBarLimit);
        }
        // The listener is attached only when the initial bit is set, since mCallback5 never
        // changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, null, null, mCallback5
            , (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setText receives an int, which TextView treats as a string resource ID rather than a
            // number to print.
            this.tvBottomTimer.setText(viewModelTimer2);
        }
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int progress, boolean fromUser) {
        // localize variables for thread safety
        com.is.android.views.thematicmap.ui.ThematicMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no timer model attached, the progress value is dropped; the source ID and the
        // fromUser flag are not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSeekBarChanged(progress);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets observables inside the loading layout follow the same
        // lifecycle as this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mapViewModel.isTargetImageLoading
        0x2L: viewModel.timerResource
        0x4L: viewModel
        0x8L: mapViewModel
        0x10L: initial binding
        0x20L / 0x40L: loading layout hidden / shown
    */
}
