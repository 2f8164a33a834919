// Stand-in for store4 4.0.5's StoreDefaults: the jar's copy calls Duration.Companion.hours(Int),
// which the Kotlin 2 standard library no longer has, so every StoreBuilder failed at its first
// use. Same members and values, built with today's Duration API; it comes before the jar's class.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

internal object StoreDefaults {

    /**
     * Cache TTL (default is 24 hours), can be overridden
     */
    val cacheTTL: Duration = 24.hours

    /**
     * Cache size (default is 100), can be overridden
     */
    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
