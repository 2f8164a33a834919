/*
 * Extension functions that open a feature's fragment on a NavController. Every overload ends in
 * the first one, which looks up the class by name, instantiates it and navigates, or logs and
 * returns when the build lacks the class.
 */
package com.calberio.core.util

import android.os.Bundle
import com.calberio.log.Timber
import com.calberio.model.menu.FeatureRedirector
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions

/**
 * Opens the fragment of a feature, known only by its class name, with the given arguments; a feature
 * that the build lacks (NotLoadedFeatureException) opens nothing.
 */
fun NavController.navigateToFeatureFragment(
    fragmentName: String,
    args: Bundle? = null,
    options: FragNavTransactionOptions? = null,
) {
    // newInstance needs a public no-argument constructor, and only a missing class is caught here,
    // so other reflection failures propagate.
    val fragment = try {
        getFragmentWithName(fragmentName).newInstance()
    } catch (e: NotLoadedFeatureException) {
        Timber.w(e, "Feature not loaded: %s", fragmentName)
        return
    }
    // Options are passed only when given; otherwise the two-argument navigate is called.
    if (options != null) navigate(fragment, args, options) else navigate(fragment, args)
}

@JvmName("navigateToFeatureFragmentWithPageData")
fun NavController.navigateToFeatureFragment(pageID: String, pageData: Bundle) =
    navigateToFeatureFragment(fragmentName = pageID, args = pageData)

/**
 * The redirector, called with the application context, supplies the name, arguments and options.
 */
fun NavController.navigateToFeatureFragment(redirector: FeatureRedirector) =
    redirector(activity.applicationContext).let { navigateToFeatureFragment(it.name, it.args, it.options) }

fun navigateToFeatureFragment(navController: NavController, fqClassName: String, args: Bundle? = null) =
    navController.navigateToFeatureFragment(fragmentName = fqClassName, args = args)
