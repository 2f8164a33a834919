/*
 * Process-wide singleton that holds the book-ticket module's setup and its navigation hooks. init
 * must run before any lateinit property is read or any open method is called. It wraps the host
 * activity, opens Preferences, resolves the colours, fills in the URLs, starts ExpertSdk against
 * PROD and finally injects itself through the Dagger component. attachTicketActivity can register
 * a second activity, and the open methods finish that activity before handing control to the main
 * activity delegate.
 */
package com.garlato.navitia.ui.bookticket.core

import androidx.appcompat.app.AppCompatActivity

import com.garlato.navitia.sdk.data.expert.ExpertSdk
import com.garlato.navitia.sdk.data.expert.NavitiaEnvironment
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.Constants.CIPHER_KEY
import com.garlato.navitia.ui.bookticket.core.Constants.PREFS_FILENAME
import com.garlato.navitia.ui.bookticket.core.di.BookTicketComponent
import com.garlato.navitia.ui.bookticket.core.di.BookTicketModule
import com.garlato.navitia.ui.bookticket.core.di.DaggerBookTicketComponent

import java.lang.ref.WeakReference

class BookTicketUI private constructor() {
  /**
   * Source retention makes this only a marker on configurationType and nothing checks it at
   * runtime; ILEVIA is the one value declared.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class ConfigurationType {
    companion object {
      const val ILEVIA = "ilevia"
    }
  }

  lateinit var prefs: Preferences.Wrap
    internal set
  internal lateinit var expertSdk: ExpertSdk
    private set
  @ConfigurationType
  lateinit var configurationType: String
    internal set
  internal lateinit var termsConditionsUrl: String
  internal lateinit var faqUrl: String
  lateinit var activityDelegate: ActivityDelegate
    private set
  var ticketActivityDelegate: ActivityDelegate? = null
    private set
  internal lateinit var bookTicketColors: BookTicketColors
    private set
  lateinit var bookTicketComponent: BookTicketComponent
    private set

  @JvmOverloads
  fun init(
    activity: AppCompatActivity,
    configurationType: String,
    colors: BookTicketColors,
    termsConditionsUrl: String = "",
    faqUrl: String = "",
    token: String = ""
  ){

    // The weak reference lets the activity be garbage-collected even though this singleton
    // outlives it.
    activityDelegate = ActivityDelegate(WeakReference(activity))
    this.configurationType = configurationType
    prefs = Preferences.init(activity, PREFS_FILENAME, CIPHER_KEY)

    // Resolved with the application context before being stored, so bookTicketColors is never seen
    // with unresolved colours.
    colors.init(activity.applicationContext)
    bookTicketColors = colors

    // An empty argument, which is also the default, falls back to the string resource; faqUrl
    // below works the same way.
    this.termsConditionsUrl = termsConditionsUrl.ifEmpty {
      activity.getString(R.string.termsConditionsUrl)
    }

    this.faqUrl = faqUrl.ifEmpty {
      activity.getString(R.string.faqUrl)
    }

    expertSdk = ExpertSdk.getInstance().apply{
      init(token, NavitiaEnvironment.PROD)
    }
    // Runs last, so injection happens after every other field of this instance is set.
    bookTicketComponent = DaggerBookTicketComponent.builder()
      .bookTicketModule(BookTicketModule(activity))
      .build().also { it.inject(this) }
  }

  fun attachTicketActivity(ticketActivity: AppCompatActivity?) {
    // Passing null clears the delegate, and later open calls then finish nothing.
    ticketActivityDelegate = ticketActivity?.let { ActivityDelegate(WeakReference(it)) }
  }

  fun openBookShopFromTickets() {
    ticketActivityDelegate?.finishActivity()
    activityDelegate.handleBookShopOpen()
  }

  /**
   * Only one flag is set to true: Tickets when a ticket activity is attached, otherwise Install;
   * neither flag is cleared here.
   */
  fun openAccountLoginForProfile() {
    if(ticketActivityDelegate != null) {
      PreferencesManager.shouldOpenProfileAddAfterLoginFromTickets = true
      ticketActivityDelegate?.finishActivity()
    } else PreferencesManager.shouldOpenProfileAddAfterLoginFromInstall = true

    activityDelegate.handleAccountLogin()
  }

  fun openAccountCreateForProfile() {
    if(ticketActivityDelegate != null) {
      PreferencesManager.shouldOpenProfileAddAfterLoginFromTickets = true
      ticketActivityDelegate?.finishActivity()
    } else PreferencesManager.shouldOpenProfileAddAfterLoginFromInstall = true

    activityDelegate.handleAccountCreate()
  }

  companion object {
    private var instance: BookTicketUI? = null

    @JvmStatic
    @Synchronized
    fun getInstance(): BookTicketUI{
      if (instance == null)
        instance = BookTicketUI()
      return instance as BookTicketUI
    }

    @JvmStatic
    @Synchronized
    fun resetInstance() {
      instance = null
    }
  }
}
