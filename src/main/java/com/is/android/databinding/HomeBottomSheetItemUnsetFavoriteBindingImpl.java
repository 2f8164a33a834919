/*
 * Binds an UnsetFavorite item to its bottom-sheet row, which has a title text, an icon, an add
 * button and a container. setData stores the item, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. When executeBindings later runs, it takes and clears the bits under
 * the object's lock. If either bit is set, it reads the item and pushes the title, the icon and
 * two content descriptions into the views. setVariable accepts only the variable id BR.data.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.views.home.bottomsheet.adapter.UnsetFavorite;

public class HomeBottomSheetItemUnsetFavoriteBindingImpl extends HomeBottomSheetItemUnsetFavoriteBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is kept only for its id: all four views carry binding expressions
     * and are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag fields
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemUnsetFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree once into four slots, which the private constructor casts to the
        // button, image, container and title views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUnsetFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the tag numbers: 0 container, 1 icon, 2 title text, 3 add button.
        // The 0 argument is the count of observed local fields, none here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read, now that each view is held in a field.
        this.add.setTag(null);
        this.appCompatImageView.setTag(null);
        this.itemContainer.setTag(null);
        this.itemHomeFavoriteFrom.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first executeBindings pass is scheduled before setData
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone stands for invalidate-all, and a pending
                // 0x1 loses nothing because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is known; any other id returns false so the caller can tell the variable
        // was not set here.
        if (BR.data == variableId) {
            setData((UnsetFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UnsetFavorite Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property before scheduling the view update.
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
            // Copy and reset under the lock, so a setData arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnsetFavorite data = mData;
        int dataTitleRes = 0;
        java.lang.String stringValue = null;
        java.lang.String dataTitleFromStringResAddFavoriteDescription = null;
        java.lang.String dataTitleFromAlternateStringResAccessibilityDescription = null;
        int dataIcon = 0;

        // Mask 0x3 means data changed or all was invalidated; either way every value is
        // recomputed, since all four views depend on data.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the locals keep their defaults: title resource 0, icon 0 and a
                // null accessibility text.
                if (data != null) {
                    // read data.titleRes
                    dataTitleRes = data.getTitleRes();
                    // read data.accessibilityDescription
                    dataTitleFromAlternateStringResAccessibilityDescription = data.getAccessibilityDescription();
                    // read data.icon
                    dataIcon = data.getIcon();
                }


                // resolve the title, then format it into the "add favorite" description
                stringValue = getRoot().getContext().getString(dataTitleRes);
                // The title is resolved once and used twice: as the row text and as the format
                // argument of the add button's description.
                dataTitleFromStringResAddFavoriteDescription = this.add.getResources().getString(com.calberio.core.R.string.add_favorite_description, stringValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content descriptions are set only when the build SDK is 4 or higher; the icon and
            // text below are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.add.setContentDescription(dataTitleFromStringResAddFavoriteDescription);
                this.itemContainer.setContentDescription(dataTitleFromAlternateStringResAccessibilityDescription);
            }
            // The icon resource id is applied through a project binding adapter rather than
            // directly on the image view.
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.appCompatImageView, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeFavoriteFrom, stringValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
