/*
 * Feature descriptor that, unlike its siblings, names a preference key, "pref_branch", besides its
 * Koin module.
 */
package com.calberio.core.feature.branch

import com.calberio.core.util.Feature.FeatureInfo

object BranchFeature : FeatureInfo {
    override val name = "branch"
    override val preferenceName = "pref_branch"
    override val koinModule = "com.calberio.branch.koin.BranchModule"
}
