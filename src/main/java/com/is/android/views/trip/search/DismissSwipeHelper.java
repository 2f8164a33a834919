package com.is.android.views.trip.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

/**
 * Swipe-to-dismiss callback for a list backed by a DismissableAdapter; only left swipes are
 * handled and drag-to-reorder is disabled.
 */
public class DismissSwipeHelper extends ItemTouchHelper.SimpleCallback {

    private boolean initiated;
    private Drawable background;
    private Drawable xMark;
    private int xMarkMargin;

    private Context context;
    private DismissableAdapter dismissableAdapter;



    public DismissSwipeHelper(final Context context, DismissableAdapter dismissableAdapter) {
        // Zero drag flags and LEFT as the only swipe direction, so items can be swiped left but
        // never dragged.
        super(0, ItemTouchHelper.LEFT);
        this.dismissableAdapter = dismissableAdapter;
        this.context = context;
    }

    /**
     * Drawables are built once on first draw, not in the constructor, and reused on every later
     * frame so onChildDraw allocates nothing per frame.
     */
    private void initDrawableRed() {

        background = new ColorDrawable(Color.RED);
        xMark = ContextCompat.getDrawable(context, com.calberio.core.R.drawable.ic_delete_black_24dp);
        xMarkMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_close_swiped);
        initiated = true;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move; with no drag flags this is not reached by a drag
        // gesture.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter position is read at swipe time, so it reflects any changes made to the list
        // after the holder was bound.
        dismissableAdapter.dismissHistoryItem(context, viewHolder.getAdapterPosition());

    }

    /**
     * Paints red into the gap that opens while the remaining rows animate over the slot of a
     * removed item, so the gap matches the swipe background.
     */
    public void setUpAnimationDecoratorHelper(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // Gap runs from the visual bottom of the last row moving down to the visual
                    // top of the first row moving up; translationY is added because getTop and
                    // getBottom give the layout position, not the drawn one.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // If no child is translating, top and bottom stay 0 and the bounds are empty,
                    // so nothing visible is drawn.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                super.onDraw(c, parent, state);
            }

        });

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int position = viewHolder.getAdapterPosition();

        // Items the adapter does not allow to be dismissed get no background, icon or translation,
        // since returning early also skips super.onChildDraw.
        if (position != RecyclerView.NO_POSITION && !dismissableAdapter.canDismissItemAtPos(position)) {
            return;
        }

        // this method may be called for viewholders that are already swiped away
        if (viewHolder.getAdapterPosition() == -1) {
            // not interested in those
            return;
        }

        if (!initiated) {
            initDrawableRed();
        }

        // dX is negative for a left swipe, so the red area grows from the right edge. Example:
        // right 1080, dX -300 gives bounds 780 to 1080.
        int bgLeft = itemView.getRight() + (int) dX;
        background.setBounds(bgLeft, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        // draw x mark
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int intrinsicWidth = xMark.getIntrinsicWidth();
        // Height is taken from the intrinsic width, so the icon is treated as square.
        int intrinsicHeight = xMark.getIntrinsicWidth();

        // The icon is pinned xMarkMargin from the right edge whatever the swipe distance, so it is
        // uncovered as the row slides away.
        int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
        int xMarkRight = itemView.getRight() - xMarkMargin;
        // Centers the icon vertically. Example: row 200 px tall and icon 48 px gives a top offset
        // of 76 px.
        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int xMarkBottom = xMarkTop + intrinsicHeight;
        xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

        xMark.draw(c);

        // Called last so the superclass translates the row after the background is drawn beneath
        // it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}
