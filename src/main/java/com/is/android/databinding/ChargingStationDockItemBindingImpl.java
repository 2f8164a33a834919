package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem;
import com.is.android.BR;
import com.is.android.R;

import java.util.Set;

/**
 * Writes a DockItem into the dock item layout. setData stores the item, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and, if either
 * bit is set, updates the capabilities text, the status text and colour, and the title. Bit 0x1
 * means the data changed and bit 0x2 means invalidate-all; the field starts with every bit set.
 */
public class ChargingStationDockItemBindingImpl extends ChargingStationDockItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions are found by id into slots 4 and 5. Slots 0 to 3 hold
        // the root, title, status and capabilities values, so mapBindings is asked for 6.
        sViewsWithIds.put(R.id.capabilitiesTitle, 4);
        sViewsWithIds.put(R.id.sockets, 5);
    }

    public ChargingStationDockItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the four views located through binding tags have those tags cleared;
        // capabilitiesTitle and sockets are left as they are.
        this.capabilitiesValues.setTag(null);
        this.root.setTag(null);
        this.status.setTag(null);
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
            setData((DockItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DockItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding's data property before scheduling the rebind that will
        // apply the item.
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
            // Flags are read and cleared together under the lock, so a setData that races with
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DockItem data = mData;
        Set<Integer> dataCapabilities = null;
        int dataStatus = 0;
        int dataStatusColor = 0;
        String titleText = null;

        // 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // is nonzero, so every view is refreshed. With null data the views get null, 0, and a
        // title formatted with a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            String dataName = null;
            if (data != null) {
                dataCapabilities = data.getCapabilities();
                dataStatus = data.getStatus();
                dataName = data.getName();
                dataStatusColor = data.getStatusColor();
            }
            titleText = this.title.getResources().getString(com.calberio.core.R.string.transport_chargingstation_dock_title, dataName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.bindText(this.capabilitiesValues, dataCapabilities, " / ");
            // The status is a string resource id, and 0 means none. setText(0) would throw
            // Resources.NotFoundException, so the text is cleared instead.
            if (dataStatus != 0) {
                this.status.setText(dataStatus);
            } else {
                this.status.setText(null);
            }
            DataBindingAdapters.bindItemTextColor(this.status, dataStatusColor);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
