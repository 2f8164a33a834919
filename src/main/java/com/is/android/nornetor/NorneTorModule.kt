/*
 * Declares a Koin module that wires the guiding feature. The remote data source, repository,
 * search use case and navigation wrapper are shared singletons, while feedback managers are
 * rebuilt on each request. The notification manager needs values that Koin must find under the
 * named qualifiers, or resolution fails.
 */
package com.`is`.android.nornetor

import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.NavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.NotificationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.tts.VoiceFeedbackManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These are qualifier names used with named(); this module looks up only the activity class and
 * notification channel ones.
 */
const val MAIN_ACTIVITY_CLASS = "mainActivityClass"
const val DEEP_LINK_JOURNEY_ARGS = "deepLinkJourneyArgs"
const val JOURNEY_ARGS_WERE_SPLIT = "journeyArgsWereSplit"
const val NOTIFICATION_CHANNEL_ID = "guidingNotificationChannelId"

val nornetorModule = module {
  single { ItineraryRemoteDataSource(androidContext()) }

  single { ItineraryRepository(get()) }
  single { BikeGuidingSearchItineraryUseCase(get()) }

  single { NavigationManagerWrapper(androidContext(), get(), get()) }

  factory<INavigationFeedbackManager> { NavigationFeedbackManager(get()) }

  // Each request builds a new list holding the voice manager first and the notification manager
  // second.
  factory {
    listOf<INavigationFeedbackManager>(
      VoiceFeedbackManager(androidContext()),
      NotificationFeedbackManager(
        androidContext(),
        get(named(MAIN_ACTIVITY_CLASS)),
        get(named(NOTIFICATION_CHANNEL_ID))
      )
    )
  }
}
