/*
 * Holds one banner's display fields plus two checks reporting whether button text or a link is
 * present; null and empty strings both count as absent.
 */
package com.`is`.android.data.banners.model

import androidx.annotation.IntDef

data class Banner constructor(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    var color: String? = null,
    @BannerLinkType val linkType: Int = 0,
    var picto: String? = null,
    val link: String? = null,
    val buttonText: String? = null
) {
    /**
     * Source-only IntDef: lint flags linkType values outside these three constants, but nothing
     * checks them at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        BANNER_LINK_TYPE_NONE,
        BANNER_LINK_TYPE_WEB,
        BANNER_LINK_TYPE_INTERNAL
    )
    annotation class BannerLinkType

    fun hasButtonText(): Boolean {
        return buttonText != null && !buttonText.isEmpty()
    }

    fun hasLink(): Boolean {
        return link != null && !link.isEmpty()
    }

    companion object {
        const val BANNER_LINK_TYPE_NONE = 0
        const val BANNER_LINK_TYPE_WEB = 1
        const val BANNER_LINK_TYPE_INTERNAL = 2
    }
}
