/*
 * Service flags and filter descriptors produced by ServiceStatusResponse.toStatus.
 */
package com.calberio.android.eticketing.data

data class ServiceStatus(
    val fineActive: Boolean,
    val ticketingActive: Boolean,
    val filterDescriptors: List<FilterDescriptor>
)
