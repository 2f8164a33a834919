/*
 * Decides which start-up screen to show: each try method returns a fragment when its conditions
 * hold and null otherwise. The conditions come from context feature flags, resources, stored
 * preferences and a token repository fetched from Koin. The only state shared between methods is
 * didShowLogin. It is set when the authentication screen is returned and later passed to the
 * configuration fragment, so tryShowingAuthenticationScreen must run before
 * tryShowingConfiguration for the flag to count.
 */
package com.`is`.android.views.main

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithName
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.R
import com.`is`.android.views.start.StartFlowHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.java.KoinJavaComponent

open class StartFlowDelegateImpl(
  private val androidContext: Context,
  private val preferences: SharedPreferences,
) : StartFlowDelegate {

  /**
   * Becomes true only when the authentication screen is returned, and nothing here resets it.
   */
  private var didShowLogin = false

  override fun initializeDefaultPreferences() {
    // Writes the default only when the key is absent, so a stored value, even false, is kept;
    // commit = true writes synchronously.
    if (!preferences.contains("pref_display_all_accessibilities")) {    // default value true
      preferences.edit(commit = true) {
        putBoolean("pref_display_all_accessibilities", true)
      }
    }
  }

  /*
  Each function checks whether its screen must be displayed and returns the screen if appropriate
   */
  override suspend fun tryShowingAuthenticationScreen(): NavigationFragment? {
    val resources = androidContext.resources
    val tokenRepository: TokenRepository = KoinJavaComponent.getKoin().get()
    val isLogged = tokenRepository.hasConnectedUser()
    val hasAuth = !isLogged && androidContext.hasFeature(Feature.Authentication)
    val shouldShowAuth = resources.getBoolean(R.bool.has_login_mandatory)
    Timber.d("logged : $isLogged")
    Timber.d("hasAuth : $hasAuth")
    Timber.d("shouldShowAuth : $shouldShowAuth")
    // Login shows only when no user is connected, the Authentication feature exists and the
    // resource makes login mandatory; for example, a connected user gives hasAuth false and the
    // method returns null.
    if (hasAuth && shouldShowAuth) {
      didShowLogin = true
      return Feature.Authentication.getMainClass(androidContext).java.newInstance() as NavigationFragment
    }
    return null
  }

  override suspend fun tryShowingTrackerAcceptanceScreen(): Fragment? {
    val hasPrivacyPolicy = androidContext.hasFeature(PrivacyPolicy)
    val trackersAsked = preferences.getLong("com.calberio.feature.privacypolicy.initialTrackersAsked", 0L) != 0L
    val cgvuRequired = androidContext.getString(com.calberio.core.R.string.cgvu_url).isNotEmpty()
    val cgvuAccepted = preferences.getBoolean("com.calberio.feature.privacypolicy.cgvu_accepted", false)
    // With the feature present, the check screen appears if trackers were never asked (the stored
    // time is 0), or if a terms URL is configured but not accepted; for example, trackers asked, a
    // non-empty URL and accepted false still return the fragment.
    return if (hasPrivacyPolicy && (!trackersAsked || cgvuRequired && !cgvuAccepted)) {
      PrivacyPolicy.PrivacyCheckFragment.newInstance()
    } else {
      null
    }
  }

  override fun tryShowingConfiguration(): Fragment? {
    return if (androidContext.hasFeature(MaasPro)) {
      MaasPro.ConfigurationFragment.newInstance(didShowLogin, false)
    } else {
      null
    }
  }

  override fun tryShowingMaasProCode(): NavigationFragment? {
    // Runs only while no realm name is stored.
    if (androidContext.hasFeature(MaasPro) && preferences.getString("pref_realm_name", null) == null) {
      @Suppress("TooGenericExceptionCaught")
      try {
        // The fragment is loaded by class name; any exception, such as a missing class or a failed
        // cast, is logged and the method returns null.
        val maasProClass = getFragmentWithName("com.calberio.maaspro.ui.CompanyCodeFragment")
        return maasProClass.newInstance() as NavigationFragment
      } catch (e: Exception) {
        Timber.w(e)
      }
    }
    return null
  }

  override fun tryShowingOnBoarding(): NavigationFragment? {
    // Requires both a first launch and the OnBoarding feature; failures below are logged and give
    // null, as for the company code screen.
    if (StartFlowHelper.isFirstLaunch() && androidContext.hasFeature(Feature.OnBoarding)) {
      @Suppress("TooGenericExceptionCaught")
      try {
        val fragnavClass = getFragmentWithName("com.calberio.onboarding.ui.OnBoardingFragment")
        return fragnavClass.newInstance() as NavigationFragment
      } catch (e: Exception) {
        Timber.w(e)
      }
    }
    return null
  }
}
