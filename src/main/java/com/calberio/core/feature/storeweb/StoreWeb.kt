/*
 * Feature descriptor for storeweb, giving its name, preference key and Koin module class path as a
 * string.
 */
package com.calberio.core.feature.storeweb

import com.calberio.core.util.Feature

object StoreWeb : Feature.FeatureInfo {
    override val name = "storeweb"
    override val preferenceName = "storeweb"
    override val koinModule = "com.calberio.feature.storeweb.koin.StoreWebModules"
}
