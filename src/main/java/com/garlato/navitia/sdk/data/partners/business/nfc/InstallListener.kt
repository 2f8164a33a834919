/*
 * Callback contract for receiving text messages through one method, onMessage.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc

interface InstallListener {
    fun onMessage(message: String)
}
