/*
 * IsCardletInstalledNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseIsCardletInstalledNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseIsCardletInstalledNfcLib

class IsCardletInstalledNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseIsCardletInstalledNfcLib(nfcLibNfcSource)
