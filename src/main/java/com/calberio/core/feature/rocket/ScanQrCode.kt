package com.calberio.core.feature.rocket

/**
 * Action related to the ScanQr menu
 */
class ScanQrCode(private val transportMode: TransportMode?,
                 override val actionResName: Int,
                 override val tag: String?,
                 override val enabled: Boolean) : RocketHubItem.Action()
