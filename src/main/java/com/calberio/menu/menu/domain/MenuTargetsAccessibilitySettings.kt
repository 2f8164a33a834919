/*
 * Supplies the accessibility settings menu entry as a no-argument function object. Each call
 * builds a new MenuTarget with a plain icon, a navigate action and no tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsAccessibilitySettings : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        // The fragment class is named by a string here, so the string must match that class's
        // fully qualified name.
        return MenuTarget(
            imageResId = ImageResource.Image(resId = R.drawable.ic_accessibility_settings),
            title = StringResource(R.string.menu_item_accessibility_settings),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.menu.settings.accessibility.AccessibilitySettingsFragment").kotlin
            )
        )
    }
}
