/*
 * Shows the ticket basket with its item list and totals, plus a billing form, and only lets the
 * user reach the payment screen once that form passes. The ViewModel is injected in onAttach and
 * read in onViewCreated to choose between the known-user and anonymous layouts. Its billingInfo
 * and failure streams are observed before fetchBillingInfo is called, so the saved address fills
 * the form. The pay button's activated state is the validity flag: every edit to a form field
 * clears it, and only switching the terms on can set it, through validatePayment, which switches
 * the terms back off whenever the form fails.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.basket

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.compose.ui.unit.dp
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.design.component.VerticalSpaceItemDecoration
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceInvisible
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.extension.safeInvisible
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.Constants
import com.garlato.navitia.ui.bookticket.core.extension.afterTextChanged
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.core.extension.hideKeyboard
import com.garlato.navitia.ui.bookticket.core.extension.isEmailValid
import com.garlato.navitia.ui.bookticket.databinding.FragmentBookBasketBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBookBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BillingInfoModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.BookFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.basket.adapter.BookBasketAdapter
import com.garlato.navitia.ui.bookticket.presentation.ui.book.payment.BookPaymentFragment
import javax.inject.Inject

/**
 * Relies on BookFragment for colors, setupToolbar, the dialogs and onBackPressed, and overrides
 * its resetShopData and handleBindResult hooks.
 */
class BookBasketFragment : BookFragment() {

    /**
     * Nullable backing field for the view binding: set in onCreateView and nulled in onDestroyView
     * so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var _binding: FragmentBookBasketBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; accessing it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Filled by the Dagger component in onAttach; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bookBasketViewModel: BookBasketViewModel

    companion object {

        internal const val TAG = "BookBasketFragment"

        @JvmStatic
        fun newInstance() = BookBasketFragment()
    }

    /**
     * Injection runs here, before onViewCreated first reads bookBasketViewModel.
     */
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
    ): View? {

        // The status bar uses a darker shade of the primary color, set before the layout is
        // inflated.
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentBookBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Binds the toolbar that the basket layout contains and passes it to the parent's toolbar
        // setup.
        ViewToolbarBookBinding.bind(binding.root)
            .also { setupToolbar(it, 0) }

        // User info
        if (bookBasketViewModel.isUserKnown()) {
            // A known user gets a read-only name line and the save-address switch instead of the
            // anonymous identity fields.
            binding.textViewBookBasketUserName.also {
                it.text = bookBasketViewModel.userFullName()
                it.setTextColor(colors.primaryColor.value)
                it.drawableColor(colors.primaryColor.value)
                it.forceVisible()
            }
            binding.switchCompatBookBasketSaveAddress.forceVisible()
            binding.groupBookBasketAnonymous.forceGone()
        } else {
            binding.textViewBookBasketUserName.forceGone()
            // Runs on every edit of the anonymous email: the clear button is shown only for
            // non-blank text, and any error set by validatePayment is cleared.
            binding.editTextBookBasketEmail.afterTextChanged { email ->
                if (email.isBlank()) binding.imageButtonBasketEmailClear.forceInvisible()
                else binding.imageButtonBasketEmailClear.forceVisible()
                binding.editTextBookBasketEmail.error = null
                // Turning the terms switch off when the email becomes invalid also fires the
                // switch listener, which deactivates the pay button, so a valid email can't be
                // edited into an invalid one while the button stays ready.
                if (binding.switchCompatBookBasketTermsAndConditions.isChecked) {
                    if (!email.trim().isEmailValid()) {
                        binding.switchCompatBookBasketTermsAndConditions.isChecked = false
                    }
                }
            }
            // The keyboard's Next action on the email field ends editing and runs validation just
            // to show errors; the Boolean result is ignored here.
            binding.editTextBookBasketEmail.setOnEditorActionListener { v, actionId: Int, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    v.clearFocus()
                    v.hideKeyboard()
                    validatePayment()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // The clear button empties the email, puts focus back on it and switches the terms
            // off, because an empty email can never pass validation.
            binding.imageButtonBasketEmailClear.also {
                it.setOnClickListener {
                    binding.editTextBookBasketEmail.text.clear()
                    binding.editTextBookBasketEmail.requestFocus()
                    if (binding.switchCompatBookBasketTermsAndConditions.isChecked) {
                        binding.switchCompatBookBasketTermsAndConditions.isChecked = false
                    }
                }
                it.forceVisible()
            }
            // For anonymous users the save-address switch is hidden and the name, civility and
            // email group is shown.
            binding.switchCompatBookBasketSaveAddress.forceGone()
            binding.groupBookBasketAnonymous.forceVisible()
        }

        // List
        binding.recyclerViewBookBasketList.also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.addItemDecoration(VerticalSpaceItemDecoration(8.dp))
            // A null item list from the ViewModel shows as an empty list.
            it.adapter = BookBasketAdapter(bookBasketViewModel.items() ?: emptyList())
        }

        // Totals
        binding.textViewBookBasketTotalTitle.setTextColor(colors.primaryColor.value)
        binding.textBasketTotal.also {
            // A missing total or VAT value leaves its text view empty.
            it.text = bookBasketViewModel.totalPrice()?.pretty() ?: ""
            it.setTextColor(colors.primaryColor.value)
        }
        binding.textViewBookBasketVat.also {
            it.text = bookBasketViewModel.totalVat()?.pretty() ?: ""
        }

        // Billing info
        binding.textViewBookBasketFirstName.also {
            // Appends an asterisk to the label from the layout to mark the field as required; the
            // same is done for each starred label below.
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketFirstName.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Any change to a billing field invalidates an earlier successful check, so the
                // user must switch the terms on again (or tap pay, which revalidates) before the
                // button is activated.
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.textViewBookBasketLastName.also {
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketLastName.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.textViewBookBasketEmail.also {
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketEmail.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // The layout must supply an AutoCompleteTextView as this input's editText, or the cast
        // throws ClassCastException; it gets a one-line dropdown of Constants.bisTers.
        binding.textInputLayoutBookBasketBisTer.also {
            it.editText?.also { acTextView ->
                (acTextView as AutoCompleteTextView).also { tv ->
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        Constants.bisTers
                    )
                    tv.setAdapter(adapter)
                }
            }
        }

        binding.textViewBookBasketStreetType.also {
            it.text = "${it.text}*"
        }
        binding.textInputLayoutBookBasketStreetType.also {
            it.editText?.also { acTextView ->
                (acTextView as AutoCompleteTextView).also { tv ->
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        Constants.odonimies
                    )
                    tv.setAdapter(adapter)
                    // The street-type dropdown gets the same deactivating watcher, so choosing a
                    // suggestion also counts as an edit.
                    tv.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                            binding.buttonBookBasketPay.isActivated = false
                        }

                        override fun afterTextChanged(p0: Editable?) {
                        }
                    })
                }
            }
        }
        binding.textViewBookBasketRoadName.also {
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketRoadName.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.textViewBookBasketPostalCode.also {
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketPostalCode.addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.textViewBookBasketCity.also {
            it.text = "${it.text}*"
        }
        binding.editTextBookBasketCity.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.buttonBookBasketPay.isActivated = false
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // T&C
        binding.textViewBookBasketTermsAndConditions.also {
            // The terms URL is read from the BookTicketUI singleton and placed into an HTML
            // anchor.
            val termsAndConditionsUrl = BookTicketUI.getInstance().termsConditionsUrl
            // The link text is built as HTML and shown through Html.fromHtml; the text view gets
            // LinkMovementMethod so the anchor can be tapped.
            val acceptTAndCLink = String.format("%s <a href=\"%s\">%s</a>",
                getString(R.string.i_accept_the), termsAndConditionsUrl, getString(R.string.terms_and_conditions))
            it.text = Html.fromHtml(acceptTAndCLink)

            binding.switchCompatBookBasketTermsAndConditions.also { switch ->
                it.movementMethod = LinkMovementMethod.getInstance()
                // When the switch is turned on, the terms error is hidden and validatePayment
                // runs. If validation fails, it switches the terms back off, which fires this
                // listener again with false; there the && stops before validatePayment, so the
                // call does not recurse and the button stays inactive.
                switch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) binding.textViewBookBasketTermsAndConditionsError.safeInvisible()
                    binding.buttonBookBasketPay.isActivated = isChecked && validatePayment()
                }
                // The terms error starts hidden and is shown only by a failed validatePayment.
                binding.textViewBookBasketTermsAndConditionsError.also { view -> view.forceInvisible() }
            }
        }

        // Purchase button
        binding.buttonBookBasketPay.also {
            // The state lists are matched in order and the empty set matches every state, so it
            // must come last: an activated button is tinted with the primary color, otherwise
            // light grey.
            val cslist = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
                intArrayOf(colors.primaryColor.value, Color.LTGRAY))
            it.backgroundTintList = cslist
            it.setTextColor(colors.primaryColor.contrast)
            // An inactive button only runs validatePayment to show which fields fail, and never
            // navigates.
            it.setOnClickListener { button ->
                if (!button.isActivated) {
                    validatePayment()
                } else {
                    // Only the first matching check runs. For example, with no network the network
                    // dialog shows, and neither the timeout nor validation is checked.
                    when {
                        view.context.hasNoNetworkConnectivity() -> networkDialog()
                        bookBasketViewModel.hasOffersTimedOut() -> timeOutDialog { onBackPressed() }
                        // The NFC check applies only when configurationType is exactly "ilevia".
                        BookTicketUI.getInstance().configurationType == "ilevia" && !bookBasketViewModel.isNfcEnabled() -> nfcDialog()
                        // Validation runs once more just before navigating, because the form may
                        // have changed since the button was activated.
                        validatePayment() -> navigateToBookPayment()
                    }
                }
            }
        }

        // Both observers are registered before fetchBillingInfo so that its result is delivered to
        // handleBillingInfo.
        observe(bookBasketViewModel.billingInfo, ::handleBillingInfo)

        observe(bookBasketViewModel.failure, ::handleFailure)

        bookBasketViewModel.fetchBillingInfo()
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is nulled, so a late emission can't reach
        // handleBillingInfo or handleFailure through the null binding.
        bookBasketViewModel.removeObservers(this)
        super.onDestroyView()
        _binding = null
    }

    override fun resetShopData() {
        // The basket data in the ViewModel is reset first, then the parent's shop data.
        bookBasketViewModel.resetShop()
        super.resetShopData()
    }

    // CALLBACKS
    override fun handleBindResult(result: Boolean) {}

    /**
     * Fills the address fields from the fetched billing info; the name and email fields are left
     * untouched.
     */
    private fun handleBillingInfo(billingInfo: BillingInfoModel) {
        // Each setText fires the field's text watcher, so prefilling leaves the pay button
        // inactive until validation succeeds.
        binding.editTextBookBasketNumber.setText(billingInfo.roadNumber)
        // "Aucun" stands for no bis/ter suffix and is shown as an empty field
        (binding.textInputLayoutBookBasketBisTer.editText as AutoCompleteTextView).also { acTextView ->
            acTextView.setText(if (billingInfo.bisTer == "Aucun" ) "" else billingInfo.bisTer, false)
        }
        (binding.textInputLayoutBookBasketStreetType.editText as AutoCompleteTextView).also { acTextView ->
            acTextView.setText(billingInfo.streetType, false)
        }
        binding.editTextBookBasketRoadName.setText(billingInfo.roadName)
        binding.editTextBookBasketAddressSupplement.setText(billingInfo.addressSupplement)
        binding.editTextBookBasketPostalCode.setText(billingInfo.postalCode)
        binding.editTextBookBasketCity.setText(billingInfo.city)
    }

    /**
     * On any failure from the ViewModel, the error is logged, the terms switch is turned off,
     * which deactivates the pay button through its listener, and a generic error dialog is shown.
     */
    private fun handleFailure(failure: Failure?) {
        DebugTracer.error("Purchase error: $failure")
        binding.switchCompatBookBasketTermsAndConditions.isChecked = false
        errorDialog(R.string.an_error_occurred)
    }

    /**
     * Builds the billing contact and opens the payment screen with it and the save-address choice;
     * it is called only after validatePayment returns true.
     */
    private fun navigateToBookPayment() {
        val civility: Civility
        val lastName: String
        val firstName: String
        val emailAddress: String
        // A known user's identity comes from the ViewModel, while an anonymous user's comes from
        // the form; the address always comes from the form.
        if (bookBasketViewModel.isUserKnown()) {
            civility = bookBasketViewModel.userCivility()
            lastName = bookBasketViewModel.userLastName()
            firstName = bookBasketViewModel.userFirstName()
            emailAddress = bookBasketViewModel.userEmail()
        } else {
            // If neither radio button is checked, civility is Civility.Unknown.
            civility = when {
                binding.radioButtonBookBasketCivilityMr.isChecked -> Civility.Mr
                binding.radioButtonBookBasketCivilityMrs.isChecked -> Civility.Mrs
                else -> Civility.Unknown
            }
            lastName = binding.editTextBookBasketLastName.text.toString()
            firstName = binding.editTextBookBasketFirstName.text.toString()
            emailAddress = binding.editTextBookBasketEmail.text.toString()
        }
        // The bis/ter and street-type values come from the dropdown text as typed or chosen.
        val contact = BillingInfoModel(
            civility,
            lastName,
            firstName,
            emailAddress,
            binding.editTextBookBasketNumber.text.toString(),
            binding.textInputLayoutBookBasketBisTer.editText?.text.toString(),
            binding.textInputLayoutBookBasketStreetType.editText?.text.toString(),
            binding.editTextBookBasketRoadName.text.toString(),
            binding.editTextBookBasketAddressSupplement.text.toString(),
            binding.editTextBookBasketPostalCode.text.toString(),
            binding.editTextBookBasketCity.text.toString()
        )
        // The payment fragment replaces this one inside the same parent container, through the
        // project's navigateTo extension.
        parentFragmentManager.navigateTo(
            requireView().parentId(),
            BookPaymentFragment.newInstance(
                contact,
                binding.switchCompatBookBasketSaveAddress.isChecked
            ))
    }

    /**
     * Returns true only when every required field passes and the terms switch is on; as side
     * effects it shows or hides the terms error, flags an invalid email and switches the terms off
     * on failure.
     */
    private fun validatePayment(): Boolean {
        // The terms error reflects the switch state at the moment of the call, before any field is
        // checked.
        val termsAndConditionsError: TextView = binding.textViewBookBasketTermsAndConditionsError
        if (binding.switchCompatBookBasketTermsAndConditions.isChecked) {
            termsAndConditionsError.forceInvisible()
        } else {
            termsAndConditionsError.forceVisible()
        }
        var result = true
        if (!bookBasketViewModel.isUserKnown()) {
            // Focus is taken off the email field and the keyboard is hidden first, so a failing
            // address can then take focus back below.
            if (binding.editTextBookBasketEmail.hasFocus()) {
                binding.editTextBookBasketEmail.apply {
                    clearFocus()
                    hideKeyboard()
                }
            }
            // The email is trimmed before checking, so surrounding spaces don't make it fail.
            val email = binding.editTextBookBasketEmail.text.toString().trim()
            result = email.isEmailValid()
            if (!result) {
                binding.editTextBookBasketEmail.apply {
                    requestFocus()
                    // The error is shown on the email field itself; the email watcher clears it on
                    // the next edit.
                    error = getString(R.string.not_a_valid_email_address)
                }
            }

            // Anonymous users must also give a non-blank first and last name; whitespace-only text
            // counts as blank.
            result = result
                &&
            binding.editTextBookBasketFirstName.text.isNotBlank()
                &&
            binding.editTextBookBasketLastName.text.isNotBlank()
        }

        // Every user needs a road name, postal code and city, and the terms switch must be on.
        result =result
            &&
                binding.editTextBookBasketRoadName.text.isNotBlank()
            &&
                binding.editTextBookBasketPostalCode.text.isNotBlank()
            &&
                binding.editTextBookBasketCity.text.isNotBlank()
            &&
                binding.switchCompatBookBasketTermsAndConditions.isChecked

        // Switching the terms off on failure fires the switch listener, which deactivates the pay
        // button.
        if (!result) binding.switchCompatBookBasketTermsAndConditions.isChecked = false

        return result
    }
}
