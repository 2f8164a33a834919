/*
 * When a flextime request fails, clears the last flextime and posts false to hide the flextime
 * display.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.Result

class RequestFlextimeError(private val vm: RouteViewModel) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) {
        vm.lastFlextime = null
        vm._displayFlextime.postValue(false)
    }
}
