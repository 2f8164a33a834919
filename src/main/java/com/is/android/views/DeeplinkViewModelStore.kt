/*
 * Function object that returns the given activity's own ViewModelStore each time it is invoked.
 */
package com.`is`.android.views

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DeeplinkViewModelStore(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
