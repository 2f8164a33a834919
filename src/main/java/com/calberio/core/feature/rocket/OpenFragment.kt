/*
 * Describes an action holding a Fragment class and a Bundle of arguments, plus its label string
 * resource, optional tag and enabled flag.
 */
package com.calberio.core.feature.rocket

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class OpenFragment(
    val fragment: Class<out Fragment>,
    val bundle: Bundle,
    @StringRes override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
