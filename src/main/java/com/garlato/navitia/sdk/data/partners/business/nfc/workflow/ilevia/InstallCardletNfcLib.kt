/*
 * InstallCardletNfcLib declares no members and passes its NfcLibNfcSource unchanged to
 * BaseInstallCardletNfcLib, which supplies all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib.BaseInstallCardletNfcLib

class InstallCardletNfcLib(nfcLibNfcSource: NfcLibNfcSource) : BaseInstallCardletNfcLib(nfcLibNfcSource)
