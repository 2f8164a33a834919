/*
 * Passes a dialog button press, together with a string value fixed at construction, to a static
 * handler on WaitingRoomActivity. Action 0 calls onIdDialogPrimaryClick, and every other action
 * code calls onIdDialogSecondaryClick.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.DialogInterface;

public final class WaitingRoomDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final WaitingRoomActivity activity;
   public final String value;

   public WaitingRoomDialogClickListener(WaitingRoomActivity waitingRoomActivity, String value, int action) {
      this.action = action;
      this.activity = waitingRoomActivity;
      this.value = value;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      int action = this.action;
      String value = this.value;
      WaitingRoomActivity waitingRoomActivity = this.activity;
      // The pressed button index which does not affect the choice. It is forwarded along with the
      // dialog and the value.
      switch (action) {
         case 0:
            WaitingRoomActivity.onIdDialogPrimaryClick(waitingRoomActivity, value, dialogInterface, which);
            return;
         default:
            WaitingRoomActivity.onIdDialogSecondaryClick(waitingRoomActivity, value, dialogInterface, which);
            return;
      }
   }
}
