package com.calberio.repository.core.koin

import androidx.core.content.pm.PackageInfoCompat
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for BasicInterceptor: the app's version code, the custom headers declared in Koin
 * and the shared preferences.
 */
internal object BasicInterceptorDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BasicInterceptor = scope.androidContext().let { context ->
        BasicInterceptor(
            versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)),
            customHeaders = scope.getAll(),
            sharedPreferences = scope.get(),
        )
    }
}
