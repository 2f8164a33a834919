package com.calberio.core.util

import com.ncapdevi.fragnav.ToolbarOptions
import androidx.annotation.StringRes
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A screen with its view binding and its view model; registerUI binds the view model to the view
 * once the view is created. A screen without navigation events, such as a modal one (shown over another one, in a
 * bottom sheet), leaves the toolbar and bars of the screen under it as they are.
 */
abstract class CoreFragment<T : ViewBinding, VM : ViewModel>(
    withNavigationEvents: Boolean = true,
    @StringRes private val toolbarTitleRes: Int? = null,
    isModal: Boolean = false,
) : NavigationFragment(withNavigationEvents = withNavigationEvents && !isModal) {

    lateinit var binding: T

    abstract val viewModel: VM

    abstract fun VM.registerUI()

    override fun hasToolbar(): ToolbarOptions? = toolbarTitleRes?.let { ToolbarOptions(title = getString(it)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.registerUI()
    }
}
