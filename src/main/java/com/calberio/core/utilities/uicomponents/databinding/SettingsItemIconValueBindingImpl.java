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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.sdk.adapters.BindingAdapters;

/**
 * Binds the title and description of an icon-value row. The click areas, divider and image are
 * located by id only.
 */
public class SettingsItemIconValueBindingImpl extends SettingsItemIconValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array. Slots 1 and 2 are the tagged title and
        // value views, so these ids start at slot 3.
        sViewsWithIds.put(R.id.actionClick, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.imageDescription, 5);
        sViewsWithIds.put(R.id.imageClick, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public SettingsItemIconValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two tagged text views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsItemIconValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: actionClick, divider, imageClick,
        // imageDescription, title, value. This is not slot order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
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
        // Any id other than "data" is rejected with false.
        if (BR.data == variableId) {
            setData((SettingsItem.IconValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SettingsItem.IconValue Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings pass cannot lose this change.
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
            // The flags are read and cleared atomically. Later changes request a new pass.
            mDirtyFlags = 0;
        }
        SettingsItem.IconValue data = mData;
        String dataTitle = null;
        String dataDescription = null;
        boolean hasDescription = false;



        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
                }


                // read data.description != null
                hasDescription = (dataDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.value, dataDescription);
            // The text is set before visibility, so a hidden view never keeps a stale description.
            BindingAdapters.showHide(this.value, hasDescription);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
}
