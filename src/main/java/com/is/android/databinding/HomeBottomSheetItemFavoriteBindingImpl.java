/*
 * Binds a Favorite to the favourite row: the icon, the title, the description, the content
 * descriptions of the row and the options button, and whether that button is shown. setData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears the bits, reads the Favorite's fields once, and applies all
 * views together whenever bit 0x1 or 0x2 is set. Text and icon go through shared adapter methods
 * rather than direct setters.
 */
package com.is.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.core.R;
import com.is.android.BR;
import com.is.android.views.home.bottomsheet.adapter.Favorite;
import com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters;

public class HomeBottomSheetItemFavoriteBindingImpl extends HomeBottomSheetItemFavoriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeBottomSheetItemFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the icon, 2 the title, 3 the description and 4 the
        // options button. These are the indices the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.appCompatImageView.setTag(null);
        this.itemContainer.setTag(null);
        this.itemHomeFavoriteFromDescription.setTag(null);
        this.itemHomeFavoriteFromTitle.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the button visibility and descriptions are applied even
        // without data.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled; any other id returns false.
        if (BR.data == variableId) {
            setData((Favorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Favorite Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the new Favorite; the rebind then re-evaluates every expression.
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
            // Taking and clearing the bits in one locked step keeps a concurrent setData from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXAppcompatWidgetAppCompatImageButtonAndroidStringFavoritePlacesOptionsMoreAndroidStringFavoritePlacesOptionsDataGetTitle = null;
        java.lang.String dataTitle = null;
        com.calberio.instantbase.model.poi.POI dataPoi = null;
        boolean dataPoi3 = false;
        Favorite data = mData;
        int dataPoi3MoreAndroidViewVisibilityVISIBLEViewGONE = 0;
        java.lang.String dataAccessibilityDescription = null;
        int dataIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no Favorite, the title, POI and accessibility text stay null and the icon
                // stays 0. The icon adapter then receives 0, and the options label is formatted
                // with a null title.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getPoi()
                    dataPoi = data.getPoi();
                    // read data.getAccessibilityDescription()
                    dataAccessibilityDescription = data.getAccessibilityDescription();
                    // read data.getIcon()
                    dataIcon = data.getIcon();
                }
                // read more.getResources().getString(R.string.favorite_places_options, data.getTitle())
                androidXAppcompatWidgetAppCompatImageButtonAndroidStringFavoritePlacesOptionsMoreAndroidStringFavoritePlacesOptionsDataGetTitle = more.getResources().getString(R.string.favorite_places_options, dataTitle);


                // read data.getPoi() != null
                dataPoi3 = (dataPoi) != (null);
            // The options button is shown only when the Favorite has a POI. For example, a
            // favorite whose getPoi() returns null gets GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPoi3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.getPoi() != null ? View.VISIBLE : View.GONE
                dataPoi3MoreAndroidViewVisibilityVISIBLEViewGONE = ((dataPoi3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.appCompatImageView, dataIcon);
            // Both adapters receive the whole Favorite, which may be null, instead of single
            // fields.
            HomeDataBindingAdapters.favoriteDescription(this.itemHomeFavoriteFromDescription, data);
            HomeDataBindingAdapters.favoriteTitle(this.itemHomeFavoriteFromTitle, data);
            this.more.setVisibility(dataPoi3MoreAndroidViewVisibilityVISIBLEViewGONE);
            // The content descriptions are applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataAccessibilityDescription);
                this.more.setContentDescription(androidXAppcompatWidgetAppCompatImageButtonAndroidStringFavoritePlacesOptionsMoreAndroidStringFavoritePlacesOptionsDataGetTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.poi != null is false
        flag 3 (0x8L): data.poi != null is true
    flag mapping end*/
}
