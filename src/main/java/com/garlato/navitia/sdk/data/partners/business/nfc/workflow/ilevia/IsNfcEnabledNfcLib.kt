/*
 * IsNfcEnabledNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseIsNfcEnabledNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseIsNfcEnabledNfcLib

class IsNfcEnabledNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseIsNfcEnabledNfcLib(nfcLibNfcSource)
