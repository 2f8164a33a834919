/*
 * Drives the pre-payment summary through ResumePaymentViewModel in three steps. The basket is
 * handed to the view model in onCreate, the view's adapters and listeners are wired in
 * onViewCreated, and the view model's LiveData are observed in registerUI. Card choices from the
 * credit-card adapter come back through the OnClickCallback methods, which set the selected card
 * and the one-click flag on the view model. The purchase button is enabled only while the form is
 * valid, and the payment form event that follows picks between the web payment page and the
 * confirmation.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.PaymentState
import com.calberio.android.eticketing.data.payment.toResultState
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsFragmentBinding
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.payments.PaymentWebViewFragment
import com.calberio.android.mticket.commons.ui.DividerItemDecoration
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.sharedextensions.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The basket's summary before paying: the products and the total, the saved cards (or another
 * means of payment, with one-click to keep the card) and the conditions to accept. Buying asks the
 * server for a payment form: a form to fill in a web page opens the payment page, an outcome
 * already known opens the confirmation.
 */
class ResumeBuyTicketsFragment :
    CoreDataFragment<ResumeBuyTicketsFragmentBinding, ResumePaymentViewModel>(
        R.layout.resume_buy_tickets_fragment,
        titleRes = R.string.mTicket_pages_buy_ticket
    ),
    CreditCardListAdapter.OnClickCallback {

    override val viewModel by viewModel<ResumePaymentViewModel>()

    private val creditCardAdapter by lazy { CreditCardListAdapter(this, displayOneClick = true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The basket argument is required; a missing one throws at the non-null assertion.
        viewModel.initWith(requireArguments().getParcelable(BuyTicketsFragment.EXTRA_BASKET)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setResumeProductAdapter(ResumeProductsListAdapter().apply { replace(viewModel.items) })
        binding.setListSeparator(DividerItemDecoration(requireContext()))
        binding.setCreditCardAdapter(creditCardAdapter)
        binding.registerCardContainer.enableOneClickCheckbox.setOnCheckedChangeListener { button, isChecked ->
            onOneClickCheckedChanged(this, button, isChecked)
        }
        binding.btnBottomScan.setOnClickListener { viewModel.purchase() }
        // super.onViewCreated runs after the binding setup, so the adapters and listeners already
        // exist; after it, the card list is fetched, and the billing address too when the
        // resources enable it.
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchCreditCardsList()
        if (resources.getBoolean(R.bool.eticketing_has_billing_address)) viewModel.fetchBillingAddress()
    }

    override fun ResumePaymentViewModel.registerUI() {
        creditCardList.observe(viewLifecycleOwner) { cards ->
            creditCardAdapter.replace(cards)
        }
        isFormValid().observe(viewLifecycleOwner) { valid ->
            binding.btnBottomScan.isEnabled = valid
        }
        // EventObserver handles each form once. Only a form to fill in the web view opens the
        // payment page; every other payment state is mapped by toResultState and shown on the
        // confirmation.
        paymentFormEvent.observe(viewLifecycleOwner, EventObserver { form ->
            if (form.paymentState == PaymentState.PAYMENT_FROM_WEBVIEW) {
                findNavController().navigate(PaymentWebViewFragment.newInstance(form))
            } else {
                findNavController().navigate(
                    PaymentConfirmationFragment(),
                    bundleOf(PaymentConfirmationFragment.INTENT_PAYMENT_STATE to form.paymentState.toResultState())
                )
            }
        })
    }

    override fun onClickCreditCard(creditCardModelView: CreditCardModelView) {
        // Choosing a saved card replaces any earlier choice; choosing another payment means clears
        // it again.
        viewModel.selectedCard = creditCardModelView.formCard
    }

    override fun onClickOtherPayment(enableOneClick: Boolean) {
        // A null selected card stands for the other means of payment, and the one-click flag comes
        // from that choice.
        viewModel.selectedCard = null
        viewModel.enableOneClick.set(enableOneClick)
    }

    override fun onSaveStateChanged(enable: Boolean) {
        viewModel.enableOneClick.set(enable)
    }

    override fun onClickDeleteCard(creditCardModelView: CreditCardModelView) {
        viewModel.deleteCreditCards(creditCardModelView.formCard.id)
    }

    companion object {
        /** The one-click box of a new card: the card is kept for the next purchases when checked. */
        @JvmStatic
        fun onOneClickCheckedChanged(fragment: ResumeBuyTicketsFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // @JvmStatic exposes this as a static Java method; the checkbox listener set in
            // onViewCreated calls it with this fragment.
            fragment.viewModel.enableOneClick.set(isChecked)
        }
    }
}
