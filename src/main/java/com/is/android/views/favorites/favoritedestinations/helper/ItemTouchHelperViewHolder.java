package com.is.android.views.favorites.favoritedestinations.helper;

/**
 * A view holder that SimpleItemTouchHelperCallback tells when it is picked up for a drag or swipe
 * and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
