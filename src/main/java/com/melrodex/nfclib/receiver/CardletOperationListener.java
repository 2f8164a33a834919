/*
 * Callbacks for progress and failure of a cardlet operation, keyed by service NFC id.
 */
package com.melrodex.nfclib.receiver;

import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;
import com.melrodex.nfclib.response.MelrodexError;

public interface CardletOperationListener {
    void onCardletError(CardletOperation cardletOperation, int serviceNfcId, MelrodexError error);

    void onCardletOperation(CardletOperation cardletOperation, int serviceNfcId, ServiceNfcInstanceStatus status);
}
