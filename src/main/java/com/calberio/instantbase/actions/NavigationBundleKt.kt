package com.calberio.instantbase.actions

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.R
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Get a result from the fragment we navigateTo and need to wait for result
 *
 * @param fragmentName A unique fragment name
 * @param requestKey A unique request key
 * @param fragmentBundle a bundle to send to the fragment
 * @param defaultValue a default [Result] if the request key doesn't match the fragment result key
 *
 * @return A {@link Result}
 */
suspend fun  <T : Any> NavigationBundle.getResultFromFragment(fragmentName: String, requestKey: String, fragmentBundle: Bundle?  = null, defaultValue : Result<T> = Result.error(Exception("could not get a response from the fragment") ) , bundleUnmapper: (Bundle) -> T? ) : Result<T> {
    // Runs on the main thread because fragment result listeners and fragment navigation must be
    // set up on the UI thread.
    return withContext(Dispatchers.Main){
        // Suspends until the listener resumes the continuation; if the listener never fires (the
        // user goes back without a result), the call ends when the caller's scope is cancelled.
        suspendCancellableCoroutine { continuation ->
            if (fragment == null) {
                // With no fragment no listener can be registered, so the call resolves with the
                // default value without navigating.
                Timber.i("Cannot get a result from the fragment")
                continuation.resume(defaultValue)
                return@suspendCancellableCoroutine
            }
            // The listener must be registered before navigating so a result posted by the target
            // fragment is not missed.
            fragment?.setFragmentResultListener(requestKey) { key, resultBundle: Bundle ->
                if(requestKey == key) {
                    try {
                        // A null from the unmapper is turned into an error result by
                        // Result.fromNonNull rather than a value.
                        continuation.resume(Result.fromNonNull(bundleUnmapper(resultBundle)))
                    }catch (exception : Throwable){
                        continuation.resume(Result.error(exception))
                    }
                }else{
                    // A result under a different key resolves the call with the default value, an
                    // error unless the caller overrides it.
                    continuation.resume(defaultValue)
                }
            }
            navController.navigateToFeatureFragment(fragmentName,fragmentBundle,
                FragNavTransactionOptions().apply {
                    enterAnimation = R.animator.anim_fade_in
                    exitAnimation = R.animator.anim_fade_out
                    popEnterAnimation = R.animator.anim_fade_in
                    popExitAnimation = R.animator.anim_fade_out
                })
        }
    }
}
