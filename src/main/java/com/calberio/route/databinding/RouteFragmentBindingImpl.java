/*
 * Binds the route screen layout to a RouteViewModel through the AndroidX data binding library, and
 * turns clicks on three buttons into view-model calls. The constructor maps the inflated view tree
 * into a 26-slot array and passes the typed views to the parent binding. It then creates three
 * click listeners that report back to _internalCallbackOnClick by numeric id, and schedules a
 * first bind. The only shared state is one dirty-flag word: invalidateAll sets 0x2 and
 * setViewModel sets 0x1. executeBindings attaches the listeners only when 0x2 is set, and each
 * click reads mViewModel when it happens.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class RouteFragmentBindingImpl extends RouteFragmentBinding implements com.calberio.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids of views that are located by id rather than by tag to their slots in the
        // bindings array. Slots 0 to 3 hold the root and the three clickable buttons, which the
        // constructor untags, so these entries start at 4.
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.avoidGroup, 5);
        sViewsWithIds.put(R.id.avoidRecycler, 6);
        sViewsWithIds.put(R.id.dividerAvoid, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.divider_top, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.errorGroupView, 11);
        sViewsWithIds.put(R.id.tabLayoutGroup, 12);
        sViewsWithIds.put(R.id.errorImage, 13);
        sViewsWithIds.put(R.id.errorTextView, 14);
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 15);
        sViewsWithIds.put(R.id.updateJourneyTimeContainer, 16);
        sViewsWithIds.put(R.id.timeCenterHorizontalGuideline, 17);
        sViewsWithIds.put(R.id.updateJourneyTimeDivider, 18);
        sViewsWithIds.put(R.id.flextimeContainerRoot, 19);
        sViewsWithIds.put(R.id.flextimeContainer, 20);
        sViewsWithIds.put(R.id.flextimeTitle, 21);
        sViewsWithIds.put(R.id.flextimeCloseClickZone, 22);
        sViewsWithIds.put(R.id.flextimeClose, 23);
        sViewsWithIds.put(R.id.closeGuideline, 24);
        sViewsWithIds.put(R.id.flextimeContent, 25);
    }
    /**
     * Listener ids: mCallback2 carries id 2 (arrive earlier), mCallback3 carries id 3 (go later)
     * and mCallback1 carries id 1 (error button); _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RouteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array and covers slots 0 to 25, the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RouteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this layout observes no LiveData, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // These views were located by their layout tags during mapBindings; clearing the tags
        // afterwards leaves View.getTag free for other uses.
        this.arriveEarlierButton.setTag(null);
        this.errorButton.setTag(null);
        this.goLaterButton.setTag(null);
        this.routeRootView.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.calberio.route.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calberio.route.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.calberio.route.generated.callback.OnClickListener(this, 1);
        // Runs after the listener fields are assigned, because the bind it schedules installs
        // those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, because 0x2 alone already triggers every
                // binding this layout has, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.route.ui.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit causes no view update; a new view model
            // takes effect when a callback reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so any change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners are attached.
        // After only a setViewModel call the flags are 0x1, and 0x1 & 0x2 is 0, so the listeners
        // are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arriveEarlierButton.setOnClickListener(mCallback2);
            this.errorButton.setOnClickListener(mCallback1);
            this.goLaterButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values come from the listener construction: 2 calls onArriveEarlierClick, 1
        // calls onErrorClick and 3 calls onGoLaterClick. While no view model is set, a click does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onArriveEarlierClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onErrorClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onGoLaterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
