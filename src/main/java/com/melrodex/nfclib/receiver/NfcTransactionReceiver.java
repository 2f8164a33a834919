/*
 * Base receiver that passes contactless-transaction broadcasts to an abstract callback with the
 * AID and operation info extras.
 */
package com.melrodex.nfclib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NfcTransactionReceiver extends BroadcastReceiver {

    public static final String ACTION_CONTACTLESS_TRANSACTION = "com.melrodex.nfcagent.ACTION_CONTACTLESS_TRANSACTION";

    public static final String EXTRA_AID = "com.melrodex.nfcagent.EXTRA_AID";
    public static final String EXTRA_OPERATION_INFO = "com.melrodex.nfcagent.EXTRA_OPERATION_INFO";


    public abstract void onNfcTransaction(Context context, String aid, String operationInfo);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (ACTION_CONTACTLESS_TRANSACTION.equals(intent.getAction())) {
            // Either string is null when its extra is absent, so implementations must accept
            // nulls.
            onNfcTransaction(context, intent.getStringExtra(EXTRA_AID), intent.getStringExtra(EXTRA_OPERATION_INFO));
        }
    }
}
