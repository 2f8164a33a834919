/*
 * Turns the status payload into ServiceStatus, defaulting missing flags to false and dropping any
 * filter descriptor that lacks one of its required fields.
 */
package com.calberio.android.eticketing.data

fun FilterDescriptorResponse.toFilterDescription(): FilterDescriptor? {
    // All four fields must be present, otherwise the result is null, which mapNotNull below
    // discards.
    return if (this.name != null && this.labelField != null && this.orderField != null && this.type != null)
        FilterDescriptor(
            name = this.name!!,
            label = this.labelField!!,
            order = this.orderField!!,
            type = this.type!!,
        ) else null
}

fun FilterDescriptorsResponse?.toFilterDescriptors(): List<FilterDescriptor> {
    // A null wrapper or a null filter list yields an empty list.
    return this?.filters?.mapNotNull(FilterDescriptorResponse::toFilterDescription) ?: emptyList()
}

fun ServiceStatusResponse.toStatus() : ServiceStatus {
    val fineActive = parameters?.fineActive ?: false
    val ticketingActive = parameters?.ticketingActive ?: false
    val filterDescriptors = product.toFilterDescriptors()
    return ServiceStatus(fineActive, ticketingActive, filterDescriptors)
}
