/*
 * Shows the result of a payment using a status taken from the fragment arguments. The status is
 * stored in the view model during onCreate, before registerUI attaches its observers. On success,
 * both the back press and the button call paymentCompleted. That method clears the stack to the
 * root and then opens one of three destinations, chosen by boolean resources. On any other status,
 * the button pops a single screen, returning to payment.
 */
package com.calberio.android.eticketing.ui.payments

import android.os.Bundle
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.databinding.PaymentConfirmationFragmentBinding
import com.calberio.android.eticketing.domain.payment.PaymentCompleted
import com.calberio.android.eticketing.ui.home.EticketingHomeFragment
import com.calberio.android.eticketing.ui.home.PortfolioContainerFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.sdk.result.EventObserver
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentConfirmationFragment :
    CoreDataFragment<PaymentConfirmationFragmentBinding, PaymentConfirmationViewModel>(R.layout.payment_confirmation_fragment) {

    companion object {
        const val INTENT_PAYMENT_STATE = "INTENT_PAYMENT_STATE"
    }

    override val viewModel by viewModel<PaymentConfirmationViewModel>()

    /**
     * The root pop runs before the when block, so every destination opens on a cleared stack. The
     * rocket flag is tested first, so if both flags are true the rocket branch wins.
     */
    private fun paymentCompleted() {
        with(findNavController()) {
            popBackToRootFragment()

            when {
                resources.getBoolean(R.bool.eticketing_home_rocket) -> {
                    // The buy screen is referenced by class name
                    navigateToFeatureFragment("com.calberio.android.eticketing.ui.buys.BuyTicketsFragment")
                    // The lookup yields null when nothing is registered. Any implementation that
                    // is not a PaymentCompleted is also skipped, so trigger runs only for that
                    // concrete type.
                    getKoin().getOrNull<IPaymentCompleted>(null, null)?.let {
                        (it as? PaymentCompleted)?.trigger()
                    }
                }
                resources.getBoolean(R.bool.eticketing_home_stand_alone) -> {
                    PortfolioContainerFragment().let { fragment ->
                        navigate(fragment)
                    }
                }
                else -> {
                    EticketingHomeFragment::class.let { fragment ->
                        navigate(fragment)
                    }
                }
            }
        }
    }

    /**
     * On success this navigates away and returns false. Every other status returns true without
     * navigating.
     */
    override fun onBackPressed(): Boolean {
        return when (viewModel.state) {
            PaymentResultStatus.PAYMENT_SUCCESS -> {
                paymentCompleted()
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle, a missing key or a value of another type all fall back to
        // PAYMENT_FAILURE. For example, null arguments produce the error screen.
        viewModel.state = arguments?.get(INTENT_PAYMENT_STATE) as? PaymentResultStatus
            ?: PaymentResultStatus.PAYMENT_FAILURE
    }

    override fun PaymentConfirmationViewModel.registerUI() {
        backToPaymentAction.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBack()
        })

        backToMainTicketAction.observe(viewLifecycleOwner, EventObserver {
            paymentCompleted()
        })
    }
}
