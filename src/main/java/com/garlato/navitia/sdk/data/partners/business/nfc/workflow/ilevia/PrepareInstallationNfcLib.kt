/*
 * PrepareInstallationNfcLib declares no members of its own and passes its NfcLibNfcSource
 * unchanged to BasePrepareInstallationNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BasePrepareInstallationNfcLib

class PrepareInstallationNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BasePrepareInstallationNfcLib(nfcLibNfcSource)
