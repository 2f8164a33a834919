/*
 * Forwards a banner click on the home screen straight to onBannerClicked.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.transport.Banner

private fun HomeFragment.handleBannerClicked(banner: Banner) = onBannerClicked(banner)
