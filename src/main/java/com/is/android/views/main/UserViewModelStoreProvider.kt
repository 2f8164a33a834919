/*
 * Supplies the activity's own ViewModelStore on each call, so stored view models share the
 * activity's lifetime.
 */
package com.`is`.android.views.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class UserViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
	override fun invoke() = activity.viewModelStore
}
