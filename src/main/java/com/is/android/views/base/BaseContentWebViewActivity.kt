package com.`is`.android.views.base

import android.os.Bundle

/**
 * Shows a web page in a [BaseContentWebViewFragment]. The intent's extras (INTENT_HTML, INTENT_TITLE,
 * OPEN_EXTERNAL, ...) become the fragment's arguments, so callers pass the keys the fragment reads.
 */
class BaseContentWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BaseContentWebViewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
