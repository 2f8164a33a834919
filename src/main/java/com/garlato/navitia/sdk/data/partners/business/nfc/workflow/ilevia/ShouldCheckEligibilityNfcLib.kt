/*
 * ShouldCheckEligibilityNfcLib declares no members of its own and passes its NfcLibNfcSource
 * unchanged to BaseShouldCheckEligibilityNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseShouldCheckEligibilityNfcLib

class ShouldCheckEligibilityNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseShouldCheckEligibilityNfcLib(nfcLibNfcSource)
