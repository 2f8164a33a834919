/*
 * Adapts a task success callback to a waiting-room fetch: the activity, a string and a long are
 * captured at construction, and when the token task succeeds they are passed with the
 * InstallationTokenResult to WaitingRoomActivity.fetchJourneyRequestsWithToken.
 */
package transport.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.InstallationTokenResult;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

public final class WaitingRoomTokenListener implements OnSuccessListener {
    public final Object receiver;
    public final Object argument;
    public final long time;

    public WaitingRoomTokenListener(Object receiver, Object argument, long time) {
        this.receiver = receiver;
        this.argument = argument;
        this.time = time;
    }

    @Override
    public final void onSuccess(Object tokenResult) {
        // Casts rely on receiver being a WaitingRoomActivity, argument a String and the success
        // result an InstallationTokenResult; any other type throws ClassCastException here.
        WaitingRoomActivity.fetchJourneyRequestsWithToken((WaitingRoomActivity) this.receiver, (String) this.argument, this.time, (InstallationTokenResult) tokenResult);
    }
}
