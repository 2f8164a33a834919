/*
 * Reports whether the device has validated internet access, either as a one-off check or as
 * LiveData tied to a lifecycle. Listen seeds its value from currentState on start, then registers
 * a network callback, and on stop cancels its job and unregisters the callback. The callback
 * counts available networks and posts true on the first one. A loss is posted only if no network
 * is left one second later. Listen and its callback share ignoreFirstCall, lastConnectionType and
 * the parent job.
 */
package com.calberio.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkState {

    /**
     * Returns true only when the active network's capabilities include both internet and
     * validated, so a missing network or null capabilities gives false.
     */
    fun currentState(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * The init block subscribes this object to the lifecycle, so callers only need to construct
     * it.
     */
    class Listen(private val context: Context, lifecycle: Lifecycle) : LifecycleObserver {
        private val _networkLiveData = MutableLiveData<Boolean>()
        val networkLiveData: LiveData<Boolean> get() = _networkLiveData
        private val _networkEvents = MutableLiveData<Event<Boolean>>()
        private val manager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        private val postKitKatCallback by lazy { NetworkCallBack() }

        private val postKitKatNetworkRequest by lazy {
            NetworkRequest.Builder()
                .build()
        }

        /**
         * Set when onStart has already posted true, so the callback's first onAvailable does not
         * post it again.
         */
        private var ignoreFirstCall = false
        /**
         * Parent of each delayed loss check; onStart replaces it and onStop cancels it, so no loss
         * is reported after a stop.
         */
        private var job: Job? = null

        init {
            lifecycle.addObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            this.job = Job()
            if (currentState(context)) {
                ignoreFirstCall = true
                _networkLiveData.postValue(true)
            } else {
                // Marks the state as offline, so the next onAvailable posts true.
                postKitKatCallback.lastConnectionType = false
                _networkLiveData.postValue(false)
            }

            // Clears counts from the previous registration, because the new registration reports
            // networks from scratch.
            postKitKatCallback.resetStack()
            try {
                manager.registerNetworkCallback(postKitKatNetworkRequest, postKitKatCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            this.job?.cancel()
            try {
                manager.unregisterNetworkCallback(postKitKatCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        inner class NetworkCallBack : ConnectivityManager.NetworkCallback() {
            /**
             * Holds one entry per network reported available and not yet lost; only its emptiness
             * is read.
             */
            val stack = Stack<Unit>()
            var lastConnectionType = false
            private var lostConnectionJob: Job? = null

            @Synchronized
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                stack.push(Unit)
                lostConnectionJob?.cancel()
                if (ignoreFirstCall) {
                    ignoreFirstCall = false
                } else {
                    if (!lastConnectionType) {
                        lastConnectionType = true
                        _networkLiveData.postValue(true)
                        _networkEvents.postValue(Event(true))
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                stack.pop()
                lostConnectionJob?.cancel()
                // Created as a child of the outer job, so cancelling that job in onStop also
                // cancels this check.
                val lossJob = Job(job)
                // Report the loss only if no network came back within a second
                CoroutineScope(lossJob).launch {
                    delay(1000)
                    synchronized(this@NetworkCallBack) {
                        // For example, if Wi-Fi is lost while mobile data is still available, the
                        // stack holds one entry and nothing is posted.
                        if (stack.empty()) {
                            lastConnectionType = false
                            _networkLiveData.postValue(false)
                            _networkEvents.postValue(Event(false))
                        }
                    }
                }
                lostConnectionJob = lossJob
            }

            fun resetStack() {
                stack.clear()
            }
        }

        companion object
    }
}
