package com.calberio.design.compose.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

/**
 * The returned factory builds ComposeViewModel from the default SharedPreferences for any
 * requested class, so callers must only request ComposeViewModel.
 */
fun composeViewModelFactory(context: Context): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            // Unchecked cast: a request for another ViewModel type fails at the call site with
            // ClassCastException.
            return ComposeViewModel(prefs) as T
        }
    }
}
