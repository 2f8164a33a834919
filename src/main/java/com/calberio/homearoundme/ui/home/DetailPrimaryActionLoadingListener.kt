/*
 * Builds a loading callback that toggles the detail primary button and fades its loading view in
 * or out after a 500 ms delay.
 */
package com.calberio.homearoundme.ui.home

/**
 * When no button content is present, the button is enabled as soon as loading ends.
 */
private fun HomeViewModel.detailPrimaryActionLoadingListener(homeFragment: HomeFragment): (Boolean) -> Unit = { isLoading ->
    homeFragment.binding.detailPrimaryActionButton.isEnabled = !isLoading && showDetailPrimaryButton.value?.peekContent()?.action?.enabled ?: true
    homeFragment.binding.detailPrimaryActionButtonLoading.animate()
        .alpha(if (isLoading) 1f else 0f)
        .setStartDelay(500)
        .setDuration(200)
        .start()
}
