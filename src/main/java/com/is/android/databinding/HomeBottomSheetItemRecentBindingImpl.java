/*
 * Concrete binding for the recent-item row, driven by the Recent given to setData. It sets content
 * descriptions on the row and on its more button, and passes the whole item to
 * HomeDataBindingAdapters for the title and description text. The shared mDirtyFlags tracks
 * pending work: setData raises 0x1, invalidateAll sets 0x2, and executeBindings takes and clears
 * both under the lock before writing views. The constructor ends with invalidateAll, so the first
 * pass runs even while the item is still null.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemRecentBindingImpl extends HomeBottomSheetItemRecentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view has an id but no expression, so it takes slot 4. The container,
        // title, description and more button fill slots 0 to 3 through their tags.
        sViewsWithIds.put(R.id.appCompatImageView, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBottomSheetItemRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the indices read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // The container is the root here, so its tag is cleared along with the others before
        // setRootTag runs.
        this.itemContainer.setTag(null);
        this.itemHomeRecentFromDescription.setTag(null);
        this.itemHomeRecentFromTitle.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, yet both bits lie within the 0x3 mask that
                // executeBindings tests.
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
        // Any id other than BR.data is rejected with false. A wrong value type fails the cast.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.Recent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.Recent Data) {
        // The item is stored before raising the flag and requesting the rebind, so the coming pass
        // sees it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData made during this pass leaves a
            // fresh bit behind and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleMoreGetResourcesGetStringRComp = null;
        java.lang.String dataAccessibilityDescription = null;
        java.lang.String dataTitle = null;
        com.is.android.views.home.bottomsheet.adapter.Recent data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


                // When data is null, the title and accessibility description stay null and the
                // views receive nulls.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.accessibilityDescription
                    dataAccessibilityDescription = data.getAccessibilityDescription();
                }
                // read more.getResources().getString(R.string.history_options, data.title)
                dataTitleMoreGetResourcesGetStringRComp = more.getResources().getString(com.calberio.core.R.string.history_options, dataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {

                this.itemContainer.setContentDescription(dataAccessibilityDescription);
                this.more.setContentDescription(dataTitleMoreGetResourcesGetStringRComp);
            }
            // Both adapters receive the whole Recent, possibly null, and decide what text to show.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.recentDescription(this.itemHomeRecentFromDescription, data);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.recentTitle(this.itemHomeRecentFromTitle, data);
        }
    }
}
