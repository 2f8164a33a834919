/*
 * Base for view models that publish failures through a LiveData, create random call ids and let a
 * lifecycle owner detach its failure observers.
 */
package com.garlato.navitia.sdk.engine.design.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import java.util.UUID

abstract class BaseViewModel : ViewModel() {

    var failure: MutableLiveData<Failure> = MutableLiveData()

    open fun handleFailure(failure: Failure) {
        // LiveData only accepts a value set this way on the main thread.
        this.failure.value = failure
    }

    protected fun generateCallId(): String {
        return UUID.randomUUID().toString()
    }

    open fun removeObservers(owner: LifecycleOwner) {
        failure.removeObservers(owner)
    }
}
