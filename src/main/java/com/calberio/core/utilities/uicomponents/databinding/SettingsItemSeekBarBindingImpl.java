package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Binds the title and seek bar progress. The distance label is located by id only and is never
 * written here.
 */
public class SettingsItemSeekBarBindingImpl extends SettingsItemSeekBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 follows the tagged title at slot 1 and seek bar at slot 2.
        sViewsWithIds.put(R.id.distance, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public SettingsItemSeekBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title, the seek bar and the distance label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsItemSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-constructor order (distance, seekBar, title), not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (SeekBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.title.setTag(null);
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
        if (BR.data == variableId) {
            setData((SettingsItem.SeekBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SettingsItem.SeekBar Data) {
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
            // The flags are read and cleared in one locked step.
            mDirtyFlags = 0;
        }
        SettingsItem.SeekBar data = mData;
        int dataStepper = 0;
        String dataTitle = null;
        int dataValue = 0;
        int progress = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.stepper
                    dataStepper = data.getStepper();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.value
                    dataValue = data.getValue();
                }


                // the seek bar's progress is counted in steps
                progress = dataStepper != 0 ? (int)(dataValue / dataStepper) : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, (int) progress);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
}
