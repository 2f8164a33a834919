/*
 * Action with no arguments that navigates the stored MainCalbeRio's navController to the stored
 * login fragment each time it runs.
 */
package com.`is`.android.views

import com.ncapdevi.fragnav.NavigationFragment

internal class LoginNavigationAction(private val system: MainCalbeRio,
                                     private val loginFragment: NavigationFragment) : () -> Unit {
    override fun invoke() {
        system.navController.navigate(loginFragment)
    }
}
