package com.`is`.android.views.main

import androidx.fragment.app.Fragment
import com.`is`.android.views.start.MarkStartFlowDoneFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Provide information specific to the current flavor
 */
interface StartFlowDelegate {
	/**
	 * Mark the start flow finished as
	 * Welcome, language choices, Cgu, Profile and optional push pre-alert
	 */

	fun markStartFlowDone(): Fragment? {
		// Default returns a new fragment on every call; overrides may return null.
		return MarkStartFlowDoneFragment()
	}

	/**
	 * Configure startup preferences :
	 * + language
	 */

	fun initializeDefaultPreferences()

	/*
	* Does the project have only one city ? if yes we don't need to variable
	* */
	fun tryShowingConfiguration(): Fragment? {
		// Default returns null, so the configuration step is skipped.
		return null
	}

	/**
	 * Override when the app has an onboarding
	 * @return NavigationFragment, or null if the onboarding should be skipped
	 */
	fun tryShowingOnBoarding(): NavigationFragment? {
		// Default returns null, so the onboarding is skipped.
		return null
	}

	/**
	 * Override when the app tracks data from end users (GDPR, consent, etc).
	 * @return Fragment, or null if the tracker acceptance screen should be skipped
	 */
	suspend fun tryShowingTrackerAcceptanceScreen(): Fragment? {
		// Default returns null, so the tracker acceptance screen is skipped.
		return null
	}

	/**
	 * Override when the application is a provider or when we need to collect the
	 * end user email.
	 * @return NavigationFragment, or null if the profile should previously be completed
	 */
	suspend fun tryShowingAuthenticationScreen(): NavigationFragment? {
		// Default returns null, so no authentication screen is shown.
		return null
	}

	/**
	 * Override when the application is a reseller (MaaS pro for example)
	 * @return NavigationFragment or null if the reseller is not concerned
	 */
	fun tryShowingMaasProCode(): NavigationFragment? {
		// Default returns null, so no reseller code screen is shown.
		return null
	}

	/**
	 * Allow to configure devices which are allowed to open the app
	 */
	fun isDeviceAllowed(): Boolean {
		// Default lets every device open the app; override to restrict.
		return true
	}
}
