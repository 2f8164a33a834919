/*
 * Lets Koin supply PasswordChangedViewModel, built with no dependencies, to screens that request
 * one.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val passwordChangedModule = module {
    viewModel {
        PasswordChangedViewModel()
    }
}
