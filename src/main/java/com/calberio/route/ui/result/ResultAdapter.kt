/*
 * Builds the RecyclerView adapter for journey search results, where three delegates draw section
 * headers, error rows and route cards from a JourneyItem list diffed by AroundMeDiffCallback. For
 * a route card, bind first hides the realtime views, then calls inflateSteps to rebuild the
 * FlowLayout of step views, using one create helper per step type with separator images between
 * them. It then fills the duration, distance, price and CO2 fields. The duration and price strings
 * made during binding are reused to build the card's accessibility text through getCardDescription
 * and descriptionForA11y. inflateSteps, updatePrice, hidePrice and realTimeValue all change the
 * same binding, so bind must run them before its pricing block, which sets the price views again
 * and has the final say.
 */
package com.calberio.route.ui.result

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.R as CoreR
import com.calberio.core.data.transport.getColor
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.transport.getModeName
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.util.DataBindingAdapters
import com.calberio.design.R as DesignR
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.transport.ui.generateDisruptionDescription
import com.calberio.design.onColor
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.model.core.data.type.DateResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemBinding
import com.calberio.route.databinding.ResultItemDefaultLayoutBinding
import com.calberio.route.databinding.ResultItemErrorBinding
import com.calberio.route.databinding.ResultItemLineLayoutComposeBinding
import com.calberio.route.databinding.ResultItemOperatorLayoutBinding
import com.calberio.route.databinding.ResultItemRidesharingAdBinding
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBinding
import com.calberio.route.databinding.ResultItemSectionBinding
import com.calberio.route.databinding.ResultItemTaxiLayoutBinding
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBinding
import com.calberio.sdk.tools.Formats
import com.`is`.android.sharedextensions.parseColor
import org.apmem.tools.layouts.FlowLayout
import java.util.Locale

/**
 * Inflates a default step view straight into binding.steps (attachToRoot is true). When the bool
 * resource allows it, the view shows the transport's mode name with its first letter title-cased
 * in the default locale, so "walk" becomes "Walk". The criterion label is set only when index is
 * 0, meaning only the route's first step; any later default step keeps the criterion view as it
 * was inflated.
 */
private fun createDefaultLayout(binding: ResultItemBinding, inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Default, index: Number) : ResultItemDefaultLayoutBinding {
    val defaultBinding = ResultItemDefaultLayoutBinding.inflate(inflater, binding.steps, true)
    if (defaultBinding.root.context.resources.getBoolean(R.bool.journey_results_show_transport_mode_name)) {
        defaultBinding.modeName.text = step.transport.getModeName()?.let { resInt ->
            defaultBinding.root.context.getString(resInt).replaceFirstChar { char ->
                if (char.isLowerCase())
                    char.titlecase(Locale.getDefault())
                else
                    char.toString()
            }
        }
    }

    defaultBinding.modeIcon.setImageDrawable(step.transport.getDrawableCircle(defaultBinding.root.context))
    if (index == 0) {
        defaultBinding.criterion.setCriterion(step.criterion)
    }
    return defaultBinding
}

private fun createDynamicRidesharingLayout(
    binding: ResultItemBinding,
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.DynamicAd
) : ResultItemRidesharingAdDynamicBinding {
    val dynamicBinding = ResultItemRidesharingAdDynamicBinding.inflate(inflater, binding.steps, true)
    dynamicBinding.data = step

    dynamicBinding.icon.load(step.iconUri) {
        transformations(CircleCropTransformation())
    }

    // The realtime indicator is animated only when the layout supplied a drawable. The cast
    // requires that drawable to be an AnimationDrawable, and any other type throws a
    // ClassCastException here.
    if (dynamicBinding.realtime.drawable != null) {
        (dynamicBinding.realtime.drawable as AnimationDrawable).start()
    }
    return dynamicBinding
}

/**
 * remember is keyed on step, so getMaxPriorityDisruption runs again only when a different step is
 * passed. parseColor gets the mode's default color as its argument. With no disruption, both the
 * category and the criticity reach ModeAndLine as null, and commercialMode is built only when
 * modeImageName is present.
 */
@Composable
private fun LineContent(
    step: JourneyItem.Result.Route.Step.Line,
    inflater: LayoutInflater
) {
    val disruption = remember(step) { step.getMaxPriorityDisruption() }
    ModeAndLine(
        mode = step.mode,
        color = Color(
            step.color.parseColor(step.mode.getColor(inflater.context).defaultColor)
        ),
        number = step.number,
        iconName = step.imageName,
        disruptionCategory = disruption?.category?.let {
            DisruptionCategory.valueOfOrNull(it)
        },
        disruptionCriticity = disruption?.criticity?.let {
            DisruptionCriticity.valueOfOrNull(it)
        },
        commercialMode = step.modeImageName?.let { CommercialMode(it, "", "#FFFFFFFF") }
    )
}

/**
 * The inflated root acts as a Compose host, and setContent draws LineContent for this step inside
 * the steps row.
 */
private fun createLineLayout(binding: ResultItemBinding, inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Line) : ResultItemLineLayoutComposeBinding {
    val lineBinding = ResultItemLineLayoutComposeBinding.inflate(inflater, binding.steps, true)

    lineBinding.root.setContent {
        LineContent(step, inflater)
    }
    return lineBinding
}

/**
 * For the label, typeName is used if present, otherwise the mode's name resource, otherwise 0.
 * That value goes to bindTextCapitalized, and the icon is loaded from iconUri without any
 * transformation.
 */
private fun createOperatorLayout(binding: ResultItemBinding, inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Operator.Base) : ResultItemOperatorLayoutBinding {
    val operatorBinding = ResultItemOperatorLayoutBinding.inflate(inflater, binding.steps, true)
    operatorBinding.data = step

    val typeName = (step.typeName ?: step.mode.getModeName() ?: 0)
    DataBindingAdapters.bindTextCapitalized(operatorBinding.mode, typeName)

    operatorBinding.icon.load(step.iconUri)

    return operatorBinding
}

/**
 * Like the operator layout, but with no mode label, because data binding alone fills the text
 * here.
 */
private fun createVtcLayout(
    binding: ResultItemBinding,
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.Operator.Vtc
) : ResultItemVtcOperatorLayoutBinding {
    val operatorBinding = ResultItemVtcOperatorLayoutBinding.inflate(inflater, binding.steps, true)
    operatorBinding.data = step
    operatorBinding.icon.load(step.iconUri)
    return operatorBinding
}

/**
 * The ridesharing icon is cropped to a circle by Coil, as with the dynamic ad icon.
 */
private fun createRidesharingLayout(binding: ResultItemBinding, inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.RidesharingAd) : ResultItemRidesharingAdBinding {
    val ridesharingBinding = ResultItemRidesharingAdBinding.inflate(inflater, binding.steps, true)
    with(ridesharingBinding) {
        data = step
        icon.load(step.iconUri) {
            transformations(CircleCropTransformation())
        }
    }
    return ridesharingBinding
}

/**
 * The taxi view relies entirely on data binding through data = step.
 */
private fun createTaxiLayout(binding: ResultItemBinding, inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Taxi) : ResultItemTaxiLayoutBinding {
    val taxiBinding = ResultItemTaxiLayoutBinding.inflate(inflater, binding.steps, true)

    taxiBinding.data = step
    return taxiBinding
}

/**
 * The row is rebuilt from scratch on every bind, because a recycled holder still holds the
 * previous route's step views, and without removeAllViews the steps would pile up. startEnd is
 * made visible again because an earlier taxi route may have hidden it.
 */
private fun ResultItemBinding.inflateSteps(inflater: LayoutInflater, item: JourneyItem.Result.Route) {
    steps.removeAllViews()
    steps.setLocaleDirection()
    startEnd.isVisible = true

    // Only Default steps are counted. For example, a route of one walking Default step plus one
    // Line step counts 1, so hidePrice runs, although the bind's pricing block later sets the
    // price views again.
    val transportsSteps = item.steps.filterIsInstance<JourneyItem.Result.Route.Step.Default>().size
    if (transportsSteps == 1) {
        hidePrice()
    }

    // A separator image goes before every step except the first, so n steps produce n-1
    // separators.
    item.steps.forEachIndexed { index, step ->
        if (index != 0) {
            inflater.inflate(R.layout.result_item_separator_image, steps, true)
        }
        when (step) {
            is JourneyItem.Result.Route.Step.Operator.Base -> {
                // Operator steps show the price views. waitingTime is taken as seconds and passed
                // to realTimeValue, which makes the realtime view visible even though bind hid it
                // just before.
                updatePrice()
                step.waitingTime?.let {
                    realTimeValue(it.toInt())
                }
                createOperatorLayout(this, inflater, step)
            }
            is JourneyItem.Result.Route.Step.Operator.Vtc -> {
                updatePrice()
                step.waitingTime?.let {
                    realTimeValue(it.toInt())
                }
                createVtcLayout(this, inflater, step)
            }
            is JourneyItem.Result.Route.Step.Line -> createLineLayout(this, inflater, step)
            is JourneyItem.Result.Route.Step.Taxi -> {
                createTaxiLayout(this, inflater, step)
                // A taxi step hides the start/end block for the whole card, not only for this
                // step.
                this.startEnd.isVisible = false
            }
            is JourneyItem.Result.Route.Step.Default -> {
                createDefaultLayout(this, inflater, step, index)
                // A walking default step hides the walk duration group, overriding the
                // totalTimeWalker check made in bind.
                if (step.transport.innerEquals(Modes.WALK)) {
                    walkDurationGroup.isVisible = false
                }
            }
            is JourneyItem.Result.Route.Step.RidesharingAd -> createRidesharingLayout(this, inflater, step)
            is JourneyItem.Result.Route.Step.DynamicAd -> createDynamicRidesharingLayout(this, inflater, step)
        }
    }
}

/**
 * Only the three bike criteria produce a label. Any other criterion hides the TextView and sets
 * its text to null.
 */
private fun TextView.setCriterion(criterion: JourneyItem.Result.Route.Criterion) {
    val criterionText = when (criterion) {
        JourneyItem.Result.Route.Criterion.BIKE_RECOMMENDED -> CoreR.string.recommended_route
        JourneyItem.Result.Route.Criterion.BIKE_SAFER -> CoreR.string.safest_route
        JourneyItem.Result.Route.Criterion.BIKE_FASTER -> CoreR.string.faster_route
        else -> null
    }?.let { resId ->
        context.getString(resId)
    }
    isVisible = criterionText != null
    text = criterionText
}

private fun ResultItemBinding.updatePrice() {
    priceDescription.isVisible = true
    priceValue.isVisible = true
}

/**
 * The description is removed from layout (GONE), while priceValue keeps its space (INVISIBLE), so
 * the card's alignment does not shift.
 */
private fun ResultItemBinding.hidePrice() {
    priceDescription.isVisible = false
    priceValue.isInvisible = true
}

/**
 * waitingTime is in seconds and is divided by 60 with integer division, so 150 shows as 2 minutes.
 * The prefix string and the formatted minutes string are joined with one space.
 */
private fun ResultItemBinding.realTimeValue(waitingTime: Int) {
    realtime.setSchedule(
        RealTimeStatus.DISPLAYINFO,
        String.format("%s %s", root.context.getString(CoreR.string.ri_waiting_time_prefix), String.format(root.context.getString(CoreR.string.ri_waiting_time), (waitingTime.toLong() / 60))),
        null,
        null,
        true
    )
    realtime.isVisible = true
}

/**
 * Returns the first Default or Operator step whose distance is positive, and Line, Taxi and ad
 * steps are never chosen. It returns null when no step qualifies, for example a route made only of
 * Line steps.
 */
fun JourneyItem.Result.Route.firstDisplayableDistance(): JourneyItem.Result.Route.Step? {
    return steps.firstOrNull {
        (it is JourneyItem.Result.Route.Step.Default && it.distance > 0.0) ||
            (it is JourneyItem.Result.Route.Step.Operator && it.distance > 0.0)
    }
}

private fun ResultItemBinding.showDistance(
    item: JourneyItem.Result.Route
) {
    // Sharing stations and car map to the generic bike, car or walk icons. Every other mode falls
    // back to getDrawable, which may give null.
    @DrawableRes
    fun pickProperDrawableForMode(mode: Modes): Int? {
        return when (mode) {
            Modes.BIKESHARING, Modes.BIKESHARINGSTATION -> CoreR.drawable.ic_mode_bike
            Modes.RIDESHARINGSTATION, Modes.CARSHARINGSTATION -> CoreR.drawable.ic_mode_car
            Modes.WALK -> CoreR.drawable.ic_mode_walk
            Modes.CAR -> CoreR.drawable.ic_mode_car
            else -> mode.getDrawable()
        }
    }

    @DrawableRes
    fun pickProperDrawable(transport: Transport): Int? {
        // A Transport.Mode is unwrapped so that the mode table above applies. Other transports use
        // their own getDrawable.
        return if (transport is Transport.Mode) {
            pickProperDrawableForMode(transport.mode)
        } else {
            transport.getDrawable()
        }
    }

    val distanceStep = item.firstDisplayableDistance()
    if (distanceStep is JourneyItem.Result.Route.Step.Default) {
        distance.text = ResultDatabindingAdapters.formatDistance(distance.context.resources, distanceStep.distance)
        distance.isVisible = true

        // If no drawable resolves, distanceIcon's visibility is not changed here, so it keeps
        // whatever state the recycled view had.
        pickProperDrawable(distanceStep.transport)?.let { resId ->
            distanceIcon.setImageDrawable(ContextCompat.getDrawable(distance.context, resId))
            distanceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(distance.context, DesignR.color.black))
            distanceIcon.isVisible = true
        }
    } else if (distanceStep is JourneyItem.Result.Route.Step.Operator) {
        distance.text = ResultDatabindingAdapters.formatDistance(distance.context.resources, distanceStep.distance)
        distance.isVisible = true
        pickProperDrawableForMode(distanceStep.mode)?.let { resId ->
            distanceIcon.setImageDrawable(ContextCompat.getDrawable(distance.context, resId))
            distanceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(distance.context, DesignR.color.black))
            distanceIcon.isVisible = true
        }
    } else {
        // With no displayable distance, both views are hidden so a recycled card does not show the
        // previous route's distance.
        distance.isVisible = false
        distanceIcon.isVisible = false
    }
}

/**
 * duration is in seconds. With 3900, minutes are (3900/60)%60 = 5 and hours are 3900/3600 = 1, so
 * the views show "1" and "05", and the returned spoken text is "1 <hour description> 5 <minute
 * suffix>". A duration under 60 hides every part and returns an empty string.
 */
private fun ResultItemBinding.updateDuration(duration: Int): String {
    val durationMinutes = (duration / 60) % 60
    val hoursDuration = (duration / 3600) % 60

    val content = StringBuilder()

    if (hoursDuration > 0) {
        hourDurationValue.text = hoursDuration.toString()
        hourDurationValue.isVisible = true
        hourDurationDescription.isVisible = true
        content.append(hourDurationValue.text.toString())
            .append(" ")
            .append(hourDurationDescription.text)
    } else {
        hourDurationValue.isVisible = false
        hourDurationDescription.isVisible = false
    }

    if (durationMinutes > 0) {
        minuteDurationValue.isVisible = true
        minuteDurationDescription.text = root.context.getString(CoreR.string.suffix_unit_minutes)

        // Minutes are padded to two digits only in the view. The spoken content appends the
        // unpadded number.
        minuteDurationValue.text = if (durationMinutes < 10) {
            "0$durationMinutes"
        } else durationMinutes.toString()

        content.append(durationMinutes)
            .append(" ")
            .append(minuteDurationDescription.text)
    } else {
        minuteDurationValue.isVisible = false
        // The minute suffix is cleared rather than hidden, so its view keeps its visibility.
        minuteDurationDescription.text = ""
    }
    return content.toString()
}

/**
 * The steps FlowLayout is set to right-to-left when the default locale is RTL, so the steps run
 * from the right edge in those languages.
 */
private fun FlowLayout.setLocaleDirection() {
    val defaultLocale = Locale.getDefault()
    layoutDirection = if (TextUtils.getLayoutDirectionFromLocale(defaultLocale) == View.LAYOUT_DIRECTION_RTL) {
        View.LAYOUT_DIRECTION_RTL
    } else {
        View.LAYOUT_DIRECTION_LTR
    }
}

/**
 * Public entry point. Each delegate handles one JourneyItem subtype, and only route cards receive
 * onItemClicked.
 */
fun resultAdapter(onItemClicked: (JourneyItem.Result.Route) -> Unit): AsyncListDifferDelegationAdapter<JourneyItem> = AsyncListDifferDelegationAdapter(
    AroundMeDiffCallback,
    sectionDelegate(),
    errorDelegate(),
    journeyDelegate(onItemClicked)
)

/**
 * Binds the section item to the layout's data-binding variable; no other view work is done.
 */
private fun sectionDelegate() = adapterDelegateViewBinding<JourneyItem.Section, JourneyItem, ResultItemSectionBinding>(
    viewBinding = { inflater, parent ->
        ResultItemSectionBinding.inflate(inflater, parent, false)
    }
) {
    bind {
        binding.section = item
    }
}

private fun errorDelegate() = adapterDelegateViewBinding<JourneyItem.Result.JourneyError, JourneyItem, ResultItemErrorBinding>(
    viewBinding = { inflater, parent ->
        ResultItemErrorBinding.inflate(inflater, parent, false)
    }
) {
    bind {
        binding.error = item
    }
}

/**
 * The click listener, the inflater and the showCo2 flag are set up once per view holder, while the
 * bind block runs for every item that holder shows.
 */
private fun journeyDelegate(
    onClickListener: (JourneyItem.Result.Route) -> Unit
) = adapterDelegateViewBinding<JourneyItem.Result.Route, JourneyItem, ResultItemBinding>(
    viewBinding = { inflater, parent ->
        ResultItemBinding.inflate(inflater, parent, false)
    }
) {
    binding.resultRoot.setOnClickListener(ResultJourneyClickListener(onClickListener, this))
    val inflater = LayoutInflater.from(context)
    val showCo2 = context.resources.getBoolean(R.bool.display_co2_emissions)
    bind {
        val resources = context.resources
        binding.data = item

        // The realtime views are hidden before inflateSteps, which shows them again only when an
        // operator step has a waiting time.
        binding.walkDurationGroup.isVisible = item.totalTimeWalker > 0
        binding.realTimePrefix.isVisible = false
        binding.realtime.isVisible = false

        binding.inflateSteps(inflater, item)
        val content = binding.updateDuration(item.totalTime)
        binding.showDistance(item = item)

        // Worked cases for isKnownPrice: totalCost null gives false; 0 with availability NO or
        // null gives false; 0 with PARTIAL gives true; 250 gives true; -5 with no availability
        // gives false.
        val fareSubscription: Journey.FareSubscriptionCoverage? = item.pricing?.fareSubscriptionCoverage
        val totalCost = item.pricing?.totalCost
        val fareAvailability: Journey.FareAvailability? = item.pricing?.fareAvailability
        // A price is shown only when it is positive, or when a fare is at least partly available
        val isKnownPrice = !(totalCost == 0 && (fareAvailability == null || fareAvailability == Journey.FareAvailability.NO)) &&
                ((totalCost != null && totalCost > 0) ||
                    (totalCost != null && fareAvailability != null && fareAvailability != Journey.FareAvailability.NO))
        // This is true as soon as any Operator step is present, whatever the number of transit
        // steps.
        val hasMultipleTransit: Boolean = item.steps.any { it is JourneyItem.Result.Route.Step.Operator }

        // The first matching branch wins. 300 with an Operator step gives StartingAt even when
        // availability is PARTIAL. 0 with subscription YES gives Covered before the operator
        // check. 0 without coverage gives Partial or Free.
        val pricingDisplay = when {
            totalCost == null -> PricingDisplay.Empty
            totalCost < 0 -> PricingDisplay.Empty
            totalCost == 0 && (fareSubscription == Journey.FareSubscriptionCoverage.YES) -> PricingDisplay.Covered
            (totalCost != 0 && (hasMultipleTransit)) -> PricingDisplay.StartingAt
            (fareAvailability == Journey.FareAvailability.PARTIAL) -> PricingDisplay.Partial
            (totalCost == 0) -> PricingDisplay.Free
            else -> PricingDisplay.KnownPrice
        }

        // priceValue visibility depends only on isKnownPrice, overriding updatePrice and
        // hidePrice. A Covered text therefore stays invisible when availability is null or NO.
        binding.priceValue.isInvisible = !isKnownPrice
        binding.priceValue.text = when (pricingDisplay) {
            PricingDisplay.Empty -> ""
            PricingDisplay.Covered -> resources.getString(R.string.route_result_pricing_covered_by_subscription)
            // totalCost is non-null in these branches because the null case already chose Empty.
            // The currency falls back to "EUR" when the pricing or its currency is missing.
            PricingDisplay.StartingAt -> getPriceWithCurrency(resources, item.pricing?.currency ?: "EUR", totalCost!!)
            PricingDisplay.Partial -> resources.getString(R.string.route_result_pricing_partial)
            PricingDisplay.Free -> resources.getString(R.string.route_result_pricing_free)
            PricingDisplay.KnownPrice -> getPriceWithCurrency(resources, item.pricing?.currency ?: "EUR", totalCost!!)
        }

        // The text color comes from onColor of the background tint, and is left unchanged when no
        // tint is set.
        binding.priceValue.backgroundTintList?.onColor()?.let { onColorTint ->
            binding.priceValue.setTextColor(onColorTint)
        }

        val priceWithDescription = !item.hasFixedPrice && isKnownPrice && pricingDisplay == PricingDisplay.StartingAt
        // The description shows for any nonzero cost on a route with an Operator step, or in the
        // priceWithDescription case, again replacing what updatePrice or hidePrice set.
        binding.priceDescription.isVisible = ((totalCost != null && totalCost != 0 && hasMultipleTransit) || priceWithDescription)

        // The spoken price is built only when the price text is non-blank and visible. It is the
        // description text, a space, then the price text, or the price alone when the description
        // is hidden, and null otherwise.
        val priceContent = if (!binding.priceValue.text.isNullOrBlank() && binding.priceValue.isVisible) {
            if (binding.priceDescription.isVisible) {
                binding.priceDescription.text.toString() + " " + binding.priceValue.text
            } else binding.priceValue.text.toString()
        } else null

        // The CO2 text is always formatted, and the resource flag read once per holder controls
        // only its visibility.
        binding.co2.text = String.format(getString(CoreR.string.roadmap_co2_value_in_g), item.co2Emission)
        binding.co2.isVisible = showCo2
        binding.co2Icon.isVisible = showCo2
        binding.resultRoot.contentDescription = getCardDescription(
            context = context,
            item = item,
            duration = content,
            price = priceContent,
            showCo2 = showCo2
        )
    }
}

/**
 * Only "EGP" has its own string. Every other currency code, including "EUR", uses the euro string
 * around Formats.formatPrice.
 */
private fun getPriceWithCurrency(resources: Resources, currency: String, totalCost: Int) : String {
    return when (currency) {
        "EGP" -> resources.getString(CoreR.string.egp_price_text, Formats.formatPrice(totalCost))
        else -> resources.getString(CoreR.string.euro_price_text, Formats.formatPrice(totalCost))
    }
}

/**
 * Gives at most one spoken fragment per step. A null result, for example a mode with no name
 * resource, drops that step from the card description through mapNotNull. Default and Taxi steps
 * pass an empty name.
 */
private fun descriptionForA11y(step: JourneyItem.Result.Route.Step): StringResource? = when (step) {
    is JourneyItem.Result.Route.Step.Operator -> {
        step.mode.getModeName()?.let { modeName ->
            StringResource(
                R.string.roadmap_a11y_journey_step_description,
                StringResource(modeName),
                step.name
            )
        }
    }
    is JourneyItem.Result.Route.Step.RidesharingAd -> StringResource(step.driverName)
    is JourneyItem.Result.Route.Step.DynamicAd -> StringResource(step.driverName)
    is JourneyItem.Result.Route.Step.Default -> step.transport.getModeName()?.let { resId ->
        StringResource(R.string.roadmap_a11y_journey_step_description, StringResource(resId), "")
    }
    is JourneyItem.Result.Route.Step.Taxi -> Modes.PRIVATETAXI.getModeName()?.let { resId ->
        StringResource(R.string.roadmap_a11y_journey_step_description, StringResource(resId), "")
    }
    is JourneyItem.Result.Route.Step.Line -> {
        // A line whose mode has no name still produces an empty fragment, so its disruption text
        // can be attached.
        val lineDescription = step.mode.getModeName()?.let {
            StringResource(R.string.roadmap_a11y_journey_step_description, StringResource(it), step.number)
        } ?: StringResource("")

        // Each disruption becomes a category/criticity name pair, and the pairs pass through
        // DisruptionRecap.V3 and are converted to enums. DisruptionHelper.worst reduces them to
        // one pair, and a null result becomes null to null.
        val (category, criticity) = DisruptionHelper.worst(
            DisruptionRecap.V3(
                (step.disruptions ?: emptyList()).map { it.category to it.criticity }
            ).categoryAndCriticity.mapNotNull {
                try {
                    // A pair holding non-String values fails the cast, and an unknown enum name
                    // makes valueOf throw. Both cases are logged and skipped rather than aborting
                    // the description.
                    val (categoryName, criticityName) = it as Pair<String, String>
                    DisruptionCategory.valueOf(categoryName) to DisruptionCriticity.valueOf(criticityName)
                } catch (e: Exception) {
                    Timber.e(e, "Unable to convert ${Pair::class.simpleName ?: "Unknown"}: $it")
                    null
                }
            }
        ) ?: (null to null)

        // With no disruption description, the plain line text is used. Otherwise the line text and
        // the disruption text are combined in one template.
        when (val disruptionDescription = generateDisruptionDescription(category, criticity)) {
            null -> lineDescription
            else -> StringResource(
                R.string.route_a11y_line_description_with_disruptions,
                lineDescription,
                disruptionDescription
            )
        }
    }
}

/**
 * showCo2 picks between two templates, and the CO2 value is passed to both. Duration comes from
 * updateDuration, the walking time is formatted from totalTimeWalker, the step fragments are
 * joined with the joiner string, and departure and arrival are read as full hours.
 */
fun getCardDescription(context: Context, item: JourneyItem.Result.Route, duration: String, price: String?, showCo2: Boolean): CharSequence = run {
    StringResource(
        if (showCo2) R.string.roadmap_a11y_journey_description_whole else R.string.roadmap_a11y_journey_description_whole_without_co2,
        duration,
        ResultDatabindingAdapters.formatDurationToDisplay(context.resources, item.totalTimeWalker),
        item.steps.mapNotNull { descriptionForA11y(it)?.getString(context) }.joinToString(context.getString(R.string.roadmap_a11y_journey_step_joiner)),
        DateResource(item.departureDatetime, StringResource(CoreR.string.date_format_a11y_full_hour_readable)),
        DateResource(item.arrivalDatetime, StringResource(CoreR.string.date_format_a11y_full_hour_readable)),
        String.format(context.getString(CoreR.string.roadmap_co2_value_in_g), item.co2Emission)
    )
}.getString(context)
