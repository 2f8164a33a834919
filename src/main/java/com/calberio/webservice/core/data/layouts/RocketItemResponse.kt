/*
 * Converts a layout payload from JSON, read through Gson's @SerializedName mappings, into the
 * RocketItem domain model. The nested response classes only hold the raw fields, and the extension
 * functions at the bottom turn them into models from the top down: item, then section, then card,
 * then action, then provider. Bad input is handled level by level, so a section, card or provider
 * that fails to map is logged and dropped while its siblings are kept. Actions are stricter,
 * because one action that cannot be mapped makes its whole card fail.
 */
package com.calberio.webservice.core.data.layouts
import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.ActionResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.ActionResponse.ActionType
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.CardResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.EmbeddedViewResponse

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any key missing from the JSON keeps the default shown here.
 */
data class RocketItemResponse(
    @SerializedName("sections") val sections: List<SectionResponse> = emptyList(),
    @SerializedName("lastUpdate") val lastUpdate: String? = null
) {

    /**
     * The kind of section is chosen by which field is present, checked in this order: cards, then
     * card, then embeddedView. Actions can arrive as a list or as a single object, and the list is
     * used whenever it is non-empty.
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

        /**
         * The service value must exactly match a RocketService constant name, or the card is
         * dropped when it is mapped.
         */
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

        /**
         * The available flag defaults to true when the key is absent, and it is passed on to most
         * mapped actions.
         */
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

            /**
             * A type value not listed here is read by Gson as null. Null fails in both action
             * mappers below.
             */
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

/**
 * Keeps the original section order. A section whose mapping throws is logged with its raw data and
 * removed, so a payload with no valid sections gives an empty list, not an error.
 */
fun RocketItemResponse.toRocketItemModel(): RocketItem {
    return RocketItem(
        lastUpdate = lastUpdate,
        sections = sections.mapNotNull { section ->
            try {
                section.toRocketItemModel()
            } catch (exception: Exception) {
                Timber.logFailure<RocketItemResponse.SectionResponse>(
                    exception,
                    section,
                )
                null
            }
        },
    )
}

/**
 * Example: a section that has both cards and card becomes Cards. One with cards = [] still becomes
 * Cards, with no cards. One with none of the three fields throws, and the caller drops it.
 */
fun RocketItemResponse.SectionResponse.toRocketItemModel(): RocketItem.Section {
    return when {
        cards != null -> RocketItem.Section.Cards(
            titleResName = titleResName,
            cards = cards!!.mapNotNull { card ->
                try {
                    card.toCardModel()
                } catch (exception: Exception) {
                    Timber.logFailure<SectionResponse.CardResponse>(exception, card)
                    null
                }
            },
            subtitleResName = subtitleResName,
            actions = actions.map { it.toSectionActionModel() }.ifEmpty { listOfNotNull(action?.toSectionActionModel()) },
        )

        card != null -> RocketItem.Section.Card(
            titleResName = titleResName,
            card = card!!.toCardModel()!!,
            subtitleResName = subtitleResName,
            actions = actions.map { it.toSectionActionModel() }.ifEmpty { listOfNotNull(action?.toSectionActionModel()) },
        )

        embeddedView != null -> RocketItem.Section.Embedded(
            titleResName = titleResName,
            subtitleResName = subtitleResName,
            embeddedView = embeddedView!!.toEmbeddedViewModel(),
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Converts the wire flow enum to the domain flow. A missing or unrecognised flow throws, and the
 * section that holds it is dropped.
 */
private fun SectionResponse.EmbeddedViewResponse.toEmbeddedViewModel() = RocketItem.EmbeddedView(
    flow = when (flow) {
        SectionResponse.EmbeddedViewResponse.Flow.ISMTicketingAvailableTicketFlow -> RocketItem.EmbeddedView.Flow.Ticketing
        EmbeddedViewResponse.Flow.ISMaasProPaymentBalanceFlow -> RocketItem.EmbeddedView.Flow.MaasProPaymentBalanceFlow
        null -> throw NoWhenBranchMatchedException()
    },
)

/**
 * runCatching catches every Throwable, including the NotImplementedError from toActionModel, so
 * any failure is logged and gives null. A missing service fails on the !!, and an unknown name
 * fails in valueOf.
 */
private fun CardResponse.toCardModel() = runCatching {
    RocketItem.Card(
        service = RocketService.valueOf(value = service!!),
        actions = actions.map(ActionResponse::toActionModel).ifEmpty { listOfNotNull(action?.toActionModel()) }.also { items ->
            if (items.isEmpty()) {
                error("Could not map any actions")
            }
        },
        titleResName = titleResName,
        descriptionResName = descriptionResName,
        iconResName = iconResName,
        provider = provider?.toAppNetworkPartner(),
    )
}.onFailure { error ->
    Timber.parser("CardResponse", this, error)
}.getOrNull()

/**
 * The only mapper used for section-level actions. It accepts CarSharingMapAction alone and throws
 * for every other type.
 */
fun ActionResponse.toSectionActionModel(): RocketItem.Card.Action = when (type) {
    ActionType.CarSharingMapAction -> RocketItem.Card.Action.CarSharingStationMapDetailedView(
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    null -> throw NoWhenBranchMatchedException()
    else -> throw UnsupportedOperationException()
}

/**
 * The card-level mapper. FilterHomeCategory needs category and WebView needs webViewUrl, and the
 * !! throws when either is absent. CarSharingMapAction, VelibFormAction and MspDetailsFormAction
 * fall to the else branch and throw NotImplementedError.
 */
private fun ActionResponse.toActionModel(): RocketItem.Card.Action = when (type) {
    ActionType.SelectSchedulesAction -> RocketItem.Card.Action.SelectSchedules
    ActionType.EnterExpenseAction -> RocketItem.Card.Action.AddExpense(
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    ActionType.EnterBikeAllowancesAction -> RocketItem.Card.Action.EnterBikeAllowance
    ActionType.ShowBikeAllowancesHistoryAction -> RocketItem.Card.Action.ShowBikeAllowanceHistory
    ActionType.CarSharingFormAction -> RocketItem.Card.Action.CarSharingForm(
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    ActionType.RideHailingFormAction -> RocketItem.Card.Action.RideHailingForm(
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    ActionType.FilterHomeCategory -> RocketItem.Card.Action.FilterHomeCategory(
        category = category!!,
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    ActionType.RideSharingFormAction -> RocketItem.Card.Action.RideSharingForm(
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    ActionType.WebView -> RocketItem.Card.Action.WebView(
        url = webViewUrl!!,
        available = available,
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
    )

    ActionType.ScanQRCode -> RocketItem.Card.Action.ScanQRCode(
        transportMode = qrCodeTransportMode,
        providers = providers.mapNotNull { it.toAppNetworkPartner() },
        available = available,
    )

    null -> throw NoWhenBranchMatchedException()
    else -> throw NotImplementedError()
}

/**
 * Needs both id and name. If either is missing, the failure is logged and null is returned, which
 * the mapNotNull calls in the action mappers then filter out.
 */
fun ActionResponse.ProviderResponse.toAppNetworkPartner(): AppNetwork.Partner? = runCatching {
    AppNetwork.Partner(
        id = id!!,
        name = name!!,
        mode = Modes.fromEnumNullable(mode = mode),
        logo = logo,
    )
}.onFailure { error ->
    Timber.parser("ActionResponse.Provider", this, error)
}.getOrNull()
