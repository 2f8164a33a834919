package com.calberio.core.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.calberio.core.util.configuration.LocaleHelper

/**
 * Base of the app's activities: each one runs in the language the user chose.
 */
open class CoreActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setDefaultLocale(newBase))
    }
}
