/*
 * Shows one contract's ongoing tickets by binding view-model LiveData to a data-bound layout with
 * two async-diffing adapters: a pager of ongoing contracts and a list of validations. Each new
 * contract list refreshes the pager and looks up the contract whose id came in the arguments. The
 * first time that contract appears, its validations are fetched; on every list the title, the
 * validations left and the pager position are updated. The QR-code button asks the view model for
 * the proof, which comes back as a one-shot event and is shown as a dynamic view.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.databinding.OngoingTicketsFragmentBinding
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.sdk.result.observeEvent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ongoing tickets of a contract: the ongoing contracts in the pager (each with its time left), at
 * the contract named by [CONTRACT_ID] (GetOngoingTicketsViewUseCase sets it), whose name and
 * validations left are shown, its validations and the button that shows the validation proof.
 */
class OngoingTicketsFragment : NavigationFragment() {

    private val viewModel: OngoingTicketsViewModel by viewModel()
    private var binding: OngoingTicketsFragmentBinding? = null
    private var validationsAdapter: AsyncListDifferDelegationAdapter<HistoryItem>? = null
    private var contractsAdapter: AsyncListDifferDelegationAdapter<OngoingContractItem>? = null

    /**
     * Read from the arguments on each access; with no arguments or no such key it is 0.
     */
    private val contractId: Int get() = arguments?.getInt(CONTRACT_ID) ?: 0

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.mTicket_pages_use_ticket))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding = OngoingTicketsFragmentBinding.inflate(inflater, container, false)
        // The layout reads the view model's LiveData through data binding, which needs the view
        // lifecycle owner to observe them.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = viewModel
        validationsAdapter = validationAdapter(requireContext())
        mBinding.validationsList.adapter = validationsAdapter
        contractsAdapter = ongoingsAdapter(requireContext())
        mBinding.pager.adapter = contractsAdapter
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.ongoingTickets.observe(viewLifecycleOwner) { contracts ->
            contractsAdapter?.items = contracts
            val contract = contracts.firstOrNull { it.id == contractId }
            // The time left is kept only for a contract of the list: asked once the list first holds it.
            if (contract != null && binding?.currentContract == null) viewModel.fetchValidations(contractId)
            binding?.apply {
                currentContract = contract
                title.text = contract?.name
                remainingValidations.text = contract?.remainingValidations?.let {
                    resources.getQuantityString(R.plurals.mticket_remaining_validations, it, it)
                }
                pager.setCurrentItem(contracts.indexOf(contract), false)
            }
        }
        // A null validations value leaves the list as it was.
        viewModel.contractValidations.observe(viewLifecycleOwner) { validations ->
            validations?.let { validationsAdapter?.items = it }
        }
        viewModel.validationProof.observeEvent(viewLifecycleOwner) { displayDynamicView(it) }
        // The proof is asked for the contract id from the arguments, not for the page currently
        // shown in the pager.
        binding?.showQrcode?.setOnClickListener { viewModel.requestViewProof(contractId) }
    }

    /**
     * The binding and adapters hold views, so they are released together with the view; the
     * observers are tied to viewLifecycleOwner and stop by themselves.
     */
    override fun onDestroyView() {
        binding = null
        validationsAdapter = null
        contractsAdapter = null
        super.onDestroyView()
    }

    companion object {
        const val CONTRACT_ID = "CONTRACT_ID"
        const val TOKEN = "TOKEN"
    }
}
