package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController

/**
 * How going back behaves once a tab's stack is at its root.
 */
sealed class NavigationStrategy

/** Back stays in the current tab. */
class CurrentTabStrategy : NavigationStrategy()

/** Back returns to each tab visited before, each tab once. */
class UniqueTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()

/** Back returns through every tab switch made. */
class UnlimitedTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()
