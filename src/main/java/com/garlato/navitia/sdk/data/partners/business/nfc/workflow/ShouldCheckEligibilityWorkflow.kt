package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

/**
 * Workflow that tells whether the eligibility should be checked first.
 */
interface ShouldCheckEligibilityWorkflow {

    /**
     * Whether the eligibility should be checked first.
     */
    fun value(): Boolean
}
