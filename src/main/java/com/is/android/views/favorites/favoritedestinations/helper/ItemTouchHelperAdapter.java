package com.is.android.views.favorites.favoritedestinations.helper;

/**
 * An adapter that SimpleItemTouchHelperCallback tells of a finished drag (one move from where the
 * drag began to where it ended) and of a swiped-away item.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
