/*
 * Holds an optional list of localities from a response, null until set.
 */
package com.`is`.android.domain

import com.`is`.android.domain.network.location.Locality

class LocalitiesResponse() {
    var localities: List<Locality>? = null
}
