package com.calberio.route.ui

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

private class TabWidthAdjuster(private val tab: TabLayout.Tab) : ((TabLayout) -> Unit) {

	override fun invoke(tabLayout: TabLayout) {
		// Each tab gets a fifth of the layout width.
		val width = tabLayout.width / 5
		// With no custom view or layout params this stays null and nothing is resized.
		val layoutParams: ViewGroup.LayoutParams? = tab.customView?.layoutParams?.apply {
			this.width = width
		}
		tab.customView?.layoutParams = layoutParams
	}
}
