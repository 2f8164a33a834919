package com.`is`.android

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.calberio.log.Timber
import com.google.firebase.FirebaseApp
import com.calberio.messaging.Messaging
import com.`is`.android.data.local.CacheWebService
import com.`is`.android.tools.ReleaseTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The application: keeps the app context for the code that reads it statically, and starts Koin with the modules
 * that ISAppInjection.kt gathers. WorkManager (core's Koin module hands it out) starts on demand with its default
 * configuration. The default FirebaseApp starts here from the google_services values (the messaging feature reads it),
 * also where no content provider started it.
 */
open class ISApp : Application(), KoinComponent, Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        Companion.applicationContext = this
        CacheWebService.init(this)
        Timber.plant(ReleaseTree())
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@ISApp)
            modules(collectModulesForInjection(this@ISApp))
        }
    }

    companion object {
        /** The running ISApp; Java reads it as the static field ISApp.applicationContext. */
        lateinit var applicationContext: Context

        val appContext: Context
            @JvmName("appContext") get() = applicationContext

        @JvmStatic
        fun getAppContext(): Context = applicationContext

        /** Subscribes to the push topic of the stored network and server, when there is one. */
        fun firebaseSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            messaging()?.subscribeToTopic(topic)
        }

        fun firebaseUnSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            messaging()?.unsubscribeFromTopic(topic)
        }

        /** Null where no messaging feature registered one. */
        private fun messaging(): Messaging? = GlobalContext.getOrNull()?.getOrNull<Messaging>()
    }
}
