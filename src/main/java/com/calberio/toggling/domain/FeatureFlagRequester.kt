package com.calberio.toggling.domain

/**
 * Answers whether a remote feature flag is on for this user.
 */
interface FeatureFlagRequester
