package com.`is`.android.views.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.`is`.android.R
import com.`is`.android.tools.Tools

/**
 * Shows a web page in a [BaseContentWebViewFragment]. The intent's extras (INTENT_HTML, INTENT_TITLE,
 * OPEN_EXTERNAL, ...) become the fragment's arguments, so callers pass the keys the fragment reads.
 * The fragment's toolbar options show on the activity's toolbar: its title, with Up; a page that
 * gives none (no title, not dismissible) shows no toolbar.
 */
class BaseContentWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_content_webview_activity)
        // On re-creation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BaseContentWebViewFragment().apply { arguments = intent.extras })
                .commitNow()
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        (supportFragmentManager.findFragmentById(R.id.container) as BaseContentWebViewFragment).hasToolbar()
            ?.let { Tools.configureToolbar(this, toolbar, null, it.title) } ?: run { toolbar.visibility = View.GONE }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
