/*
 * Builds a horizontal row with one icon view per active favorite icon and lets callers read, set
 * and clear the chosen one. Every constructor calls init, which creates the icons once, each
 * taking an equal share of the width with 8dp side margins. Checked state lives in the child
 * views, and this layout only loops over them. Only one icon stays checked if callers pair select
 * or a tap with updateLayout.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDestinationIconsLayout extends LinearLayout {

    /**
     * Child icon views in the same order they were added to the row.
     */
    private List<FavoriteDestinationIconLayout> favoriteDestinationIconLayouts;

    public FavoriteDestinationIconsLayout(Context context) {
        super(context);
        init();
    }

    public FavoriteDestinationIconsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteDestinationIconsLayout(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void addFavoriteIcons() {
        favoriteDestinationIconLayouts = new ArrayList<>();
        // The number and order of icons follow getActiveIcons, and every lookup below scans in
        // that order.
        for (FavoritePlace.Icon typeFavorite : FavoritePlace.Icon.getActiveIcons()) {
            FavoriteDestinationIconLayout favoriteDestinationIconLayout = new FavoriteDestinationIconLayout(getContext());
            // In the layout editor setIcon is skipped, but each view is still laid out and added.
            if (!isInEditMode()) favoriteDestinationIconLayout.setIcon(typeFavorite);
            favoriteDestinationIconLayout.updateLayout();
            addView(favoriteDestinationIconLayout, getFavLayoutParams());
            favoriteDestinationIconLayouts.add(favoriteDestinationIconLayout);
        }
    }

    private LinearLayout.LayoutParams getFavLayoutParams() {
        // Width 0 with weight 1 splits the row equally: with four icons, each gets a quarter of
        // the width that is left after margins.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f);
        params.leftMargin = (int) Tools.convertDpToPixel(8, getContext());
        params.rightMargin = (int) Tools.convertDpToPixel(8, getContext());
        return params;
    }

    private void init() {
        favoriteDestinationIconLayouts = new ArrayList<>();
        setOrientation(HORIZONTAL);
        addFavoriteIcons();
    }

    public void disableIcons() {
        if (favoriteDestinationIconLayouts == null) return;
        for(FavoriteDestinationIconLayout favoriteDestinationIconLayout : favoriteDestinationIconLayouts) {
            favoriteDestinationIconLayout.removeClick();
        }
    }

    /**
     * Returns the first checked icon in row order. With none checked it falls back to STAR, so
     * isIconSelected is the way to tell whether the user actually chose one.
     */
    public FavoritePlace.Icon getTypeFavoriteSelected() {
        for (FavoriteDestinationIconLayout destinationIconLayout : favoriteDestinationIconLayouts) {
            if (destinationIconLayout.isChecked()) return destinationIconLayout.getTypeFavorite();
        }
        return FavoritePlace.Icon.STAR;
    }

    public boolean isIconSelected() {
        for (FavoriteDestinationIconLayout destinationIconLayout : favoriteDestinationIconLayouts) {
            if (destinationIconLayout.isChecked()) return true;
        }
        return false;
    }

    /**
     * Only checks matching views and leaves the others as they are, so an icon that was already
     * checked stays checked unless updateLayout is called.
     */
    public void select(FavoritePlace.Icon icon) {
        for (FavoriteDestinationIconLayout destinationIconLayout : favoriteDestinationIconLayouts) {
            if (destinationIconLayout.getTypeFavorite() == icon) {
                destinationIconLayout.setChecked(true);
            }
        }
    }

    public void setListener(IFavoriteIconSelected iconSelected) {
        for (FavoriteDestinationIconLayout favoriteDestinationIconLayout : favoriteDestinationIconLayouts) {
            favoriteDestinationIconLayout.setListener(iconSelected);
        }
    }

    /**
     * Unchecks every icon except typeSelected and leaves that one unchanged; it does not check it.
     */
    public void updateLayout(FavoritePlace.Icon typeSelected) {
        for (FavoriteDestinationIconLayout destinationIconLayout : favoriteDestinationIconLayouts) {
            if (destinationIconLayout.getTypeFavorite() != typeSelected)
                destinationIconLayout.setChecked(false);
        }
    }
}
