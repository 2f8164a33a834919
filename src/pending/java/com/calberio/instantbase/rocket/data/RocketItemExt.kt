package com.calberio.instantbase.rocket.data

import android.content.Context
import com.calberio.core.feature.rocket.AddExpense
import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.EnterBikeAllowance
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.PortfolioHubItem
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.core.feature.rocket.ShowBikeAllowanceHistory
import com.calberio.core.feature.rocket.TransportMode
import com.calberio.instantbase.rocket.R
import com.calberio.instantbase.rocket.domain.getColorRes
import com.calberio.instantbase.rocket.domain.getDrawable
import com.calberio.instantbase.rocket.domain.getDrawableUri
import com.calberio.instantbase.rocket.domain.resolveName
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.`is`.android.sharedextensions.getIdentifier

/**
 * The hub's rows for the rocket layout: each section gives its header (when it has a title), then
 * its cards: a sideways row for a list of cards, one large card for a single one. The embedded
 * ticketing flow gives the portfolio row; other embedded flows give nothing here.
 */
fun RocketItem.toRocketItemFeature(context: Context): List<RocketHubItem> =
    sections.flatMapIndexed { index, section ->
        val header = section.titleResName?.let { title ->
            HeaderItem(
                id = "section_$index",
                title = context.resolveString(title),
                description = section.subtitleResName?.let { context.resolveString(it) }
            )
        }
        val rows: List<RocketHubItem> = when (section) {
            is RocketItem.Section.Cards -> listOf(
                HorizontalRecyclerItem(
                    id = "cards_$index",
                    items = section.cards.filterIsInstance<RocketItem.Card>().map { it.toAverage(context) }
                )
            )
            is RocketItem.Section.Card -> listOfNotNull((section.card as? RocketItem.Card)?.toBig(context))
            is RocketItem.Section.Embedded -> when (section.embeddedView.flow) {
                RocketItem.EmbeddedView.Flow.Ticketing -> listOf(PortfolioHubItem("portfolio_$index"))
                else -> emptyList()
            }
        }
        listOfNotNull(header) + rows
    }

/**
 * The hub's model of one card action, labelled with the action's title. Form and web actions lead
 * to screens of the MaaS module, which this app does not hold: they give null.
 */
fun RocketItem.Card.Action.toActionModel(card: RocketItem.Card, context: Context): RocketHubItem.Action? {
    val tag = card.service.name.lowercase()
    return when (this) {
        is RocketItem.Card.Action.ScanQRCode -> ScanQrCode(
            TransportMode.values().firstOrNull { it.name == transportMode },
            R.string.rockethub_actions_scanqrcode_title, tag, available
        )
        is RocketItem.Card.Action.FilterHomeCategory ->
            ProximityFilters.Category.values().firstOrNull { it.name == category }?.let {
                GoToAroundMe(it, R.string.rockethub_actions_filterhomecategory_title, tag, available)
            }
        is RocketItem.Card.Action.AddExpense ->
            AddExpense(providers, R.string.rockethub_actions_enterexpenseaction_title, tag, available)
        RocketItem.Card.Action.EnterBikeAllowance ->
            EnterBikeAllowance(R.string.rockethub_actions_enterbikeallowancesaction_title, available, tag)
        RocketItem.Card.Action.ShowBikeAllowanceHistory ->
            ShowBikeAllowanceHistory(R.string.rockethub_actions_showbikeallowanceshistory_title, available, tag)
        else -> null
    }
}

private fun RocketItem.Card.id() = "${service.name}|${provider?.id}"

private fun RocketItem.Card.title(context: Context) =
    titleResName?.let { context.resolveString(it) } ?: service.resolveName(context, this)

private fun RocketItem.Card.toAverage(context: Context) = CardItem.Average(
    id = id(),
    title = title(context),
    iconRes = service.getDrawable(this),
    colorRes = service.getColorRes(),
    actions = actions.mapNotNull { it.toActionModel(this, context) },
    description = descriptionResName?.let { context.resolveString(it) },
    matchingPartners = actions.flatMap { it.providers },
    service = service.name,
    iconUrl = service.getDrawableUri(this),
)

private fun RocketItem.Card.toBig(context: Context) = CardItem.Big(
    id = id(),
    title = title(context),
    iconRes = service.getDrawable(this),
    colorRes = service.getColorRes(),
    actions = actions.mapNotNull { it.toActionModel(this, context) },
    iconUrl = service.getDrawableUri(this),
)

/** The string of that resource name, or the name itself when the app has no such string. */
private fun Context.resolveString(name: String): String = getIdentifier(name)?.let { getString(it) } ?: name
