package com.calberio.core.feature.rocket

/**
 * Action showing the bike allowance history
 */
data class ShowBikeAllowanceHistory(
    override val actionResName: Int,
    override val enabled: Boolean,
    override val tag: String?
) : RocketHubItem.Action()
