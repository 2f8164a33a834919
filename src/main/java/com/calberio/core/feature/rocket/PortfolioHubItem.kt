/*
 * Portfolio entry for the hub; both diff checks reduce to data-class equality, which compares only
 * the id.
 */
package com.calberio.core.feature.rocket

/**
 * Hub item representing the portfolio.
 */
data class PortfolioHubItem(override val id: String) : RocketHubItem() {
    override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is PortfolioHubItem && this == newItem
    override fun isTheSameAs(newItem: RocketHubItem) = newItem is PortfolioHubItem && this == newItem
}
