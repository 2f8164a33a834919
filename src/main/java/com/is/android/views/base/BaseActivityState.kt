package com.`is`.android.views.base

/**
 * The moments of a [BaseActivity]'s life that it passes on to its [BaseActivityBehaviour]s.
 */
enum class BaseActivityState {
    CREATE,
    START,
    RESUME,
    BACK_PRESSED,
    DESTROY
}
