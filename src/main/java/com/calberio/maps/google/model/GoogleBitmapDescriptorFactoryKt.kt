/*
 * Turns a descriptor conversion Result into a Google descriptor by retrying once, then falling
 * back to the default marker.
 */
@file:JvmName("GoogleBitmapDescriptorFactoryKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * A success is returned as is, and only a failure triggers the retry with descriptor.
 */
fun Result<BitmapDescriptor>.retryOrDefault(
    descriptor: com.calberio.maps.model.BitmapDescriptor
): BitmapDescriptor = this
    .recoverCatching { GoogleBitmapDescriptorFactory.toGoogle(descriptor).getOrThrow() }
    .getOrElse { BitmapDescriptorFactory.defaultMarker() }
