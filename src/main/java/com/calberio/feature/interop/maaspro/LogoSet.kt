/*
 * Holds two optional image URLs, a logo and a watermark.
 */
package com.calberio.feature.interop.maaspro

data class LogoSet(
    val companyLogoUrl: String?,
    val companyWatermarkUrl: String?
)
