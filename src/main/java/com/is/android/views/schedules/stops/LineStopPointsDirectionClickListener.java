/*
 * Lets one click listener class serve two buttons of a LineStopPointsDirectionFragment. Kind 0
 * forwards the click to onRetryClick, and any other kind forwards it to onChangeDirectionClick.
 */
package com.is.android.views.schedules.stops;

import android.view.View;

public final class LineStopPointsDirectionClickListener implements View.OnClickListener {
   private final int kind;
   public final LineStopPointsDirectionFragment fragment;

   public LineStopPointsDirectionClickListener(LineStopPointsDirectionFragment lineStopPointsDirectionFragment, int kind) {
      this.kind = kind;
      this.fragment = lineStopPointsDirectionFragment;
   }

   @Override
   public final void onClick(View view) {
      LineStopPointsDirectionFragment lineStopPointsDirectionFragment = this.fragment;
      // The clicked view is passed through unchanged, together with the fragment that was captured
      // at construction.
      switch (this.kind) {
         case 0:
            LineStopPointsDirectionFragment.onRetryClick(lineStopPointsDirectionFragment, view);
            return;
         default:
            LineStopPointsDirectionFragment.onChangeDirectionClick(lineStopPointsDirectionFragment, view);
            return;
      }
   }
}
