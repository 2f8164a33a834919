/*
 * OpenStoreNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseOpenStoreNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseOpenStoreNfcLib

class OpenStoreNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseOpenStoreNfcLib(nfcLibNfcSource)
