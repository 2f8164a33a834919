/*
 * Declares one initialisation hook that takes a nullable FragmentActivity.
 */
package com.calberio.feature.interop.wootric

import androidx.fragment.app.FragmentActivity

interface WootricSDK {
    fun initSDK(activity: FragmentActivity?)
}
