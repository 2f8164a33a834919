/*
 * Ties ViewModels, flows and LiveData to Android lifecycles. The ViewModel helpers use a given
 * factory or the owner's default one on an activity or fragment store. The flow helper collects
 * only while the owner is in a chosen state. getNextValue turns one matching LiveData emission
 * into a suspending result, and whenContextIsAvailable defers work until the first resume.
 */
package com.`is`.android.sharedextensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map as transformationsMap
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.switchMap as transformationsSwitchMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import android.os.Handler
import android.os.Looper

/**
 * A null factory falls back to the activity's default factory; either way get returns the instance
 * already kept in the activity's store for this class, creating it only once.
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM =
    (provider?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this))
        .get(VM::class.java)

inline fun <reified VM : ViewModel> Fragment.viewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM =
    (provider?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this))
        .get(VM::class.java)

/**
 * Each time the owner reaches minActiveState the flow is collected afresh and cancelled when the
 * owner drops below that state, so a cold flow restarts; cancelling the returned Job stops it for
 * good.
 */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.(T) -> Unit
): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            collect {
                action(it)
            }
        }
    }

/**
 * Scopes the ViewModel to the host activity so sibling fragments share one instance;
 * requireActivity throws if the fragment is not attached.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(
    provider: ViewModelProvider.Factory? = null
): VM =
    (provider?.let { ViewModelProvider(requireActivity(), it) } ?: ViewModelProvider(requireActivity()))
        .get(VM::class.java)

/**
 * Suspends until the LiveData emits a value matching [changedCondition], then returns that value.
 */
suspend fun <T> LiveData<T>.getNextValue(changedCondition: (T?) -> Boolean = { true }): T? =
    suspendCancellableCoroutine { continuation ->
        val observer = object : Observer<T?> {
            override fun onChanged(t: T?) {
                // A value the LiveData already holds is delivered on registration, so it can meet
                // the condition at once; removing the observer before resuming keeps later
                // emissions from resuming twice.
                if (changedCondition(t)) {
                    removeObserver(this)
                    continuation.resume(t)
                }
            }
        }
        // observeForever has no lifecycle, so the observer is removed by a matching value or, if the
        // coroutine is cancelled first, on the main thread after cancellation.
        this.observeForever(observer)
        continuation.invokeOnCancellation {
            Handler(Looper.getMainLooper()).post { removeObserver(observer) }
        }
    }

/**
 * The aliased import keeps this call from resolving back to this same extension.
 */
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> =
    this.transformationsMap(body)

fun <X, Y> LiveData<X>.switchMap(body: (X) -> LiveData<Y>): LiveData<Y> =
    this.transformationsSwitchMap(body)

/**
 * Runs [block] now if the lifecycle is at least resumed, otherwise once it reaches that state.
 */
fun Lifecycle.whenContextIsAvailable(block: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        block()
    } else {
        addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_RESUME targets RESUMED, so block runs on the first resume, and the
                // observer removes itself first so block runs once.
                if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                    removeObserver(this)
                    block()
                }
            }
        })
    }
}
