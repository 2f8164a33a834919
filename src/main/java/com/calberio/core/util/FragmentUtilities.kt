package com.calberio.core.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.ncapdevi.fragnav.findBottomSheetFlowController
import com.ncapdevi.fragnav.findNavController
import com.`is`.android.sharedextensions.tryResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Suspends until the pushed fragment posts a result, then returns the unmapped bundle, or null
 * when a result arrives under a different key; with no result the wait ends when the caller's scope
 * is cancelled.
 */
suspend fun <T> Fragment.getResultFromFragment(
    fragment: Fragment,
    requestKey: String,
    bundleUnmapper: (bundle: Bundle) -> T,
    presentInBottomSheet: Boolean = false,
    exchangeThroughActivity: Boolean = false
) = withContext(Dispatchers.Main) {
    suspendCancellableCoroutine<T?> { cancellable ->
        // Seen as a plain continuation, so that tryResume is the project's, which drops a second
        // result.
        val cont: Continuation<T?> = cancellable
        val fragmentResultListener = FragmentResultListener { resultKey, bundle ->
            if (requestKey == resultKey) {
                cont.tryResume(bundleUnmapper(bundle))
            } else {
                cont.tryResume(null)
            }
        }

        // With activity exchange the listener lives on the activity's fragment manager and follows
        // the pushed fragment's lifecycle; otherwise it is registered on this fragment's own
        // manager.
        if (exchangeThroughActivity) {
            requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, fragment, fragmentResultListener)
        } else {
            setFragmentResultListener(requestKey) { resultKey, bundle ->
                fragmentResultListener.onFragmentResult(resultKey, bundle)
            }
        }
        // The listener is registered before navigating, so a result posted right away is not lost.
        if (presentInBottomSheet) {
            findBottomSheetFlowController().startFlow(listOf(fragment))
        } else {
            findNavController().navigate(fragment)
        }
    }
}
