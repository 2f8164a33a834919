/*
 * Binds Google-backed implementations of ApiAvailability and TaskExecutors as Koin singletons and
 * hands that module out through koinModules(). @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.calberio.commonservices.google.koin

import androidx.annotation.Keep
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.TaskExecutors
import com.calberio.commonservices.google.GoogleApiAvailability
import com.calberio.commonservices.google.GoogleTaskExecutors
import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module
import org.koin.dsl.module

private val locationModule = module {
    single<ApiAvailability> {
        GoogleApiAvailability()
    }
    single<TaskExecutors> {
        GoogleTaskExecutors()
    }
}

@Keep
class CommonServicesModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = listOf(locationModule)
}
