package com.calberio.authentication.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calberio.authentication.BR
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Base of the account screens: inflates the screen's data-binding layout bound to its view model,
 * shows the view model's errors in a dialog, and lets the screen register its observers. A page inside a parent
 * screen (isParentVisible) sends no navigation events, so the parent's toolbar stays.
 */
abstract class AuthenticationBaseFragment<out B : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutRes: Int,
    isParentVisible: Boolean = false
) : NavigationFragment(withNavigationEvents = !isParentVisible) {

    private var _binding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = _binding as B

    abstract val viewModel: VM

    abstract fun VM.registerUI()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setVariable(BR.viewModel, viewModel)
        _binding = dataBinding
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                alert {
                    setTitleResource(error.message)
                    positiveButton(android.R.string.ok) { viewModel.hideError() }
                }?.show()
            }
        }
        viewModel.registerUI()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    protected fun hideKeyboard() {
        KeyboardTools.hideKeyboard(activity)
    }

    /**
     * Leaves the account screens, back to the screen that opened the first of their main screens (the root screen of
     * the current tab when none did).
     */
    protected fun exitAuthenticationFlow() {
        val navController = findNavController()
        val depths = generateSequence(0) { it + 1 }.takeWhile { navController.getFragmentAt(it) != null }
        val opener = depths.lastOrNull { navController.getFragmentAt(it) is AuthenticationMainFragment }?.plus(1)
        if (opener != null && navController.getFragmentAt(opener) != null) navController.popFragments(opener)
        else navController.popBackToRootFragment()
    }
}
