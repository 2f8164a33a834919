/*
 * Drives drag-to-reorder and swipe-to-dismiss for a RecyclerView and reports the results to an
 * ItemTouchHelperAdapter. During a drag, onMove only moves rows on screen and records the first
 * source position and the latest target. clearView then calls the adapter's onItemMove once, when
 * the gesture ends, and only if the item changed place. A swipe fades and slides the row over a
 * red background with a delete icon, and onSwiped passes the row's position to onItemDismiss. View
 * holders that implement ItemTouchHelperViewHolder are told when they are selected and when they
 * are cleared.
 */
package com.is.android.views.favorites.favoritedestinations.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
   private static final float ALPHA_FULL = 1.0F;
   private Drawable background;
   /**
    * dragFrom and dragTo use -1 to mean no drag is in progress.
    */
   private int dragFrom = -1;
   private int dragTo = -1;
   /**
    * Becomes true once the swipe drawables are loaded on the first swipe frame; later frames reuse
    * them.
    */
   private boolean initiated;
   private final ItemTouchHelperAdapter mAdapter;
   private Drawable xMark;
   private int xMarkMargin;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
       this.mAdapter = adapter;
    }
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Restores full opacity, because onChildDraw lowers the alpha while swiping.
        super.clearView(recyclerView, viewHolder) ;
        viewHolder.itemView.setAlpha(1.0F);
        if(viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder)viewHolder).onItemClear();
        }

        // Example: dragging row 2 over row 3 and then row 4 gives dragFrom 2 and dragTo 4, so
        // onItemMove(2, 4) runs once. Dragging back to row 2 leaves both values equal, so no call
        // is made.
        if(this.dragFrom != -1 && this.dragTo != -1 && this.dragFrom != this.dragTo) {
            this.mAdapter.onItemMove(this.dragFrom, this.dragTo);
        }

        // Reset so the next gesture starts with no recorded positions.
        this.dragTo = -1;
        this.dragFrom = -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
         final int dragFlags;
         final int swipeFlags;
      // Grid layouts get the drag flags value 15 and no swipe. Other layouts drag only up or down
      // and swipe only toward the start.
      if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
          dragFlags = 15;
          swipeFlags = 0;
      } else {
         dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
         swipeFlags = ItemTouchHelper.START;
      }

      return makeMovementFlags(dragFlags, swipeFlags);
   }

   @Override
   public boolean isItemViewSwipeEnabled() {
      return true;
   }

   @Override
   public boolean isLongPressDragEnabled() {
      return true;
   }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with swipe distance. On a 400 px wide row, a dX of -100 gives 1
            // - 100/400 = 0.75, and it reaches 0 at a full-width swipe.
            float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set here by hand because this branch does not call super.onChildDraw.
            viewHolder.itemView.setTranslationX(dX);
        if (!initiated) {

            background = new ColorDrawable(Color.RED);
            xMark = ContextCompat.getDrawable(recyclerView.getContext(), com.calberio.core.R.drawable.ic_delete_black_24dp);
            xMarkMargin = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_close_swiped);
            initiated = true;
        }

        int itemHeight = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();

        // The red area reaches from the row's right edge back by the swipe distance. dX is
        // negative for a swipe to the left, so right + dX lies to the left of right.
        background.setBounds(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop(), viewHolder.itemView.getRight(), viewHolder.itemView.getBottom());
        background.draw(c);

        int intrinsicWidth = xMark.getIntrinsicWidth();
        int intrinsicHeight = xMark.getIntrinsicWidth();

        // The icon sits xMarkMargin in from the row's right edge and is centred vertically. For a
        // 100 px row and a 24 px icon, its top is the row top plus (100 - 24) / 2 = 38.
        int xMarkLeft = viewHolder.itemView.getRight() - xMarkMargin - intrinsicWidth;
        int xMarkRight = viewHolder.itemView.getRight() - xMarkMargin;
        int xMarkTop = viewHolder.itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int xMarkBottom = xMarkTop + intrinsicHeight;
        xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

        xMark.draw(c);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Rows of different view types never swap places; returning false rejects the move.
      if(viewHolder.getItemViewType() != target.getItemViewType()) {
         return false;
      } else {
         int fromPosition = viewHolder.getAdapterPosition();
         int toPosition = target.getAdapterPosition();
         // Only the first move of a gesture sets dragFrom, so the original position is kept across
         // chained moves.
         if(this.dragFrom == -1) {
            this.dragFrom = fromPosition;
         }

         this.dragTo = toPosition;
         // Only the on-screen positions change here; the adapter's data is reordered later, in
         // clearView.
         if(recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
         }

         return true;
      }
   }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // Passes the position as it is at swipe time and leaves removal of the row to onItemDismiss.
      this.mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
   }
}
