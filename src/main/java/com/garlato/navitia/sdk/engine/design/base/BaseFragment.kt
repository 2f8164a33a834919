package com.garlato.navitia.sdk.engine.design.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    val simpleTag = "${javaClass.simpleName}:${hashCode()}"

    // -1 stands for the default color, black
    protected fun setStatusBarColor(color: Int = -1) {
        // Any color other than -1 is applied as given, including fully transparent ones.
        activity?.window?.statusBarColor = if (color == -1) 0xFF000000.toInt() else color
    }

    open fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
