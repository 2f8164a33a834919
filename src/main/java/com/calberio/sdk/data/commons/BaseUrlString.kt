package com.calberio.sdk.data.commons

/**
 * Base URL of one of the web services, one type per service so that each can be injected alone.
 */
sealed class BaseUrlString {
    abstract val url: String

    data class None(override val url: String) : BaseUrlString()
    data class V1(override val url: String) : BaseUrlString()
    data class V2(override val url: String) : BaseUrlString()
    data class V3(override val url: String) : BaseUrlString()
    data class User(override val url: String) : BaseUrlString()
    data class MTicket(override val url: String) : BaseUrlString()
    data class StoreV1(override val url: String) : BaseUrlString()
    data class Notification(override val url: String) : BaseUrlString()
    data class ASM(override val url: String) : BaseUrlString()
    data class Oauth(override val url: String) : BaseUrlString()
    data class Kas(override val url: String) : BaseUrlString()
    data class SytralApi(override val url: String) : BaseUrlString()
}
