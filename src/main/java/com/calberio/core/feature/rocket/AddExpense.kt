/*
 * Describes an action that carries a list of partners alongside its label string resource,
 * optional tag and enabled flag.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.StringRes
import com.calberio.model.core.data.network.AppNetwork

class AddExpense(
    val possibleServices: List<AppNetwork.Partner>,
    @StringRes override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
