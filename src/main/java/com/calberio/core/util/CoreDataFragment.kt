package com.calberio.core.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.calberio.core.BR
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A screen whose layout is a data binding layout: the layout gets the view model as its
 * "viewModel" variable and the view lifecycle. titleRes, when given, is the toolbar title;
 * hasBottomBar keeps the bottom bar shown on this screen even when it is not a root screen.
 * errorMessageRes is the message of the screen's error, for the screens that show one.
 */
abstract class CoreDataFragment<T : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutRes: Int,
    private val hasBottomBar: Boolean = false,
    @StringRes private val titleRes: Int? = null,
    @StringRes val errorMessageRes: Int? = null,
) : CoreFragment<T, VM>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun hasToolbar(): ToolbarOptions? = titleRes?.let { ToolbarOptions(title = getString(it)) }

    override fun hasBottomBar(): BottomBarOptions? = if (hasBottomBar) BottomBarOptions(forceShow = true) else null
}
