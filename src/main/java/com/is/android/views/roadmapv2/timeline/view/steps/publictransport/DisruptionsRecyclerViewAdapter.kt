/*
 * Binds a list of disruptions into timeline step rows, each with an HTML title, an icon, a
 * linkified message, an optional colored decoration and pattern views built by an injected
 * factory. The adapter keeps no mutable state of its own, and onBindViewHolder sets each view
 * property on every bind so recycled holders do not keep values from an earlier row. Pattern views
 * need both an activity and a factory, and the shared line is converted to the transport model on
 * each bind. Any exception thrown during that step is only logged.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.calberio.design.R.color
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.disruptions.getColorRes
import com.calberio.instantbase.model.disruptions.getDrawable
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.sharedextensions.containsLinks
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.linkifyHtml

internal class DisruptionsRecyclerViewAdapter(
    val context: Context,
    val data: List<Disruption>,
    val shouldDisplayColoredDecoration: Boolean,
    val patternViewFactory: DisruptionPatternAndroidViewFactory?,
    val activity: ComponentActivity?,
    val line: Line,
) : RecyclerView.Adapter<DisruptionsRecyclerViewAdapter.ViewHolder>() {

    /**
     * Inflates one step-disruption row without attaching it to the parent, because RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.roadmap_v2_timeline_item_step_disruption_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val d = data[position]

        val imageGetter = CoilImageGetterHelper(context, holder.disruptionText)
        holder.disruptionTitle.displayHtmlText(d.title)
        // The plain icon is hidden whenever the resource flag read into disruptionALaSytral is
        // true.
        holder.disruptionIcon.isVisible = !holder.disruptionALaSytral
        holder.disruptionIcon.setImageResource(d.getDrawable())
        // A null message leaves text null, which clears the movement method and hides the message
        // view below.
        val text = d.message?.linkifyHtml(1, imageGetter)
        // The movement method is set only for messages with links and cleared otherwise.
        if (text != null && text.containsLinks()) {
            holder.disruptionText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.disruptionText.movementMethod = null
        }

        holder.disruptionText.text = text
        // Visibility is checked on the view's text after assignment, so null and empty messages
        // both hide it.
        holder.disruptionText.isVisible = !TextUtils.isEmpty(holder.disruptionText.text)

        holder.decorationContainer.isVisible = shouldDisplayColoredDecoration
        // Disruptions without a color resource fall back to black for the decoration bar.
        holder.decoration.setBackgroundResource(d.getColorRes() ?: color.black)
        // The decoration icon is skipped on the first row: with three disruptions and decoration
        // on, rows 1 and 2 show it but row 0 does not.
        holder.decorationDisruptionIcon.isVisible = shouldDisplayColoredDecoration && position != 0
        holder.decorationDisruptionIcon.setImageResource(d.getDrawable())

        holder.disruptionPatterns.isVisible = d.patterns.isNotEmpty()
        // Pattern views left from a recycled holder are removed before the factory adds new ones,
        // and the container is shown only when this disruption has patterns.
        holder.disruptionPatterns.removeAllViews()

        // Any exception thrown while building the transport line or applying patterns, including a
        // mode that fromEnumNullable maps to null, is caught and logged here, so the row's other
        // views stay bound.
        runCatching {
            activity?.let {
                // Without an activity or a factory nothing is added, so a disruption with patterns
                // shows an empty container.
                patternViewFactory?.applyTo(
                    it,
                    holder.disruptionPatterns,
                    d.patterns,
                    com.calberio.model.core.data.transport.Line(
                        operatorId = line.operatorid,
                        id = line.id,
                        sName = line.sname,
                        lName = line.lname,
                        imageTimestamp = line.imageTimestamp,
                        imageName = line.imageName,
                        mode = Modes.fromEnumNullable(line.mode)!!,
                        color = line.coloururl,
                        textColor = line.textcoloururl,
                        scheduleSearchModes = line.scheduleSearchModes ?: emptyList(),
                        favoriteModes = line.favoriteModes ?: emptyList(),
                        codes = emptyList(),
                        hasTwitter = line.hasTwitter,
                        disruptions = line.disruptions?.let {
                            // Line disruption links keep only their ids, and grouped futures are
                            // always empty here.
                            DisruptionRecap(
                                category = it.category,
                                criticity = it.criticity,
                                currents = it.currents.map { DisruptionLinkId(it.id) },
                                futures = it.futures.map { DisruptionLinkId(it.id) },
                                groupedFutures = emptyList()
                            )
                        },
                    )
                )
            }
        }.onFailure {
            Timber.w(it)
        }
    }

    override fun getItemCount() = data.size

    /**
     * Each child view is looked up once per holder. disruptionALaSytral comes from a resource
     * boolean, so it has the same value for every holder under one configuration.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var disruptionText: TextView = itemView.findViewById(R.id.step_disruption_text)
        var disruptionTitle: TextView = itemView.findViewById(R.id.step_disruption_title)
        var disruptionIcon: ImageView = itemView.findViewById(R.id.step_disruption_icon)
        var disruptionALaSytral: Boolean =
            itemView.resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)
        var decorationContainer: View =
            itemView.findViewById(R.id.step_disruption_decoration_container)
        var decoration: View =
            itemView.findViewById(R.id.step_disruption_decoration)
        var decorationDisruptionIcon: ImageView =
            itemView.findViewById(R.id.step_disruption_decoration_icon)
        var disruptionPatterns: LinearLayout = itemView.findViewById(R.id.step_disruption_patterns)
    }
}
