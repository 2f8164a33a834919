/*
 * Binds a SettingsItem.SwitchValue to a settings row that shows a title, an optional value
 * description and a switch. setData stores the item and sets bit 0x1, invalidateAll sets bit 0x2,
 * and both ask for a rebind. executeBindings later takes and clears those bits under the lock. If
 * either bit is set, it copies the title, the checked state and the description into the views.
 * Reads and writes of mDirtyFlags are synchronized on this, while the view updates run outside the
 * lock.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.sdk.adapters.BindingAdapters;

public class SettingsItemSwitchValueBindingImpl extends SettingsItemSwitchValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take bindings slots 4 to 7, after the root at 0
        // and the three bound views at 1 to 3. That is why the constructor passes 8 as the slot
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.icon, 4);
        sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.actionClick, 5);
        sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.divider, 6);
        sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.switchClick, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsItemSwitchValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsItemSwitchValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Each cast depends on the slot layout that
        // mapBindings builds, so the indexes here must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the three views with expressions once mapBindings
        // has used them to fill the array.
        this.mboundView0.setTag(null);
        this.switchValue.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings applies
        // values even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setData is dropped. Both
                // bits pass the same 0x3 test, so the next pass still applies everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setData
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false and changes nothing, while a
        // non-SwitchValue object under BR.data throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.core.utilities.uicomponents.data.SettingsItem.SwitchValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.utilities.uicomponents.data.SettingsItem.SwitchValue Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable data property are notified, then a rebind is requested so that
        // executeBindings picks up the 0x1 bit.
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
            // Because the flags are copied and cleared under the lock, a setData that arrives
            // during the view updates sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calberio.core.utilities.uicomponents.data.SettingsItem.SwitchValue data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataValueDescription = null;
        boolean dataValueDescriptionIsValueNullable = false;
        boolean dataChecked = false;
        boolean dataValueDescriptionIsValueNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title and description null and checked false. The result
                // is that both texts are cleared, the switch is unchecked and showHide gets false.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.checked
                    dataChecked = data.getChecked();
                    // read data.valueDescription
                    dataValueDescription = data.getValueDescription();
                }


                // read data.valueDescription.isNotNull()
                dataValueDescriptionIsValueNull = (dataValueDescription) != (null);
            // Example: a description of "On" gives true here, while a null description gives
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataValueDescriptionIsValueNull) {
                        dataValueDescriptionIsValueNullable = true;
                } else {
                        dataValueDescriptionIsValueNullable = false;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchValue, dataChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValueDescription);
            // showHide receives whether a description exists, while setText above still runs even
            // when the description is null.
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
