/*
 * Builds the booking summary screen shown after a purchase, using the customer and transaction
 * identifiers packed into the arguments bundle by newInstance and data read through
 * BookSummaryViewModel. The view model is injected in onAttach, so it is ready by the time
 * onViewCreated fills the view. onViewCreated chooses between showing the user's name or an
 * account creation button, fills or removes the identifier rows, and shows the basket total. It
 * ends by resetting shop data, which happens after every value on screen has been read.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.core.extension.strokeColor
import com.garlato.navitia.ui.bookticket.databinding.FragmentBookSummaryBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBookBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.book.BookFragment
import javax.inject.Inject

class BookSummaryFragment : BookFragment() {

    companion object {
        const val TAG = "BookSummaryFragment"
        /**
         * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them back.
         */
        private const val CUSTOMER_ID = "customer_id"
        private const val TRANSACTION_ID = "transaction_id"

        @JvmStatic
        fun newInstance(
            customerId: String = "",
            transactionId: String = ""
        ): BookSummaryFragment {
            // The default empty strings count as blank in onViewCreated, so newInstance() with no
            // arguments removes both the merchant identifier rows and the transaction reference
            // rows.
            val fragment = BookSummaryFragment()
            val arguments = bundleOf(
                CUSTOMER_ID to customerId,
                TRANSACTION_ID to transactionId
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set by injection in onAttach; reading it before then throws because the property is
     * lateinit.
     */
    @Inject lateinit var bookSummaryViewModel: BookSummaryViewModel

    private var _binding: FragmentBookSummaryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any other access throws on the null
     * backing field.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookTicketUI.getInstance()
            .bookTicketComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)

        _binding = FragmentBookSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts rely on the bundle coming from newInstance, which always stores both keys as
        // strings.
        val customerId = requireArguments()[CUSTOMER_ID] as String
        val transactionId = requireArguments()[TRANSACTION_ID] as String

        setupToolbar(ViewToolbarBookBinding.bind(binding.root), 2, false)

        binding.textViewBookSummaryConfirm.apply {
            drawableColor(context.getColorCompat(R.color.colorGreen))
        }

        // With a known user, the name is shown in the primary color and both account creation
        // views are removed. With an unknown user, the name view is removed and the account
        // creation button is styled and given a click listener.
        if (bookSummaryViewModel.isUserKnown()) {
            binding.textViewBookSummaryUserName.apply {
                text = bookSummaryViewModel.getUserName()
                setTextColor(colors.primaryColor.value)
                drawableColor(colors.primaryColor.value)
            }
            binding.textViewBookSummaryCreateAccount.forceGone()
            binding.buttonBookSummaryCreateAccount.forceGone()
        } else {
            binding.textViewBookSummaryUserName.forceGone()
            binding.buttonBookSummaryCreateAccount.apply {
                backgroundColor(colors.primaryColor.value)
                strokeColor(colors.primaryColor.value)
                setOnClickListener {
                    // Account creation is passed on to the activity delegate of the BookTicketUI
                    // singleton.
                    BookTicketUI.getInstance()
                        .activityDelegate
                        .handleAccountCreate()
                }
            }
        }

        // isNotBlank also treats whitespace-only values as missing, so an id of "  " removes its
        // title and value just like an empty one.
        if (customerId.isNotBlank()) {
            binding.textViewBookSummaryMerchantIdentifier.text = customerId
        } else {
            binding.textViewBookSummaryMerchantIdentifierTitle.forceGone()
            binding.textViewBookSummaryMerchantIdentifier.forceGone()
        }

        if (transactionId.isNotBlank()) {
            binding.textViewBookSummaryTransactionReference.text = transactionId
        } else {
            binding.textViewBookSummaryTransactionReferenceTitle.forceGone()
            binding.textViewBookSummaryTransactionReference.forceGone()
        }

        // A null total leaves the amount text empty and does not remove it.
        binding.textViewBookSummaryTransactionAmount.text = bookSummaryViewModel.totalPrice()?.pretty() ?: ""

        binding.buttonBookSummarySeeTickets.apply {
            setTextColor(colors.primaryColor.contrast)
            backgroundColor(colors.primaryColor.value)
            setOnClickListener {
                // The back stack is cleared with this fragment's simpleTag before the delegate is
                // asked to load tickets.
                parentFragmentManager.clearBackStack(simpleTag)
                BookTicketUI.getInstance()
                    .activityDelegate
                    .handleTicketsLoading()
            }
        }

        // Runs last, after the total price and user data have already been read into the views.
        resetShopData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, so the binding getter throws if used after the view is destroyed.
        _binding = null
    }

    override fun resetShopData() {
        // The view model's shop reset runs before the base class reset.
        bookSummaryViewModel.resetShop()
        super.resetShopData()
    }

    override fun handleBindResult(result: Boolean) {
        // The basket is dropped whatever the value of result is.
        bookSummaryViewModel.drop()
    }

    override fun onBackPressed() {
        // back action disabled on this screen
    }
}
