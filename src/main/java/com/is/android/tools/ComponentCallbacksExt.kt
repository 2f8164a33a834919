/*
 * Lets any ComponentCallbacks fetch a Koin-provided ViewModel of a given class through
 * ViewModelCompat.
 */
package com.`is`.android.tools

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.compat.ViewModelCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The default owner casts the receiver itself, so omitting owner on a component that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
@JvmOverloads
fun <T: ViewModel> ComponentCallbacks.getViewModel(qualifier: Qualifier? = null, clazz: Class<T>, owner: ViewModelStoreOwner = this as ViewModelStoreOwner, parameters: (() -> ParametersHolder)? = null): T = ViewModelCompat.getViewModel(lazyOf(owner), clazz, qualifier, parameters)
