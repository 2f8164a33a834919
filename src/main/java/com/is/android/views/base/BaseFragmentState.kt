package com.`is`.android.views.base

/**
 * The moments of a fragment's life that it passes on to its [BaseFragmentBehaviour]s.
 */
enum class BaseFragmentState {
    DESTROY
}
