package com.calberio.navigation.bottomsheet

/**
 * A screen that may stand several times in one bottom sheet flow; the instance tag tells the
 * instances apart.
 */
interface MultipleInstanceFlowFragment {
    fun getInstanceTag(): String
}
