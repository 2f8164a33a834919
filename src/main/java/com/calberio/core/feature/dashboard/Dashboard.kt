/*
 * Feature descriptor for the dashboard, with no preference name and its Koin module class name.
 */
package com.calberio.core.feature.dashboard

import com.calberio.core.util.Feature.FeatureInfo

object Dashboard: FeatureInfo {
    override val name = "dashboard"
    override val preferenceName: String? = null
    override val koinModule = "com.calberio.feature.dashboard.koin.DashboardModules"
}
