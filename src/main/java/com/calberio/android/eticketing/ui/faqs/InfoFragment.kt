/*
 * Shows a scrollable list of info cards for one of three ticket topics: travel, correspondence or
 * validation. newInstance stores the topic and a matching title resource in the fragment
 * arguments, and lazy delegates read them back on first use. SetContent picks the topic's
 * resources (step count, warning step numbers, HTML texts, drawable name prefix) and passes them
 * to InfoFragmentContent. A non-zero step count gives image cards, while a zero count gives
 * numbered FAQ cards. The toolbar close icon and the optional bottom button both pop the
 * navigation stack.
 */
package com.calberio.android.eticketing.ui.faqs

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.calberio.android.eticketing.R
import com.calberio.android.mticket.commons.R as CommonsR
import com.calberio.android.mticket.commons.ui.FaqInfoCard
import com.calberio.design.R as DesignR
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.primaryAction
import com.calberio.design.compose.util.toAnnotatedString
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.getIdentifier
import com.ncapdevi.fragnav.ToolbarOptions

@Keep
class InfoFragment : ComposeFragment() {

    /**
     * Read lazily from the arguments under EXTRA_TYPE on first access, so the arguments set by
     * newInstance must be present before SetContent runs.
     */
    private val type: InfoFragmentType by InfoFragmentTypeArgumentProvider(EXTRA_TYPE)
    /**
     * Read lazily under EXTRA_TITLE_ID and used only by hasToolbar to resolve the toolbar title.
     */
    private val titleId: Int by TitleIdArgumentProvider(EXTRA_TITLE_ID)

    @Composable
    override fun SetContent() {
        val isFaqButtonVisible = booleanResource(id = CommonsR.bool.mticket_show_faq_button)

        // A resource count of 0 becomes null, which makes InfoFragmentContent show numbered FAQ
        // cards instead of step image cards. A count of 3 gives three image cards.
        val stepsDescriptionResId = when (type) {
            InfoFragmentType.TRAVEL -> CommonsR.integer.mticket_howto_travel_items_count
            InfoFragmentType.CORRESPONDANCE -> CommonsR.integer.mticket_howto_correspondance_items_count
            InfoFragmentType.VALIDATE -> CommonsR.integer.mticket_howto_validate_items_count
        }
            .let { integerResource(id = it).takeIf { count -> count != 0 } }

        // Holds 1-based step numbers whose card text is drawn in red.
        val stepsWarningImageResIds = when (type) {
            InfoFragmentType.TRAVEL -> CommonsR.array.mticket_howto_travel_warning_items
            InfoFragmentType.CORRESPONDANCE -> CommonsR.array.mticket_howto_correspondance_warning_items
            InfoFragmentType.VALIDATE -> CommonsR.array.mticket_howto_validate_warning_items
        }
            .let { integerArrayResource(id = it).toList() }

        // Holds HTML strings, where index i is the text for step or FAQ entry i + 1.
        val faqInfo = when (type) {
            InfoFragmentType.TRAVEL -> R.array.mticket_travel_faq_info
            InfoFragmentType.CORRESPONDANCE -> R.array.mticket_correspondence_faq_info
            InfoFragmentType.VALIDATE -> R.array.mticket_validate_faq_info
        }
            .let { stringArrayResource(id = it).toList() }

        // The step number is appended to this prefix to form a drawable name, for example
        // "ic_how_to_travel_step_" with step 2 gives "ic_how_to_travel_step_2".
        val stepsImageResPrefix = when (type) {
            InfoFragmentType.TRAVEL -> "ic_how_to_travel_step_"
            InfoFragmentType.CORRESPONDANCE -> "ic_how_to_correspondence_step_"
            InfoFragmentType.VALIDATE -> "ic_how_to_validate_step_"
        }

        InfoFragmentContent(
            steps = faqInfo,
            imageName = stepsImageResPrefix,
            itemsCount = stepsDescriptionResId,
            warningItems = stepsWarningImageResIds,
            onBackClicked = { findNavController().popBack() },
            isButtonVisible = isFaqButtonVisible,
        )
    }

    /**
     * The title comes from the titleId argument, and the close icon pops back like the content
     * button does.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = getString(titleId),
        navigationIcon = DesignR.drawable.ic_close,
        navigationClickListener = { findNavController().popBack() }
    )

    companion object {
        const val EXTRA_TYPE = "InfoFragmentType"
        const val EXTRA_TITLE_ID = "InfoFragmentTitleId"

        // The title resource is chosen from the type, and both values are stored under the same
        // keys the property delegates read.
        fun newInstance(type: InfoFragmentType): Fragment = InfoFragment().apply {
            val titleId = when (type) {
                InfoFragmentType.TRAVEL -> R.string.mTicket_help_travel_guide_title
                InfoFragmentType.CORRESPONDANCE -> R.string.mTicket_help_take_correspondence_title
                InfoFragmentType.VALIDATE -> R.string.mTicket_help_cant_validate_title
            }
            arguments = bundleOf(
                EXTRA_TYPE to type,
                EXTRA_TITLE_ID to titleId
            )
        }
    }
}

/**
 * Draws an optional image followed by an optional HTML text, each skipped when null. The text is
 * parsed in compact mode, centred and turned red when warning is true.
 */
@Composable
private fun ImageInfoCard(
    text: String? = null,
    @DrawableRes imageRes: Int? = null,
    warning: Boolean = false
) {
    Column(
        modifier =
            Modifier.padding(horizontal = 10.dp, vertical = 20.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        imageRes?.let {
            Image(painter = painterResource(id = it), contentDescription = null)
            Spacer(modifier = Modifier.height(16.dp))
        }

        text?.let {
            val annotatedString = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString()
            Text(
                text = annotatedString,
                color = if (warning) Color.Red else Color.Unspecified,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
    // Emitted after the Column, so every card is followed by a full-width line.
    Divider(modifier = Modifier.fillMaxWidth())
}

/**
 * Renders either itemsCount image cards or one FAQ card per step inside one vertical scroll. When
 * itemsCount is non-null, steps only supplies card texts by index.
 */
@Composable
internal fun InfoFragmentContent(
    steps: List<String>,
    imageName: String,
    itemsCount: Int?,
    warningItems: List<Int>,
    onBackClicked: () -> Unit,
    isButtonVisible: Boolean = false
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        if (itemsCount != null) {
            // Images are looked up as drawables named after imageName followed by the 1-based item number
            repeat(itemsCount) {
                val context = LocalContext.current
                val imageIdentifier = context.getIdentifier("$imageName${it + 1}", "drawable")
                // With warningItems [2], only the second card is drawn as a warning.
                val warning = warningItems.contains(it + 1)
                // If there are fewer texts than itemsCount, the extra cards get a null text and
                // show only their image.
                ImageInfoCard(
                    steps.getOrNull(it),
                    imageIdentifier,
                    warning
                )
            }
        } else {
            // FAQ cards receive a 1-based number, so the first step is card 1.
            steps.forEachIndexed { index, step ->
                FaqInfoCard(index + 1, step)
            }
        }
        // Shown only when the mticket_show_faq_button resource is true, and its click runs
        // onBackClicked.
        if (isButtonVisible) {
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onBackClicked,
                modifier = Modifier
                    .primaryAction()
                    .padding(8.dp)
            ) {

            }
        }
    }
}
