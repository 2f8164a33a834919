/*
 * Builds and renders the row of mode icons, operator logos and line badges that summarises a
 * journey. toModeLineSectionsList walks the ModeLineItems in order and starts a new group each
 * time the mode changes. It caps the lines kept per group and appends a "..." marker when a group
 * overflows. inflate then clears a FlowLayout and adds one view per JourneyPathItem in list order.
 * Line badges are drawn through LineIconLoader, operator logos load asynchronously through Coil
 * from a URL, and mode icons and the "..." badge are set directly as drawables.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.util.LineIconLoader
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.JourneyItemLineBinding
import com.`is`.android.databinding.JourneyItemModeBinding
import com.`is`.android.databinding.ModesLinesFlowLayoutTextViewBinding
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.domain.network.location.line.getTextLineColor
import com.`is`.android.sharedextensions.dp2px

import org.apmem.tools.layouts.FlowLayout

fun List<JourneyPathItem>.inflate(flowLayout: FlowLayout, inflater: LayoutInflater) {
    val context: Context = flowLayout.context
    // Clearing first means a second call replaces the row instead of stacking new views after the
    // old ones.
    flowLayout.removeAllViews()
    forEach { item ->
        val rootView = when (item) {
            is JourneyPathItem.LineItem -> {
                // Bindings are inflated without a parent, so the layout params are set by hand
                // below; the line's short name is passed to the loader as the badge label.
                val lineBinding = JourneyItemLineBinding.inflate(inflater)
                val label = item.line.sname
                LineIconLoader.instance.loadLineDrawable(
                    context,
                    item.line.id,
                    item.line.imageTimestamp,
                    item.line.imageName,
                    item.line.getLineColor(),
                    item.line.getTextLineColor(),
                    label,
                    lineBinding.lineIcon
                )
                // The drawable is set even when the icon is hidden, so disruptionImageRes must
                // always be a valid resource; toModeLineSectionsList supplies the medium
                // disruption icon when there is no disruption.
                lineBinding.disruptionIcon.isVisible = item.showDisruption
                lineBinding.disruptionIcon.setImageResource(item.disruptionImageRes)

                lineBinding.root.apply {
                    // Gives each line badge 4dp top and bottom margins; dp2px converts dp to
                    // pixels for the current density.
                    layoutParams = FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(0, context.dp2px(4), 0, context.dp2px(4))
                    }
                }
            }
            is JourneyPathItem.Operator -> {
                val modeBinding = JourneyItemModeBinding.inflate(inflater)

                val modeIcon = modeBinding.modeIcon
                // Coil loads the logo into the view asynchronously, so the view is added to the
                // layout at once and shows the image only after the request completes.
                Coil.imageLoader(modeIcon.context).enqueue(
                    ImageRequest.Builder(modeIcon.context)
                        .data(item.operatorIconUrl)
                        .target(modeIcon)
                        .build()
                )

                modeBinding.root
            }

            is JourneyPathItem.Text -> {
                val textBinding =
                    ModesLinesFlowLayoutTextViewBinding.inflate(inflater)

                // The binding's root is a text view, so apply sets the text and also yields the
                // view to add.
                textBinding.root.apply {
                    text = item.text
                }
            }

            is JourneyPathItem.Divider -> {
                // Dividers are built in code rather than inflated: a grey dot with 8dp margins on
                // each side, centred by the gravity.
                ImageView(context).apply {
                    setImageResource(R.drawable.ic_grey_dot)
                    layoutParams = FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(context.dp2px(8), 0, context.dp2px(8), 0)
                        setGravity(Gravity.CENTER)
                    }
                }
            }

            is JourneyPathItem.ModeIcon -> {
                val modeBinding = JourneyItemModeBinding.inflate(inflater)
                modeBinding.modeIcon.setImageDrawable(item.mode.getDrawableCircle(modeBinding.root.context))
                modeBinding.root
            }

            is JourneyPathItem.ShowMore -> {
                // Reuses the line layout to draw a dark grey badge with a white "..." label so
                // that the overflow marker matches the line badges.
                val lineBinding = JourneyItemLineBinding.inflate(inflater)
                val label = "..."
                lineBinding.lineIcon.setImageDrawable(
                    LineIconLoader.instance.getLineCustomDrawable(
                        context,
                        ContextCompat.getColor(
                            context,
                            com.calberio.design.R.color.grey_dark
                        ),
                        Color.WHITE,
                        label
                    )
                )
                lineBinding.disruptionIcon.isGone = true
                lineBinding.root
            }
        }

        // Views are added in list order, so the FlowLayout shows items in the same order that
        // toModeLineSectionsList produced them.
        flowLayout.addView(rootView)
    }
}

/**
 * Convertit une liste de [ModeLineItem] en une liste de [JourneyPathItem] pour affichage dans un FlowLayout.
 */
fun List<ModeLineItem>.toModeLineSectionsList(
    shouldShowMore: Boolean,
    maxItemsToShow: Int,
    operators: Map<String, AppNetwork.Operator> = emptyMap()
): List<JourneyPathItem> {
    val itemList = mutableListOf<JourneyPathItem>()
    // prevMode starts null, so the first item opens a group unless its own mode is also null.
    var prevMode: Modes? = null
    // index counts every item seen in the current group, including items without a line, and
    // decides which lines fit under maxItemsToShow.
    var index = 0
    this.forEach { modeLineItem ->
        if (!modeLineItem.text.isNullOrEmpty()) {
            itemList.add(JourneyPathItem.Text(text = modeLineItem.text))
        }
        val mode = modeLineItem.mode
        val operatorId = modeLineItem.operatorId

        if (prevMode != mode) {
            // index is the number of items in the group that just ended. With maxItemsToShow = 3
            // and five lines, lines 4 and 5 are dropped and "..." is added here, after that group.
            // The check is strict, so with exactly four lines one is dropped and no "..." is
            // shown. The last group is checked after the loop, because this runs only when a
            // following group starts.
            if (shouldShowMore && index > maxItemsToShow)
                itemList.add(JourneyPathItem.ShowMore())
            // Skipping the divider on an empty list keeps a leading dot off the row; a Text added
            // just above counts as content, so a divider follows it.
            if (itemList.size > 0) {
                itemList.add(JourneyPathItem.Divider())
            }

            // A group shows either its mode icon or, when an operator id is set, that operator's
            // logo; if the id is absent from operators, the group gets no icon.
            if (operatorId.isNullOrEmpty()) {
                itemList.add(JourneyPathItem.ModeIcon(mode = modeLineItem.mode))
            }
            else {
                val operatorLogoUrl = operators[modeLineItem.operatorId]?.logoUrl
                if (operatorLogoUrl != null) {
                    itemList.add(JourneyPathItem.Operator(operatorIconUrl = operatorLogoUrl))
                }
            }

            index = 0
        }

        if (modeLineItem.line != null) {
            // With maxItemsToShow = 3 and shouldShowMore true, lines at index 0, 1 and 2 are kept;
            // with shouldShowMore false, every line is kept and the cap is ignored.
            if (index < maxItemsToShow || !shouldShowMore) {
                itemList.add(
                    JourneyPathItem.LineItem(
                        line = modeLineItem.line,
                        showDisruption = modeLineItem.disruption != null,
                        disruptionImageRes = modeLineItem.disruption?.let {
                            // showDisruption follows whether a disruption exists, and the image
                            // falls back to the medium disruption icon when it doesn't, because
                            // inflate sets the image either way.
                            DisruptionHelper.getDrawableRes(it.category, it.criticity)
                        } ?: com.calberio.core.R.drawable.ic_medium_disruption
                    )
                )
            }
        }

        // index advances for every item, with or without a line, so items without a line also use
        // up the group's quota.
        index++
        prevMode = mode
    }
    // The same overflow test applies to the final group; on an empty list, index stays 0 and no
    // marker is added.
    if (shouldShowMore && index > maxItemsToShow)
        itemList.add(JourneyPathItem.ShowMore())
    return itemList
}
