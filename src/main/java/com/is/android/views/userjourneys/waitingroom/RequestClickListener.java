/*
 * Routes a button press in a dialog about a ridesharing Request to one of three static handlers on
 * WaitingRoomActivity. The handler is picked by the action code given at construction: 0 selects
 * the primary handler, 1 the secondary, and any other value the tertiary.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.DialogInterface;

import com.calberio.instantbase.model.ridesharing.Request;

public final class RequestClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final WaitingRoomActivity activity;
   public final Request request;

   public RequestClickListener(WaitingRoomActivity waitingRoomActivity, Request request, int action) {
      this.action = action;
      this.activity = waitingRoomActivity;
      this.request = request;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      int action = this.action;
      Request request = this.request;
      WaitingRoomActivity waitingRoomActivity = this.activity;
      // Only the stored action code decides the branch. The dialog and the pressed button index
      // which are forwarded untouched, so each handler can inspect them itself.
      switch (action) {
         case 0:
            WaitingRoomActivity.onRequestDialogPrimaryClick(waitingRoomActivity, request, dialogInterface, which);
            return;
         case 1:
            WaitingRoomActivity.onRequestDialogSecondaryClick(waitingRoomActivity, request, dialogInterface, which);
            return;
         default:
            WaitingRoomActivity.onRequestDialogTertiaryClick(waitingRoomActivity, request, dialogInterface, which);
            return;
      }
   }
}
