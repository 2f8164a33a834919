/*
 * Implements the requester and adds no members of its own.
 */
package com.calberio.toggling.domain

class DefaultFeatureFlagRequester : FeatureFlagRequester
