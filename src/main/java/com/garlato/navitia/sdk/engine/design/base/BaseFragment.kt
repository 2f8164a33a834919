package com.garlato.navitia.sdk.engine.design.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    val simpleTag = "${javaClass.simpleName}:${hashCode()}"

    // No color stands for the default color, black
    protected fun setStatusBarColor(color: Int? = null) {
        // Any given color is applied as is, including white and fully transparent ones.
        activity?.window?.statusBarColor = color ?: 0xFF000000.toInt()
    }

    open fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
