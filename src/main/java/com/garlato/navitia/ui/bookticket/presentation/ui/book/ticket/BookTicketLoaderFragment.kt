/*
 * Shows a loading screen while tickets load, then either opens the booking summary or switches to
 * a failure panel. A bind outcome arrives through handleBindResult. A true outcome asks the view
 * model to load with the session id taken from the arguments, and a false one goes straight to
 * handleFailure. The view model's result and failure streams are observed from onViewCreated. A
 * successful model navigates to BookSummaryFragment, and any other outcome shows the failure
 * panel. Observers are removed in onDestroyView before the binding is cleared, because both
 * handlers read the binding.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.extension.safeGone
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.databinding.FragmentBookTicketBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBookBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookTicketLoaderModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.BookFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.summary.BookSummaryFragment
import javax.inject.Inject

class BookTicketLoaderFragment : BookFragment() {

    @Inject
    lateinit var bookTicketLoaderViewModel: BookTicketLoaderViewModel

    /**
     * Starts false and is set to true once handleFailure has shown the failure panel.
     */
    private var canGoBack: Boolean = false

    private var _binding: FragmentBookTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentBookTicketBinding
        get() = _binding!!

    companion object {
        const val TAG = "BookTicketLoaderFragment"
        private const val CUSTOMER_ID = "customer_id"
        private const val TRANSACTION_ID = "transaction_id"
        private const val LOADING_SESSION_ID = "loading_session_id"

        @JvmStatic
        fun newInstance(
            customerId: String,
            transactionId: String,
            loadingSessionId: String = ""
        ): BookTicketLoaderFragment = BookTicketLoaderFragment().apply {
            // The three values go into the arguments bundle under the companion keys, where
            // handleBindResult reads the session id and handleResult reads the customer id.
            this.arguments = bundleOf(
                CUSTOMER_ID to customerId,
                TRANSACTION_ID to transactionId,
                LOADING_SESSION_ID to loadingSessionId
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so that the view model field is set before onCreateView
        // and onViewCreated use it.
        BookTicketUI
            .getInstance()
            .bookTicketComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentBookTicketBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            ViewToolbarBookBinding.bind(binding.root),
            2,
            false
        )
        with(binding) {
            // The failure panel starts hidden, and only handleFailure makes it visible.
            linearLayoutBookFailure.forceGone()
            textViewBookFailureDescription.drawableColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.colorRed
                )
            )
            buttonBookFailureBack.apply {
                backgroundColor(colors.primaryColor.value)
                // The button delegates to onBackPressed, which this class overrides to do nothing.
                setOnClickListener { onBackPressed() }
            }
        }

        with(bookTicketLoaderViewModel) {
            // A failure routes to handleFailure and a loaded model routes to handleResult, both
            // bound to this fragment instance.
            observe(failure, this@BookTicketLoaderFragment::handleFailure)
            observe(result, this@BookTicketLoaderFragment::handleResult)
        }
    }

    override fun onDestroyView() {
        // Observers are removed first so that a late result or failure cannot reach the handlers
        // after the binding is nulled, where reading binding would throw.
        bookTicketLoaderViewModel.removeObservers(this)
        super.onDestroyView()
        // The binding is cleared with the view, so the views do not outlive the view lifecycle.
        _binding = null
    }

    override fun onBackPressed() {
        //can't go back from this fragment
    }

    override fun resetShopData() {
        // The view model's shop reset runs before the base class's own reset.
        bookTicketLoaderViewModel.resetShop()
        super.resetShopData()
    }

    override fun handleBindResult(result: Boolean) {
        if (result)
            // A missing session id argument falls back to an empty string rather than null.
            bookTicketLoaderViewModel.load(activity!!, arguments?.getString(LOADING_SESSION_ID) ?: "")
        else
            handleFailure(null)
    }

    /**
     * A failure before binding uses the same failure path, with no Failure object attached.
     */
    override fun handleCardletFailedBeforeBind() = handleFailure(null)

    /**
     * The failure may be null when it comes from a local bind problem rather than from the view
     * model; in both cases the screen ends in the same state.
     */
    private fun handleFailure(failure: Failure?) {
        DebugTracer.error("handleFailure: $failure")
        binding.apply {
            textViewBookTicketUserName.apply {
                // For a known user, the name is shown in the primary color; otherwise the name
                // view is hidden.
                if (bookTicketLoaderViewModel.isUserKnown()) {
                    text = bookTicketLoaderViewModel.getUserName()
                    drawableColor(colors.primaryColor.value)
                    setTextColor(colors.primaryColor.value)
                } else
                    safeGone()
            }
            linearLayoutBookLoadTickets.forceGone()
            linearLayoutBookFailure.forceVisible()
        }
        canGoBack = true
    }

    private fun handleResult(result: BookTicketLoaderModel?) {
        // For example, a null model or one with isSuccessful false goes to handleFailure. A
        // successful one opens the summary with the customer id argument (empty if absent) and its
        // transactionId, inside the container whose id is this view's parent id.
        if (result != null && result.isSuccessful)
            parentFragmentManager.navigateTo(
                requireView().parentId(),
                BookSummaryFragment.newInstance(
                    arguments?.getString(CUSTOMER_ID) ?: "",
                    result.transactionId
                )
            )
        else
            handleFailure(null)
    }

}
