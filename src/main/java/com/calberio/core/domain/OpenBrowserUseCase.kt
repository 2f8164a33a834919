package com.calberio.core.domain

/**
 * Opens a web address in the browser.
 */
class OpenBrowserUseCase
