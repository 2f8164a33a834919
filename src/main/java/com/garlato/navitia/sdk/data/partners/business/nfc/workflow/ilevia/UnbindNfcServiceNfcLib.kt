/*
 * UnbindNfcServiceNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseUnbindNfcServiceNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseUnbindNfcServiceNfcLib

class UnbindNfcServiceNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseUnbindNfcServiceNfcLib(nfcLibNfcSource)
