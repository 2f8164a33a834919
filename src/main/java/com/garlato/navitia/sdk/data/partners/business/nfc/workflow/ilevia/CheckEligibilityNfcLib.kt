/*
 * CheckEligibilityNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseCheckEligibilityNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseCheckEligibilityNfcLib

class CheckEligibilityNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseCheckEligibilityNfcLib(nfcLibNfcSource)
