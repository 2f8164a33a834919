/*
 * Shows a confirmation step before validating tickets. It fills a summary and title from the view
 * model's validation contract, which the view model gets from its ValidationDelegate. The confirm
 * button asks the view model to validate and then pops back. The toolbar's close icon also pops
 * back.
 */
package com.calberio.android.eticketing.ui.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.ConfirmValidationFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.design.R as DesignR
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmValidationFragment : CoreFragment<ConfirmValidationFragmentBinding, ConfirmValidationViewModel>(
    toolbarTitleRes = R.string.mticket_confirm_validation_page_title
) {
    override val viewModel by viewModel<ConfirmValidationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ConfirmValidationFragmentBinding.inflate(inflater, container, false)
        // Kept on the fragment so registerUI can reach the views later.
        this.binding = binding
        return binding.root
    }

    /**
     * The receiver is the view model, so validationContract resolves through its delegate; if it
     * is null, the texts keep their layout defaults.
     */
    override fun ConfirmValidationViewModel.registerUI() {
        validationContract?.let {
            // quantity both picks the plural form and fills the first placeholder, with name as
            // the second; for example, 2 selects the plural text showing "2". The result is then
            // parsed as HTML.
            binding.recapInfo.text = HtmlCompat.fromHtml(
                resources.getQuantityString(
                    R.plurals.mticket_confirm_validation_ticket_selected,
                    it.quantity,
                    it.quantity,
                    it.name
                ), HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
            // A correspondence hides the extra message and swaps to its own title.
            if (it.correspondence) {
                binding.message.gone()
                binding.title.text = getString(R.string.mticket_confirm_correspondence_page_title)
            } else {
                binding.message.visible()
                binding.title.text = getString(R.string.mTicket_confirm_validation_title_label)
            }
        }
        binding.button.setOnClickListener {
            // Validation is only requested when a contract exists, but back navigation happens in
            // either case.
            validationContract?.let {
                viewModel.doValidate()
            }
            findNavController().popBack()
        }
    }

    override fun hasToolbar(): ToolbarOptions? {
        // Keeps the base toolbar options and only swaps the navigation icon and click; a null base
        // result leaves no toolbar.
        return super.hasToolbar()?.apply {
            navigationIcon = DesignR.drawable.ic_close
            navigationClickListener = View.OnClickListener {
                findNavController().popBack()
            }
        }
    }
}
