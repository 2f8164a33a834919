/*
 * Forwards a button press in a dialog about a user journey proposal to a static handler on
 * WaitingRoomActivity. The handler is chosen by an action code fixed at construction: code 0 goes
 * to the primary handler, and every other code goes to the secondary one, including negative or
 * unexpected values.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.DialogInterface;

public final class ProposalClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final WaitingRoomActivity activity;
   public final UserJourneyProposal proposal;

   public ProposalClickListener(WaitingRoomActivity waitingRoomActivity, UserJourneyProposal userJourneyProposal, int action) {
      this.action = action;
      this.activity = waitingRoomActivity;
      this.proposal = userJourneyProposal;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      int action = this.action;
      UserJourneyProposal userJourneyProposal = this.proposal;
      WaitingRoomActivity waitingRoomActivity = this.activity;
      // The button index which plays no part in the choice. It is passed on unchanged with the
      // activity, the proposal and the dialog.
      switch (action) {
         case 0:
            WaitingRoomActivity.onProposalDialogPrimaryClick(waitingRoomActivity, userJourneyProposal, dialogInterface, which);
            return;
         default:
            WaitingRoomActivity.onProposalDialogSecondaryClick(waitingRoomActivity, userJourneyProposal, dialogInterface, which);
            return;
      }
   }
}
