/*
 * Reports whether a menu identifier is present in locally stored menu items, matching item ids
 * against the identifier's name.
 */
package com.calberio.menu.menu.domain

import android.content.res.Resources
import com.calberio.menu.R
import com.calberio.model.menu.MenuIdentifier
import com.calberio.repository.menu.MenuLocalDataSource

class FindMenuEntry(
	private val resources: Resources,
	private val dataSource: MenuLocalDataSource,
) {
	suspend operator fun invoke(
		identifier: MenuIdentifier,
	): Boolean {
		// Any version other than 1 or 2 yields false without reading the data source.
		return when (resources.getInteger(R.integer.menu_configuration_version)) {
			1 -> {
				// Missing stored items count as not found.
				val menuItems = dataSource.getMenuItems() ?: return false
				menuItems.primaryItems.any { it.id == identifier.name } ||
						menuItems.secondaryItems.any { it.id == identifier.name }
			}
			2 -> {
				val menuItems = dataSource.getV2MenuItems() ?: return false
				menuItems.items.any { group ->
					group.items.any {
						it.id == identifier.name
					}
				}
			}
			else -> false
		}
	}
}
