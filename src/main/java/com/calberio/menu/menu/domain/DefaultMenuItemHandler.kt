/*
 * Declares a MenuItemHandler implementation that adds no members of its own.
 */
package com.calberio.menu.menu.domain

class DefaultMenuItemHandler : MenuItemHandler
