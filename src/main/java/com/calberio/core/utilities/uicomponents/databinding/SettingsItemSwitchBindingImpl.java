package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.sharedextensions.ViewsKt;

/**
 * Binds the title, the optional description, the switch state and enabled flag, and the row's
 * minimum height.
 */
public class SettingsItemSwitchBindingImpl extends SettingsItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon and divider take slots 4 and 5, after the tagged title (1), value (2) and switch
        // (3).
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public SettingsItemSwitchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-constructor order (divider, icon, switchValue, title, value), not
        // slot order.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[4]
            , (SwitchMaterial) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchValue.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass sets the height and switch state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.data == variableId) {
            setData((SettingsItem.Switch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SettingsItem.Switch Data) {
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
            // The flags are read and cleared atomically under the lock.
            mDirtyFlags = 0;
        }
        boolean dataChecked = false;
        boolean dataEnabled = false;
        String dataValueDescription = null;
        SettingsItem.Switch data = mData;
        String dataTitle = null;
        boolean hasValueDescription = false;
        int minHeight = 0;




        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.checked
                    dataChecked = data.getChecked();
                    // read data.valueDescription
                    dataValueDescription = data.getValueDescription();
                    // read data.enabled
                    dataEnabled = data.getEnabled();
                }


                // read data.valueDescription != null
                hasValueDescription = (dataValueDescription) != (null);
            // record which branch of the description check was taken
            if((dirtyFlags & 0x3L) != 0) {
                if(hasValueDescription) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // rows with a value description are taller
                minHeight = ViewsKt.dp2px(getRoot().getContext(), hasValueDescription ? 96 : 56);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setMinHeight(minHeight);
            // With a null item, the switch is unchecked and disabled.
            CompoundButtonBindingAdapter.setChecked(this.switchValue, dataChecked);
            this.switchValue.setEnabled(dataEnabled);
            TextViewBindingAdapter.setText(this.title, dataTitle);
            TextViewBindingAdapter.setText(this.value, dataValueDescription);
            BindingAdapters.showHide(this.value, hasValueDescription);
        }
    }
}
