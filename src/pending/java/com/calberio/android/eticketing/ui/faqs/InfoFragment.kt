package com.calberio.android.eticketing.ui.faqs

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringArrayResource
import androidx.fragment.app.Fragment
import com.calberio.android.eticketing.R
import com.calberio.android.mticket.commons.R as CommonsR
import com.calberio.design.R as DesignR
import com.calberio.design.compose.ui.ComposeFragment
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * Kept through code shrinking, so the class and its no-argument constructor survive by name.
 */
@Keep
class InfoFragment : ComposeFragment() {

    /**
     * Both delegates read the arguments bundle on first access, so the fragment must be built by
     * newInstance before SetContent or hasToolbar runs.
     */
    private val type: InfoFragmentType by InfoFragmentTypeArgumentProvider(EXTRA_TYPE)
    private val titleId: Int by TitleIdArgumentProvider(EXTRA_TITLE_ID)

    @Composable
    override fun SetContent() {
        val isFaqButtonVisible = booleanResource(id = CommonsR.bool.mticket_show_faq_button)

        // Each when is exhaustive over InfoFragmentType, so a new type must be mapped here and in
        // the blocks below. A count of 0 becomes null.
        val stepsDescriptionResId = when (type) {
            InfoFragmentType.TRAVEL -> CommonsR.integer.mticket_howto_travel_items_count
            InfoFragmentType.CORRESPONDANCE -> CommonsR.integer.mticket_howto_correspondance_items_count
            InfoFragmentType.VALIDATE -> CommonsR.integer.mticket_howto_validate_items_count
        }
            .let { integerResource(id = it).takeIf { count -> count != 0 } }

        val stepsWarningImageResIds = when (type) {
            InfoFragmentType.TRAVEL -> CommonsR.array.mticket_howto_travel_warning_items
            InfoFragmentType.CORRESPONDANCE -> CommonsR.array.mticket_howto_correspondance_warning_items
            InfoFragmentType.VALIDATE -> CommonsR.array.mticket_howto_validate_warning_items
        }
            .let { integerArrayResource(id = it).toList() }

        val faqInfo = when (type) {
            InfoFragmentType.TRAVEL -> R.array.mticket_travel_faq_info
            InfoFragmentType.CORRESPONDANCE -> R.array.mticket_correspondence_faq_info
            InfoFragmentType.VALIDATE -> R.array.mticket_validate_faq_info
        }
            .let { stringArrayResource(id = it).toList() }

        val stepsImageResPrefix = when (type) {
            InfoFragmentType.TRAVEL -> "ic_how_to_travel_step_"
            InfoFragmentType.CORRESPONDANCE -> "ic_how_to_correspondence_step_"
            InfoFragmentType.VALIDATE -> "ic_how_to_validate_step_"
        }

        // The content's back action and the toolbar close icon both pop the same navigation stack.
        InfoFragmentContent(
            faqInfo = faqInfo,
            stepsImageResPrefix = stepsImageResPrefix,
            stepsDescriptionResId = stepsDescriptionResId,
            stepsWarningImageResIds = stepsWarningImageResIds,
            navigationOnBackPressed = { findNavController().popBack() },
            isFaqButtonVisible = isFaqButtonVisible,
        )
    }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = getString(titleId),
        navigationIcon = DesignR.drawable.ic_close,
        navigationClickListener = { findNavController().popBack() }
    )

    companion object {
        const val EXTRA_TYPE = "InfoFragmentType"
        const val EXTRA_TITLE_ID = "InfoFragmentTitleId"

        // The title is derived from the type, so the two arguments always agree; for example,
        // VALIDATE gets the cant-validate title.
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
