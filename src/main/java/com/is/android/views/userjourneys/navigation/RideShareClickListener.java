/*
 * Forwards a click to DynamicRideShareReceiver.acceptJourneyRequest, passing the receiver, message
 * type, popup window, journey and two strings captured at construction, with the clicked view
 * appended. The listener keeps no state beyond these final fields, so every click passes the same
 * values.
 */
package com.is.android.views.userjourneys.navigation;

import android.view.View;
import android.widget.PopupWindow;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.is.android.infrastructure.fcm.FcmMessageType;

public final class RideShareClickListener implements View.OnClickListener {
   public final DynamicRideShareReceiver receiver;
   public final FcmMessageType messageType;
   public final PopupWindow popupWindow;
   public final String firstString;
   public final String secondString;
   public final UserJourney journey;

   public RideShareClickListener(DynamicRideShareReceiver receiver, FcmMessageType messageType, PopupWindow popupWindow, UserJourney journey, String firstString, String secondString) {
      this.receiver = receiver;
      this.messageType = messageType;
      this.popupWindow = popupWindow;
      this.journey = journey;
      this.firstString = firstString;
      this.secondString = secondString;
   }

   @Override
   public final void onClick(View view) {
      // Arguments follow the constructor's order with the view last; if either signature changes,
      // this order must be kept in step.
      DynamicRideShareReceiver.acceptJourneyRequest(this.receiver, this.messageType, this.popupWindow, this.journey, this.firstString, this.secondString, view);
   }
}
