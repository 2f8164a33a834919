/*
 * Shows a full-screen screen without a title bar, whose button starts the intent returned by
 * getCalbeRioAppStoreIntent. The window is configured first, then the layout is inflated through
 * view binding and the button's click listener is attached.
 */
package com.`is`.android.views.base.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.Keep
import com.calberio.sdk.data.commons.getCalbeRioAppStoreIntent
import com.`is`.android.databinding.AppUpdateActivityBinding
import com.`is`.android.views.base.BaseActivity

/**
 * Generic activity asking the user to update the app from the store
 */
@Keep
class GenericAppUpdateActivity : BaseActivity() {

    private lateinit var binding: AppUpdateActivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before setContentView because window features must be requested before any content
        // is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        super.onCreate(savedInstanceState)

        binding = AppUpdateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.updateButton.setOnClickListener {
            val appStoreIntent = getCalbeRioAppStoreIntent(this)
            startActivity(appStoreIntent)
        }
    }
}
