/*
 * Declares an enum of three constants with no fields or methods.
 */
package com.calberio.android.eticketing.ui.faqs

enum class InfoFragmentType {
    /**
     * Declaration order sets ordinals: TRAVEL is 0, CORRESPONDANCE 1, VALIDATE 2.
     */
    TRAVEL, CORRESPONDANCE, VALIDATE
}
