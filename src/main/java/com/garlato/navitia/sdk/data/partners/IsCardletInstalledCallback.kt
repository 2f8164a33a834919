package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsCardletInstalled
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (boolean) to the user callback
 *
 * @param result (boolean)
 */
class IsCardletInstalledCallback(
    private val params: IsCardletInstalled.Params
) : (Result<Boolean>) -> Unit {
    /**
     * The result is forwarded unchanged, so a failure and a false outcome stay distinct for the
     * caller.
     */
    override fun invoke(result: Result<Boolean>) {
        params.callback.onResult(result)
    }
}
