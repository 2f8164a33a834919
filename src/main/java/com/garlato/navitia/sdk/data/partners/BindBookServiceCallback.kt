package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (boolean) to the user callback
 *
 * @param result (boolean)
 */
class BindBookServiceCallback(
    private val params: BindBookService.Params
) : (Result<Boolean>) -> Unit {
    /**
     * The result is forwarded unchanged, so a failure and a false outcome stay distinct for the
     * caller.
     */
    override fun invoke(result: Result<Boolean>) {
        params.callback.onResult(result)
    }
}
