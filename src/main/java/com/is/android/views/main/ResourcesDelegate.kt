package com.`is`.android.views.main

import com.`is`.android.views.welcome.WelcomeResources

/**
 * Provide the resources specific to the current flavor
 */
interface ResourcesDelegate {
    val welcomeResources: WelcomeResources
}
