/*
 * Shows stand information for a timeline step: live availability with an optional prediction, or
 * static capacity, plus an optional booking button. Every constructor calls initLayout, which
 * inflates the internal layout and binds all child views, so populateView can be called any time
 * after construction. populateView picks a branch from isAvailabilityRealTime and the stand type
 * and sets the visibility of the three container layouts. It then handles the booking button
 * separately, and a tap on that button goes through openBookingUrl.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.Tools

class StandView : LinearLayout {
    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initLayout()
    }

    /** View containing informations about the disponibility of the stand  */
    private lateinit var disponibilityLayout: View

    /** View containing informations about the prediction of the stand  */
    private lateinit var predictionLayout: View

    /** View containing informations about the capacity of the stand  */
    private lateinit var capacityLayout: View

    /**
     * Inflates into this view and then fills every lateinit field, so no field may be read before
     * it runs. Each constructor calls it.
     */
    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_stand_view_internal, this)
        // The same 16 dp is used on the left and right, with 12 dp at the top and bottom. Each
        // value is converted to pixels and truncated to Int.
        val leftPadding = Tools.convertDpToPixel(16f, context).toInt()
        val verticalPadding = Tools.convertDpToPixel(12f, context).toInt()
        setPadding(leftPadding, verticalPadding, leftPadding, verticalPadding)
        orientation = VERTICAL
        clipToPadding = false
        clipChildren = false
        disponibilityLayout = findViewById(R.id.layout_disponibility_container)
        predictionLayout = findViewById(R.id.layout_predicition_container)
        capacityLayout = findViewById(R.id.layout_capacity_container)
        textDisponibilityValue = findViewById(R.id.text_disponibility_value)
        textDisponibilityDescription = findViewById(R.id.text_disponibility_description)
        textDisponibilityTime = findViewById(R.id.text_disponibility_time)
        textPredictionValue = findViewById(R.id.text_predicton_value)
        textPredictionDescription = findViewById(R.id.text_predicton_description)
        textPredictionTime = findViewById(R.id.text_prediction_time)
        textCapacityValue = findViewById(R.id.text_capacity_value)
        textCapacityDescription = findViewById(R.id.text_capacity_description)
        buttonBookNow = findViewById(R.id.book_now)
    }

    /** TextView displaying the number of stands available  */
    private lateinit var textDisponibilityValue: TextView

    /** TextView displaying the disponibility description  */
    private lateinit var textDisponibilityDescription: TextView

    /** TextView displaying from how long the information has been updated for the stand disponibility  */
    private lateinit var textDisponibilityTime: TextView

    /** TextView displaying the number of stands available for prediction  */
    private lateinit var textPredictionValue: TextView

    /** TextView displaying the prediction description  */
    private lateinit var textPredictionDescription: TextView

    /** TextView displaying from how long the information has been updated for the stand prediction  */
    private lateinit var textPredictionTime: TextView

    /** TextView displaying the capacity of the stand  */
    private lateinit var textCapacityValue: TextView

    /** TextView displaying the capacity description  */
    private lateinit var textCapacityDescription: TextView

    /** Button intended for reservation  */
    private lateinit var buttonBookNow: Button

    /**
     * A null argument logs a warning and returns, leaving the previous content on screen. The live
     * and capacity branches set the visibility of all three containers, so when the view is filled
     * again, sections left over from an earlier stand are replaced.
     */
    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        val availabilityRealTime = timelineStandInterface.isAvailabilityRealTime
        // In the live branch, one status color tints the value and description texts of both the
        // availability and prediction sections. The capacity section is hidden.
        if (availabilityRealTime) {
            val statusColor = timelineStandInterface.getStatusColor(context)
            disponibilityLayout.visibility = VISIBLE
            textDisponibilityValue.setTextColor(statusColor)
            textDisponibilityDescription.setTextColor(statusColor)
            textDisponibilityValue.text = timelineStandInterface.count.toString()
            textDisponibilityDescription.text = timelineStandInterface.getCountDescription(context)
            textDisponibilityTime.text =
                timelineStandInterface.getLastUpdatedDisponibilityText(context)
            // The prediction section appears only when chance info is available. chanceValue is
            // shown as text as it is, while count is converted with toString.
            if (timelineStandInterface.isChanceInfoAvailable) {
                predictionLayout.visibility = VISIBLE
                textPredictionValue.setTextColor(statusColor)
                textPredictionDescription.setTextColor(statusColor)
                textPredictionValue.text = timelineStandInterface.chanceValue
                textPredictionDescription.text =
                    timelineStandInterface.getChanceDescription(context)
                textPredictionTime.text =
                    timelineStandInterface.getDatePredictionText(context)
            } else {
                predictionLayout.visibility = GONE
            }
            capacityLayout.visibility = GONE
        } else {
            // A stand that is not live and has type "FREEFLOATINGINFORMATION" hides the whole
            // StandView instead of showing capacity.
            if ("FREEFLOATINGINFORMATION" == timelineStandInterface.type) {
                visibility = GONE
            } else {
                disponibilityLayout.visibility = GONE
                predictionLayout.visibility = GONE
                capacityLayout.visibility = VISIBLE
                val disponibility = timelineStandInterface.count
                // A count of -1 shows the core "unavailable" string and hides the description. Any
                // other count, for example 12, shows "12" followed by the text from
                // getCountDescription.
                if (disponibility == -1) {
                    textCapacityValue.setText(CoreR.string.unavailable)
                    textCapacityDescription.visibility = GONE
                } else {
                    textCapacityValue.text = disponibility.toString()
                    textCapacityDescription.text =
                        timelineStandInterface.getCountDescription(context)
                    textCapacityDescription.visibility = VISIBLE
                }
            }
        }
        // This check runs after every branch, including the one that hides the whole view.
        // TextUtils.isEmpty treats both null and "" as empty. Each call sets a new listener that
        // captures the current stand, so the button always opens the URL from the latest data.
        if (!TextUtils.isEmpty(timelineStandInterface.bookingUrl)) {
            buttonBookNow.visibility = VISIBLE
            buttonBookNow.setOnClickListener { openBookingUrl(timelineStandInterface) }
        } else {
            buttonBookNow.visibility = GONE
        }
    }

    companion object {
        /**
         * Opens the booking url for the stand
         */
        private fun StandView.openBookingUrl(tsi: TimelineStandInterface):
                Unit = try {
            // openBookingUrl is a private extension on StandView, so it can use the view's
            // context. It starts an ACTION_VIEW intent for the parsed booking URL.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(tsi.bookingUrl)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the URL, the exception is logged instead of crashing,
            // and nothing else happens on screen.
            Timber.e(e)
        }
    }
}
