/*
 * Synchronous counterpart of the async use case: invoking the object runs execute on the caller's
 * thread and returns its value.
 */
package com.garlato.navitia.sdk.engine.toolbox.base

import com.garlato.navitia.sdk.engine.toolbox.io.None

abstract class BaseSyncUseCase<out Type, in Params> {

    operator fun invoke(params: Params) = execute(params)

    /**
     * Passes None as Params for use cases without input.
     */
    operator fun invoke() = execute(None() as Params)

    protected abstract fun execute(params: Params): Type
}
