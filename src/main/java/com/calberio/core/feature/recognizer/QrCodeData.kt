/*
 * Input to the scan contract: either a ticket request with display texts or a default request.
 */
package com.calberio.core.feature.recognizer

sealed class QrCodeData {

    data class ValidTicket(val title: String, val subTitle: String?, val allowHandwritten: Boolean) : QrCodeData()

    data class Default(val informationFragment: String? = null) : QrCodeData()

}
