/*
 * UnregisterInstallBroadcastNfcLib declares no members of its own and passes its NfcLibNfcSource
 * unchanged to BaseUnregisterInstallBroadcastNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseUnregisterInstallBroadcastNfcLib

class UnregisterInstallBroadcastNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseUnregisterInstallBroadcastNfcLib(nfcLibNfcSource)
