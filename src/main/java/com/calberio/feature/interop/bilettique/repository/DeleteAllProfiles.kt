package com.calberio.feature.interop.bilettique.repository

/**
 * Deletes every ticketing profile stored on the device.
 */
interface DeleteAllProfiles {
    suspend operator fun invoke()
}
