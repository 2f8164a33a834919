/*
 * Declares a private suspending CoroutineScope extension with an empty body.
 */
package com.`is`.android.views

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.finishLoadingNetwork() {

}
