/*
 * Binds an InfoBlock.Default onto the horizontal info-block views through a bitmask of dirty
 * flags. setData and invalidateAll set bits under the object lock and request a rebind. Later,
 * executeBindings takes and clears the bits in one locked step, reads image, tint, title, value
 * and color from the data, and pushes them to the views through the binding adapters. Bit 0x1
 * marks a new data object and 0x2 a full invalidation, and either one triggers the whole update.
 * The root is shown only when the block has a value.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;

public class DetailInfoHorizontalBlockLayoutBindingImpl extends DetailInfoHorizontalBlockLayoutBinding  {

    /**
     * Both tables stay null because the layout has no included layouts and no views that are
     * looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set: every binding is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailInfoHorizontalBlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the ConstraintLayout root, 1 the title, 2 the value
        // and 3 the image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailInfoHorizontalBlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other use.
        this.infoImage.setTag(null);
        this.infoTitle.setTag(null);
        this.infoValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show the
        // null-data state until setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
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
        // Only BR.data is accepted and any other id returns false; a value of the wrong type makes
        // the cast throw ClassCastException, while null passes through and clears the data.
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfo.InfoBlock.Default) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfo.InfoBlock.Default Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here, only in a later executeBindings pass that the rebind
        // request schedules.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * The field count passed to the base constructor is 0, so no observable fields are tracked and
     * a field change never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting together under the lock means a setData racing with this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.core.ui.DetailViewInfo.InfoBlock.Default data = mData;
        java.lang.Integer dataImageTint = null;
        java.lang.Integer dataImage = null;
        com.calberio.model.core.data.type.StringResource dataTitle = null;
        com.calberio.model.core.data.type.StringResource dataValue = null;
        com.calberio.model.core.data.type.ColorResource dataColor = null;
        boolean dataValueIsPresent = false;
        int dataValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null, so title and value are bound as null and
                // the root ends up hidden.
                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.imageTint
                    dataImageTint = data.getImageTint();
                    // read data.color
                    dataColor = data.getColor();
                    // read data.value
                    dataValue = data.getValue();
                }


                // read (data.value != null)
                dataValueIsPresent = (dataValue) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataValueIsPresent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (data.value != null) ? View.VISIBLE : View.GONE
                dataValueViewGONEViewVISIBLE = ((dataValueIsPresent) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint travels with the image to the same adapter, and the value view gets both
            // its text and its text colour from the data.
            com.calberio.core.ui.AroundMeDataBindingAdapters.imageInfo(this.infoImage, dataImage, dataImageTint);
            com.calberio.core.util.DataBindingAdapters.bindText(this.infoTitle, dataTitle);
            com.calberio.core.util.DataBindingAdapters.bindText(this.infoValue, dataValue);
            com.calberio.core.util.DataBindingAdapters.bindTextColor(this.infoValue, dataColor);
            this.rootLayout.setVisibility(dataValueViewGONEViewVISIBLE);
        }
    }
}
