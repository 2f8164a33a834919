/*
 * Routes a view click to one of two static handlers on MapNavigationActivity, chosen by the
 * integer given at construction, so one listener class serves both the recenter control and the
 * next-user control.
 */
package com.is.android.views.userjourneys.navigation;

import android.view.View;

public final class MapNavigationClickListener implements View.OnClickListener {
   // selects which activity callback handles the click
   public final int classId;
   public final MapNavigationActivity activity;

   public MapNavigationClickListener(MapNavigationActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.classId) {
      case 0:
         MapNavigationActivity.onRecenterClicked(this.activity, view);
         return;
      // Any classId other than 0 goes to the next-user handler.
      default:
         MapNavigationActivity.onNextUserClicked(this.activity, view);
      }
   }
}
