package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.model.core.data.type.StringResource;

/**
 * Binds a header row: the only bound value is the title text, resolved from a string resource.
 */
public class SettingsItemHeaderBindingImpl extends SettingsItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public SettingsItemHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds two views: the root at index 0 and the title at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags on the bound views and then tagging the root lets this binding be
        // found again from the root view.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 forces a full rebind whatever the data holds.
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
        // Only the "data" variable is accepted. Any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((SettingsItem.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SettingsItem.Header Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is set under the lock so that executeBindings, which reads and clears it
            // under the same lock, never drops a change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset in one locked step. Changes made after this point
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsItem.Header data = mData;
        StringResource dataTitleRes = null;
        android.content.Context rootContext = null;
        CharSequence dataTitleResGetString = null;


        // Mask 0x3 covers both a data change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.titleRes
                dataTitleRes = data.getTitleRes();
            }


            if (dataTitleRes != null) {
                // resolve the title against the root view's context
                rootContext = getRoot().getContext();
                dataTitleResGetString = dataTitleRes.getString(rootContext);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null data item or a null title resource leaves the text null, which clears the
            // title.
            TextViewBindingAdapter.setText(this.title, dataTitleResGetString);
        }
    }
}
