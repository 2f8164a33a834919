/*
 * Supplies the welcome screen's icon, label and app-name resource ids, which subclasses can
 * replace by overriding the open properties.
 */
package com.`is`.android.views.main

import com.calberio.core.R
import com.`is`.android.views.welcome.WelcomeResources

open class ResourcesDelegateImpl : ResourcesDelegate {
	/**
	 * A new object is built on every read, so subclass overrides are picked up.
	 */
	final override val welcomeResources: WelcomeResources
		get() = WelcomeResources(
			appIconResourceId,
			welcomeResourceId,
			appNameResourceId
		)

	open val appIconResourceId: Int = R.drawable.welcome_app_icon

	open val welcomeResourceId: Int = R.string.welcome_app_label

	open val appNameResourceId: Int = R.string.welcome_app_name
}
