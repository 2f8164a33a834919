/*
 * Binds an InfoBlock.Images onto the images info-block layout, where only the title is driven by
 * the data. setData and invalidateAll set dirty bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits in one locked step. When bit 0x1 (new data) or
 * 0x2 (full invalidation) is set, it passes data.getTitle() to the text adapter. The images
 * LinearLayout is exposed to callers but not filled here.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.core.R;

public class DetailInfoImagesBlockLayoutBindingImpl extends DetailInfoImagesBlockLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The images container is mapped by its id and lands in slot 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.images, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set: every binding is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailInfoImagesBlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root, 1 the title, 2 the images container taken
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailInfoImagesBlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the title and the root have their tags cleared; the images container, mapped by id,
        // is left alone.
        this.infoTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, so with no data set yet the first pass binds
                // the title as null.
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
        // Accepts only BR.data, and any other id returns false with nothing changed; an object of
        // the wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfo.InfoBlock.Images) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfo.InfoBlock.Images Data) {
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
            // Snapshot and reset happen together so that bits set by a concurrent setData are not
            // lost and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.core.ui.DetailViewInfo.InfoBlock.Images data = mData;
        com.calberio.model.core.data.type.StringResource dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataTitle null, and bindText receives exactly that.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.core.util.DataBindingAdapters.bindText(this.infoTitle, dataTitle);
        }
    }
}
