/*
 * Routes a popup window's dismissal to one of two static callbacks on DynamicRideShareReceiver,
 * chosen by the integer given at construction.
 */
package com.is.android.views.userjourneys.navigation;

import android.widget.PopupWindow;

public final class RideShareDismissListener implements PopupWindow.OnDismissListener {
   // selects which receiver callback handles the dismissal
   public final int classId;
   public final DynamicRideShareReceiver receiver;

   public RideShareDismissListener(DynamicRideShareReceiver receiver, int classId) {
      this.classId = classId;
      this.receiver = receiver;
   }

   @Override
   public final void onDismiss() {
      switch(this.classId) {
      case 0:
         DynamicRideShareReceiver.onPopupDismissedSecondary(this.receiver);
         return;
      // Any classId other than 0, not just 1, reaches onPopupDismissed.
      default:
         DynamicRideShareReceiver.onPopupDismissed(this.receiver);
      }
   }
}
