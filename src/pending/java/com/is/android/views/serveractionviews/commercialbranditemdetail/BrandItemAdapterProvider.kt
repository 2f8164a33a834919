/*
 * Resolves a BrandItemAdapter from Koin on each invocation, looking it up in the scope of the
 * given component callbacks with the optional qualifier and parameters.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BrandItemAdapterProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> BrandItemAdapter {
    override fun invoke() = callbacks.getKoinScope().get<BrandItemAdapter>(qualifier, parameters)
}
