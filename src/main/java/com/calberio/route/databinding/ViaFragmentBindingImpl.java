/*
 * Keeps a seek bar and a text view in step with the view model's progress LiveData, and writes
 * seek bar moves back into that LiveData. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and pushes
 * the current progress to both views. The constructor calls invalidateAll, so the first pass also
 * installs the seek bar listener, which runs only when bit 0x4 is set. Each access to mDirtyFlags
 * is inside synchronized(this).
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ViaFragmentBindingImpl extends ViaFragmentBinding {

    /**
     * No included layouts; sViewsWithIds maps plain view ids to slots 3 and 4 of the bindings
     * array, while slots 0 to 2 come from views the layout marks for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viaDescription, 3);
        sViewsWithIds.put(R.id.validate, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The seek bar in slot 2; it has no public field, so it is reachable only through this
     * binding.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView2;

    /**
     * mapBindings fills five slots: 0 root, 1 viaValue, 2 seek bar, 3 viaDescription, 4 validate.
     */
    public ViaFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, for
        // viewModel.progress.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers after mapping, so each view keeps a plain
        // null tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.viaValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 falls inside the 0x7 test, so the next pass
                // refreshes every value and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 after invalidateAll, counts as a pending pass.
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
            setViewModel((com.calberio.route.ui.via.ViaViewModel) variable);
        }
        else {
            // Ids other than viewModel are ignored and report false so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.route.ui.via.ViaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks that the model itself changed, so the next pass rereads progress and
            // re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value notification BR._all, which LiveData changes send, marks bit 0x1;
     * returning true asks the base class to rebind.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits together means a change arriving during this pass sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        int progress = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        com.calberio.route.ui.via.ViaViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProgressGetValue = null;

        // Any of the three bits triggers a reread; e.g. dirtyFlags 0x1 after a LiveData update
        // gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Re-registers slot 0 on every read, so a new model's LiveData replaces the old
                // one and a null model drops the observer.
                updateLiveDataRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                progress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
        }
        // Passes the unboxed progress, 0 when null, to the seek bar, but the raw Integer, possibly
        // null, to the formatting adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, progress);
            com.calberio.core.util.DataBindingAdapters.formatDurationToDisplay(this.viaValue, viewModelProgressGetValue);
        }
        // Set only after invalidateAll, so the inverse listener is attached once rather than on
        // each progress change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView2androidProgressAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back into viewModel.progress
            int callbackArg_0 = mboundView2.getProgress();
            // viewModel
            com.calberio.route.ui.via.ViaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.progress != null
            boolean viewModelProgressJavaLangObjectNull = false;
            // viewModel.progress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;



            // Without a model or its LiveData the seek bar change is dropped and nothing is
            // written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProgress = viewModel.getProgress();

                viewModelProgressJavaLangObjectNull = (viewModelProgress) != (null);
                if (viewModelProgressJavaLangObjectNull) {




                    // setValue feeds the new progress back through onFieldChange and a rebind;
                    // LiveData accepts setValue only on the main thread.
                    viewModelProgress.setValue(((int) (androidx.databinding.ViewDataBinding.safeUnbox(callbackArg_0))));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
