/*
 * RegisterInstallBroadcastNfcLib declares no members of its own and passes its NfcLibNfcSource
 * unchanged to BaseRegisterInstallBroadcastNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseRegisterInstallBroadcastNfcLib

class RegisterInstallBroadcastNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseRegisterInstallBroadcastNfcLib(nfcLibNfcSource)
