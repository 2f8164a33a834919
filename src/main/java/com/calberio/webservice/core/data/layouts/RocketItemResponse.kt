package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * Gson builds objects without calling the Kotlin constructor unless a no-arg one exists; since
 * every parameter has a default, Kotlin generates one, so absent keys keep these defaults instead
 * of becoming null.
 */
data class RocketItemResponse(
    @SerializedName("sections") val sections: List<SectionResponse> = emptyList(),
    @SerializedName("lastUpdate") val lastUpdate: String? = null
) {

    /**
     * A section may carry a single card or a list of cards, and a single action or a list; both
     * forms are kept as sent.
     */
    data class SectionResponse(
        @SerializedName("title") val titleResName: String? = null,
        @SerializedName("subtitle") val subtitleResName: String? = null,
        @SerializedName("card") val card: CardResponse? = null,
        @SerializedName("cards") val cards: List<CardResponse>? = null,
        @SerializedName("embeddedView") val embeddedView: EmbeddedViewResponse? = null,
        @SerializedName("action") val action: ActionResponse? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    ) {

        data class CardResponse(
            @SerializedName("action") val action: ActionResponse? = null,
            @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
            @SerializedName("service") val service: String? = null,
            @SerializedName("title") val titleResName: String? = null,
            @SerializedName("icon") val iconResName: String? = null,
            @SerializedName("description") val descriptionResName: String? = null,
            @SerializedName("operatorId") val operatorId: String? = null,
            @SerializedName("provider") val provider: ActionResponse.ProviderResponse? = null
        )

        @Suppress("unused")
        data class EmbeddedViewResponse(
            @SerializedName("flow") val flow: Flow? = null
        ) {
            enum class Flow {
                ISMTicketingAvailableTicketFlow,
                ISMaasProPaymentBalanceFlow
            }
        }

        @Suppress("unused")
        data class ActionResponse(
            @SerializedName("type") val type: ActionType? = null,
            @SerializedName("category") val category: String? = null,
            @SerializedName("qrCodeTransportMode") val qrCodeTransportMode: String? = null,
            @SerializedName("webViewUrl") val webViewUrl: String? = null,
            @SerializedName("available") val available: Boolean = true,
            @SerializedName("providers") val providers: List<ProviderResponse> = emptyList()
        ) {

            data class ProviderResponse(
                @SerializedName("id") val id: String? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("logo") val logo: String? = null,
                @SerializedName("mode") val mode: String? = null,
            )

            enum class ActionType {
                @SerializedName("CarSharingFormAction")
                CarSharingFormAction,

                @SerializedName("RideHailingFormAction")
                RideHailingFormAction,

                @SerializedName("RideSharingFormAction")
                RideSharingFormAction,

                @SerializedName("FilterHomeCategory")
                FilterHomeCategory,

                @SerializedName("WebView")
                WebView,

                @SerializedName("ScanQRCode")
                ScanQRCode,

                @SerializedName("EnterExpenseAction")
                EnterExpenseAction,

                @SerializedName("EnterBikeAllowancesAction")
                EnterBikeAllowancesAction,

                @SerializedName("ShowBikeAllowancesHistoryAction")
                ShowBikeAllowancesHistoryAction,

                @SerializedName("SelectSchedulesAction")
                SelectSchedulesAction,

                @SerializedName("VelibFormAction")
                VelibFormAction,

                @SerializedName("CarSharingMapAction")
                CarSharingMapAction,

                @SerializedName("MspDetailsFormAction")
                MspDetailsFormAction
            }

        }
    }
}
