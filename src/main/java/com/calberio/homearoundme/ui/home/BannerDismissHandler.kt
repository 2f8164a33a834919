/*
 * Forwards a dismissed banner straight to the fragment's onBannerDismissed handler.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.transport.Banner

private fun HomeFragment.handleBannerDismissed(banner: Banner) = onBannerDismissed(banner)
