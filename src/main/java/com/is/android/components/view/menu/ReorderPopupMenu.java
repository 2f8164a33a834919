package com.is.android.components.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.is.android.R;

public class ReorderPopupMenu extends PopupMenu {

    private int adapterItemCount;
    private int adapterPosition;
    private OnReorderListener listener;

    /**
     * Constructor to create a ReorderPopupMenu instance
     * @param context The context to use
     * @param anchor The view that the menu should be pinned to
     * @param menuId The id of the menu to inflate
     * @param adapterItemCount The item count of the adapter
     * @param adapterPosition The position within the adapter
     * @param listener A listener for callbacks
     */
    public ReorderPopupMenu(Context context, View anchor, int menuId, final int adapterItemCount, int adapterPosition, OnReorderListener listener) {
        super(context, anchor);
        this.adapterItemCount = adapterItemCount;
        this.adapterPosition = adapterPosition;
        this.listener = listener;
        // A menuId of -1 skips inflation; the menu stays empty and the find calls below return
        // null.
        if (menuId != -1)
            getMenuInflater().inflate(menuId, getMenu());
        initAfterInflate();
    }

    /**
     * Separates the actual parsing of arguments with the
     * initialization logic after inflating a menu.
     */
    private void initAfterInflate() {
        // With one item or none, neither move entry is shown, since there is nothing to swap with.
        boolean shouldEnableReordering = adapterItemCount > 1;
        MenuItem moveUp = getMenu().findItem(R.id.reorder_up);
        if (moveUp != null) {
            // Hidden for the first row, so a swap with position -1 is never offered.
            moveUp.setVisible(shouldEnableReordering && adapterPosition > 0);
        }
        MenuItem moveDown = getMenu().findItem(R.id.reorder_down);
        if (moveDown != null) {
            // Hidden for the last row; for 5 items at position 4, 4 < 4 is false.
            moveDown.setVisible(shouldEnableReordering && adapterPosition < adapterItemCount - 1);
        }

        setOnMenuItemClickListener(new OnReorderMenuItemClickLister());
    }

    /**
     * Returns true only when a listener exists and the item is up, down or remove; otherwise the
     * click is reported as not handled. Positions are those captured at construction and are not
     * rechecked here.
     */
    public boolean onReorderMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.reorder_up) {
            if (listener != null) {
                listener.onSwapItems(adapterPosition, adapterPosition - 1);

                return true;
            }
        } else if (id == R.id.reorder_down) {
            if (listener != null) {
                listener.onSwapItems(adapterPosition, adapterPosition + 1);

                return true;
            }
        } else if (id == R.id.remove) {
            if (listener != null) {
                listener.onRemoveItem(adapterPosition);

                return true;
            }
        }

        return false;
    }

    public interface OnReorderListener {
        void onSwapItems(int adapterPositionOld, int adapterPositionNew);
        void onRemoveItem(int adapterPosition);
    }

    /**
     * Routes PopupMenu clicks to onReorderMenuItemClick, so subclasses can override that method to
     * change handling.
     */
    public class OnReorderMenuItemClickLister implements OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return onReorderMenuItemClick(item);
        }

    }

}
