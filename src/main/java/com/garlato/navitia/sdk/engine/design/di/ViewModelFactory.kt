/*
 * Creates ViewModels from an injected map of ViewModel classes to providers, so a
 * ViewModelProvider can build any registered ViewModel. Lookup tries the exact class first, then a
 * registered class assignable to it.
 */
package com.garlato.navitia.sdk.engine.design.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor (private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered class the requested one is assignable from
            creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        }
        if (creator == null) throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure inside the provider is rethrown as a RuntimeException that keeps the
            // original as its cause.
            throw RuntimeException(e)
        }
    }
}
