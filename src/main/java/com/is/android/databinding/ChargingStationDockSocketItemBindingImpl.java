/*
 * Binds a DockItem.Socket to a four-view item layout. setData stores the socket and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and
 * clears the dirty bits under the instance lock, reads power, title, power type and icon from the
 * socket, and writes a description string, an icon resource and a title into the views. The flags,
 * guarded by synchronized(this), are the only state shared between the setters and the binding
 * pass.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;

import app.toast.MiscHelpers;
import registry.DefinitionRegistrar;

public class ChargingStationDockSocketItemBindingImpl extends ChargingStationDockSocketItemBinding  {

    /**
     * Both stay null, so mapBindings has no included layouts or extra id lookups to process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the data changed and 0x2 means everything must be rebound. Starting at
     * -1L sets every bit, so the first binding pass treats all inputs as changed.
     */
    private long mDirtyFlags = -1L;

    public ChargingStationDockSocketItemBindingImpl(@NonNull  androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 4 views, which the private
        // constructor then picks apart by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockSocketItemBindingImpl(@NonNull  androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts fix the index order: 0 is the ConstraintLayout root, 1 the icon, 2 the title
        // and 3 the description. Reordering them would hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view has its tag cleared, and the root is tagged with this binding so that
        // later lookups from the root view find this instance.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the current data, which may still
        // be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is dropped. That is
                // harmless because 0x2 alone passes the 0x3 check and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps other pending bits. Example: the flags go from 0 to 0x1, and the next
            // executeBindings sees 0x1 & 0x3 = 1 and recomputes every value.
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
        // Copying and clearing the flags happen in one locked step. A setData that arrives after
        // the copy sets its bit again for the following pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket data = mData;
        java.lang.String dataDescriptionJavaLangStringKwPowerTypeInt2StringAndroidWidgetTextViewGetContextGetString = null;
        java.lang.String dataDescriptionJavaLangStringKwPowerTypeInt2 = null;
        int dataPower = 0;
        int dataTitle = 0;
        int dataPowerType = 0;
        int dataIcon = 0;

        // The 0x3 mask covers both the data bit and the invalidate-all bit, so either one
        // recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the four ints stay 0. The description is then built from power 0,
                // the power type adds an empty string because getString is skipped for 0, the icon
                // gets resource id 0 and the title is cleared.
                if (data != null) {
                    // read data.power
                    dataPower = data.getPower();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.powerType
                    dataPowerType = data.getPowerType();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            // read (data.power) + ("kW / ")
            dataDescriptionJavaLangStringKwPowerTypeInt2 = DefinitionRegistrar.concatNumber(dataPower, "kW / ");

            // read ((data.power) + ("kW / ")) + (getRoot().getContext().getString(dataPowerType))
            dataDescriptionJavaLangStringKwPowerTypeInt2StringAndroidWidgetTextViewGetContextGetString = MiscHelpers.concat(dataDescriptionJavaLangStringKwPowerTypeInt2, dataPowerType != 0 ? getRoot().getContext().getString(dataPowerType) : "");
        }
        // This uses the same mask as above, so views are written only when the values were just
        // recomputed; otherwise the locals would still hold their defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescriptionJavaLangStringKwPowerTypeInt2StringAndroidWidgetTextViewGetContextGetString);
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.icon, dataIcon);
            // A zero title id clears the text through setText(null) instead of resolving resource
            // id 0.
            if (dataTitle != 0) {
                this.title.setText(dataTitle);
            } else {
                this.title.setText(null);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
