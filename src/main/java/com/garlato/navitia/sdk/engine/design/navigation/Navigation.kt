package com.garlato.navitia.sdk.engine.design.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlato.navitia.sdk.engine.design.base.BaseFragment

/**
 * Shows [fragment] in the container [containerId] in place of the current one, on the back stack
 * under the fragment's tag, so that clearing the stack up to that tag comes back here.
 */
fun FragmentManager.navigateTo(containerId: Int, fragment: Fragment) {
    val tag = (fragment as? BaseFragment)?.simpleTag ?: fragment.javaClass.simpleName
    beginTransaction()
        .replace(containerId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}
