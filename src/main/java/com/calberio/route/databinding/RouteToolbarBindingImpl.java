/*
 * Binds the route toolbar to a RouteViewModel. Five LiveData values feed the from and to button
 * titles and the via row's title and duration, and three buttons call view-model actions. Dirty
 * bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark changes in the via duration, from text, to text, via title
 * and via text LiveData. 0x20 marks a new view model and 0x40 a full invalidation. onFieldChange
 * sets the bit for whichever observed LiveData changed. executeBindings then re-reads only the
 * groups whose bits are set, re-registers their observers, and updates the views through binding
 * adapters.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class RouteToolbarBindingImpl extends RouteToolbarBinding implements com.calberio.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viaButton, date and options have no bound expression and are located by id in slots 8 to
        // 10; slots 0 to 7 hold views that are located by tag.
        sViewsWithIds.put(R.id.viaButton, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.options, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public RouteToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RouteToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, the LiveData slots 0 to 4 that
        // updateLiveDataRegistration fills in executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views located by tag are untagged; date, options and viaButton were found by
        // id, so their tags are left as they are.
        this.fromButton.setTag(null);
        this.refresh.setTag(null);
        this.rootView.setTag(null);
        this.swap.setTag(null);
        this.toButton.setTag(null);
        this.viaDescription.setTag(null);
        this.viaRemove.setTag(null);
        this.viaTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.calberio.route.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.calberio.route.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.calberio.route.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask that executeBindings tests includes it,
                // so every LiveData is re-read and the listeners are attached.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.calberio.route.ui.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in each value mask (0x61, 0x62, 0x64 and 0x78), so a new view model
            // causes all five LiveData to be fetched from it again and re-registered. It is not in
            // the 0x40 listener test.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 is the via duration, 1
        // the from text, 2 the to text, 3 the via title and 4 the via text. A true return asks for
        // a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViaDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFromText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViaTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViaText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViaDuration(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelViaDuration, int fieldId) {
        // LiveData changes are reported with BR._all; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromText(androidx.lifecycle.LiveData<java.lang.String> ViewModelFromText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToText(androidx.lifecycle.LiveData<java.lang.String> ViewModelToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViaTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelViaTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViaText(androidx.lifecycle.LiveData<java.lang.String> ViewModelViaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleCpp = null;
        java.lang.Integer viewModelViaDurationValue = null;
        java.lang.String viewModelFromTextGetValue = null;
        java.lang.String viewModelToTextGetValue = null;
        java.lang.String viewModelViaTextValue = null;
        com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelViaDuration = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelViaText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFromText = null;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and 0x01. Example: if only the via duration LiveData changes, the
            // flags are 0x1, and only this group matches, because 0x1 & 0x62, 0x1 & 0x64 and 0x1 &
            // 0x78 are all 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViaDuration()
                        viewModelViaDuration = viewModel.getViaDuration();
                    }
                    // Runs even when the LiveData is null, so slot 0 follows whatever the current
                    // view model returns, including nothing.
                    updateLiveDataRegistration(0, viewModelViaDuration);


                    // The value stays null when there is no view model, no LiveData, or no value
                    // yet, and that null reaches formatDurationToDisplay.
                    if (viewModelViaDuration != null) {
                        // read viewModel.getViaDuration().getValue()
                        viewModelViaDurationValue = viewModelViaDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFromText()
                        viewModelFromText = viewModel.getFromText();
                    }
                    updateLiveDataRegistration(1, viewModelFromText);


                    if (viewModelFromText != null) {
                        // read viewModel.getFromText().getValue()
                        viewModelFromTextGetValue = viewModelFromText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToText()
                        viewModelToText = viewModel.getToText();
                    }
                    updateLiveDataRegistration(2, viewModelToText);


                    if (viewModelToText != null) {
                        // read viewModel.getToText().getValue()
                        viewModelToTextGetValue = viewModelToText.getValue();
                    }
            }
            // 0x78 is 0x40, 0x20, 0x10 and 0x08. The via title and the via text are re-read
            // together because setTextTitle takes both, so a change to either one, such as flags
            // of 0x10, refreshes viaTitle from both values.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViaTitle()
                        viewModelTitle = viewModel.getViaTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getViaTitle().getValue()
                        viewModelTitleCpp = viewModelTitle.getValue();
                    }

                    if (viewModel != null) {
                        // read viewModel.getViaText()
                        viewModelViaText = viewModel.getViaText();
                    }
                    updateLiveDataRegistration(4, viewModelViaText);


                    if (viewModelViaText != null) {
                        // read viewModel.getViaText().getValue()
                        viewModelViaTextValue = viewModelViaText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The from button's title combines the departure label string resource with the
            // current from text, which may be null.
            com.calberio.route.ui.RouteBindingAdapters.searchButtonTitle(this.fromButton, this.fromButton.getResources().getString(com.calberio.core.R.string.route_toolbar_departure_label), viewModelFromTextGetValue);
        }
        // Listeners are set only on a full invalidation; a 0x20 view-model swap does not re-set
        // them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.refresh.setOnClickListener(mCallback6);
            this.swap.setOnClickListener(mCallback5);
            this.viaRemove.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.calberio.route.ui.RouteBindingAdapters.searchButtonTitle(this.toButton, this.toButton.getResources().getString(com.calberio.core.R.string.route_toolbar_arrival_label), viewModelToTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives the via duration as a possibly null Integer and leaves the formatting to
            // DataBindingAdapters.
            com.calberio.core.util.DataBindingAdapters.formatDurationToDisplay(this.viaDescription, viewModelViaDurationValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            com.calberio.route.ui.RouteBindingAdapters.setTextTitle(this.viaTitle, viewModelTitleCpp, viewModelViaTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values come from the listener construction: 1 removes a via, 2 swaps from
        // and to, and 3 reloads. While no view model is set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Always removes the via at index 0.
                    viewModel.removeVia(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the clicked view, the swap button, on to the view model.
                    viewModel.swapFromTo(callbackArg_0);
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

                    viewModel.onClickReload();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
