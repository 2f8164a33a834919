/*
 * Turns cardlet-operation broadcasts into listener calls. A PROGRESS intent is decoded into a
 * status, service id and operation and sent to onCardletOperation. A FAILED intent is decoded into
 * an error code, service id and an optional operation and sent to onCardletError. Intents with any
 * other action are ignored. If no listener is set, events are dropped.
 */
package com.melrodex.nfclib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrodex.nfclib.helper.PrefsHelper;
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;
import com.melrodex.nfclib.response.MelrodexError;

public class CardletOperationReceiver extends BroadcastReceiver {

    public static final String ACTION_OPERATION_FAILED = "com.melrodex.nfcagent.ACTION_OPERATION_FAILED";
    public static final String ACTION_OPERATION_PROGRESS = "com.melrodex.nfcagent.ACTION_OPERATION_PROGRESS";

    public static final String EXTRA_SERVICE_NFC_INSTANCE_STATUS = "com.melrodex.nfcagent.EXTRA_SERVICE_NFC_INSTANCE_STATUS";
    public static final String EXTRA_SERVICE_NFC_ID = "com.melrodex.nfcagent.EXTRA_SERVICE_NFC_ID";
    public static final String EXTRA_ERROR = "com.melrodex.nfcagent.EXTRA_ERROR";
    public static final String EXTRA_CARDLET_OPERATION = "com.melrodex.nfcagent.EXTRA_CARDLET_OPERATION";
    public static final String EXTRA_CARDLET_OPERATION_FINISHED = "com.melrodex.nfcagent.EXTRA_CARDLET_OPERATION_FINISHED";

    private CardletOperationListener cardletOperationListener;

    private PrefsHelper prefsHelper;

    private String seId="";

    public CardletOperationReceiver(Context ctx, CardletOperationListener nfcOperationListener, String seId) {
        this.cardletOperationListener = nfcOperationListener;
        this.prefsHelper = new PrefsHelper(ctx);
        this.seId=seId;
    }

    /**
     * Passing null here silences the receiver without unregistering it.
     */
    public void setCardletOperationListener(CardletOperationListener cardletOperationListener) {
        this.cardletOperationListener = cardletOperationListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int serviceNfcId;
        CardletOperation cardletOperation;
        boolean cardletOperationFinished;
        if (ACTION_OPERATION_PROGRESS.equals(intent.getAction())) {

            // A missing status extra reaches fromCode as -1.
            ServiceNfcInstanceStatus status = ServiceNfcInstanceStatus.fromCode(intent.getIntExtra(EXTRA_SERVICE_NFC_INSTANCE_STATUS, -1));
            serviceNfcId = intent.getIntExtra(EXTRA_SERVICE_NFC_ID, -1);
            // valueOf needs the exact constant name, so a missing or unknown operation extra
            // throws here before the listener is called.
            cardletOperation = CardletOperation.valueOf(intent.getStringExtra(EXTRA_CARDLET_OPERATION));
            cardletOperationFinished = intent.getBooleanExtra(EXTRA_CARDLET_OPERATION_FINISHED, false);

            // A null listener drops the event without error.
            if (cardletOperationListener != null)
                cardletOperationListener.onCardletOperation(cardletOperation, serviceNfcId, status);

        } else if (ACTION_OPERATION_FAILED.equals(intent.getAction())) {

            serviceNfcId = intent.getIntExtra(EXTRA_SERVICE_NFC_ID, -1);

            int errorId = intent.getIntExtra(EXTRA_ERROR, -1);
            String operation = intent.getStringExtra(EXTRA_CARDLET_OPERATION);
            // Unlike progress, a missing or empty operation is allowed and reaches the listener as
            // null; a non-empty unknown name still throws.
            cardletOperation = (operation == null || operation.isEmpty()) ? null : CardletOperation.valueOf(operation);

            if (cardletOperationListener != null)
                cardletOperationListener.onCardletError(cardletOperation, serviceNfcId, MelrodexError.fromCode(errorId));

        }
    }

}
