/*
 * Binds a SettingsItem.Value to a two-text settings row: the title and an optional value
 * description. setData stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings swaps the flags to zero under the lock, then writes both
 * texts and passes the description's presence to showHide. The flag field is only touched inside
 * synchronized blocks, and view writes happen after the lock is released.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.sdk.adapters.BindingAdapters;

public class SettingsItemValueBindingImpl extends SettingsItemValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsItemValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root at 0, the title at 1 and the value at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes title and slot 2 becomes value. Zero local fields means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so a binding that never receives data still runs one pass that
        // clears both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment can drop a pending 0x1, but executeBindings tests 0x3 as a
                // whole, so no update is skipped.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.data. A wrong object type under that id fails at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.core.utilities.uicomponents.data.SettingsItem.Value) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.utilities.uicomponents.data.SettingsItem.Value Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setData that arrives mid-pass set a new bit and
            // schedule another rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calberio.core.utilities.uicomponents.data.SettingsItem.Value data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataValueDescription = null;
        boolean dataValueDescriptionIsValueNullable = false;
        boolean dataValueDescriptionIsValueNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so the texts are cleared and showHide
                // receives false.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.valueDescription
                    dataValueDescription = data.getValueDescription();
                }


                // read data.valueDescription.isNotNull()
                dataValueDescriptionIsValueNull = (dataValueDescription) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataValueDescriptionIsValueNull) {
                        dataValueDescriptionIsValueNullable = true;
                } else {
                        dataValueDescriptionIsValueNullable = false;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValueDescription);
            // Example: a description of "5 min" passes true, while a null description passes
            // false.
            BindingAdapters.showHide(this.value, dataValueDescriptionIsValueNullable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
