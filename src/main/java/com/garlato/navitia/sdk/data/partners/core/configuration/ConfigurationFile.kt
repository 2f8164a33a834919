package com.garlato.navitia.sdk.data.partners.core.configuration

import com.google.gson.annotations.SerializedName

// {"customer_token": "xxx", "account": {...}, "book": {...}}
data class ConfigurationFile(
        @SerializedName("customer_token")
        val customerToken: String,
        @SerializedName("account")
        val account: AccountConfiguration?,
        @SerializedName("book")
        val book: BookConfiguration?,
        @SerializedName("nfc")
        val nfc: NfcConfiguration?,
        @SerializedName("ticket")
        val ticket: TicketConfiguration?
)
