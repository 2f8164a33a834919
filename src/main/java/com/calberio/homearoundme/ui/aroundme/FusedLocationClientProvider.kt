/*
 * Resolves a FusedLocationClient from the Koin scope of the given component each time it is
 * invoked, using the stored qualifier and parameters.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FusedLocationClientProvider(
    val fragment: ComponentCallbacks,
    val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FusedLocationClient? {
    override fun invoke(): FusedLocationClient? {
        // Koin's get, unlike getOrNull, throws when the definition is missing rather than
        // returning null.
        return fragment.getKoinScope().get<FusedLocationClient>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
