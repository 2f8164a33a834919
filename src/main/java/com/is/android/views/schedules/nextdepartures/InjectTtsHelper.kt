/*
 * Fetches a TTSHelper from the Koin scope of the given component whenever it is invoked, with the
 * optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks

import com.`is`.android.helper.TTSHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectTtsHelper(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> TTSHelper {

    /**
     * When both defaults are kept, the helper is resolved by class only.
     */
    override fun invoke(): TTSHelper =
        callbacks.getKoinScope().get(clazz = TTSHelper::class, qualifier = qualifier, parameters = parameters)
}
