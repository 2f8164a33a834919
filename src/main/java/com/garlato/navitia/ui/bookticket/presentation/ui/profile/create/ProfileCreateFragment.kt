/*
 * Runs a profile-creation form: it collects civility, names, birthday, phone and address, then
 * asks the view model to create the profile and moves to the preview screen on success. If no user
 * is known, onViewCreated sends the user to authentication and returns without wiring the form.
 * Otherwise it prefills fields from the view model and adds listeners so that edits to civility,
 * names, birthday and address clear the certification switch. The switch's own listener re-runs
 * validateForm, which recolors the create button. The book service is bound in onResume and
 * unbound in onPause, and a successful bind makes the view model prepare profile creation.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.create

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.hideKeyboard
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.Constants
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.exception.FetchAddressFailure
import com.garlato.navitia.ui.bookticket.core.extension.background
import com.garlato.navitia.ui.bookticket.core.extension.digitString
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfileCreateBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.model.AddressModel
import com.garlato.navitia.ui.bookticket.presentation.model.CityModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance.HouseholdAllowanceFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Years

/**
 * The view model must be injected in onAttach before onViewCreated reads it. The binding exists
 * only between onCreateView and onDestroyView.
 */
class ProfileCreateFragment : BookTicketBaseFragment(), BindableFragment {
    companion object {
        const val TAG = "ProfileCreateFragment"

        @JvmStatic
        fun newInstance() = ProfileCreateFragment()
    }

    /**
     * Set by bookTicketComponent in onAttach. It is never assigned here otherwise.
     */
    @Inject
    lateinit var profileCreateViewModel: ProfileCreateViewModel

    /**
     * Cleared only on the redirect path, so onResume does not bind the book service for a screen
     * the user is leaving.
     */
    private var shouldBind = true

    private var _binding: FragmentProfileCreateBinding? = null
    /**
     * The cast throws if this is read after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding as FragmentProfileCreateBinding

    private var selectedCity: CityModel? = null
    /**
     * Stays null until a date is picked. validateForm requires it, and processValidation and
     * navigateToPreview read it after that check.
     */
    private var birthday: Calendar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before any view callback, so profileCreateViewModel is ready by
        // onViewCreated.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentProfileCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog stays up until the view model posts a creation result or a failure. Those two
        // handlers are the only places it is hidden.
        showLoadingDialog()

        // The fragment stops here when the user is unknown: the back stack is cleared,
        // authentication is shown, and no listeners or observers are set up.
        if (!profileCreateViewModel.isUserKnown()) {
            DebugTracer.warn("no user, redirect to authentication")

            shouldBind = false

            parentFragmentManager.run {
                clearBackStack("ProfileAddFragment")
                navigateTo(view.parentId(), ProfileAuthenticationFragment.newInstance())
            }
            return
        }

        // The toolbar views live inside the same root layout, so a second binding is made from
        // binding.root.
        val layoutToolbar = ViewToolbarBinding.bind(binding.root)

        setupToolbar(layoutToolbar.toolbarDefault, getString(R.string.profile))

        // The triple holds civility first, first name second and last name third.
        val userInfo = profileCreateViewModel.userInfo()

        // Civility
        when (userInfo.first) {
            // Any civility other than Mr or Mrs leaves both radios unchecked, so validateForm
            // fails until the user picks one.
            Civility.Mr -> binding.radioButtonProfileCreateCivilityMr.isChecked = true
            Civility.Mrs -> binding.radioButtonProfileCreateCivilityMrs.isChecked = true
            else -> Unit
        }
        // A trailing asterisk marks a label as required. The same step repeats for the other
        // required labels.
        binding.textViewProfileCreateCivility.text =
            "${binding.textViewProfileCreateCivility.text}*"
        // Clearing the switch fires its listener only if it was checked. That listener re-runs
        // validateForm and grays the create button, so any edit forces the user to re-certify.
        binding.radioButtonProfileCreateCivilityMr.setOnCheckedChangeListener { _, _ -> binding.switchMaterialProfileCreateCertification.isChecked = false }
        binding.radioButtonProfileCreateCivilityMrs.setOnCheckedChangeListener { _, _ -> binding.switchMaterialProfileCreateCertification.isChecked = false }

        // First Name
        binding.textViewProfileCreateFirstName.text =
            "${binding.textViewProfileCreateFirstName.text}*"
        // The prefilled name is set before the watcher is added, so the initial value does not
        // clear the certification switch.
        binding.editTextProfileCreateFirstName.setText(userInfo.second)
        binding.editTextProfileCreateFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.switchMaterialProfileCreateCertification.isChecked = false
            }
        })

        // Last Name
        binding.textViewProfileCreateLastName.text =
            "${binding.textViewProfileCreateLastName.text}*"
        // As with the first name, the text is set before the watcher is attached.
        binding.editTextProfileCreateLastName.setText(userInfo.third)
        binding.editTextProfileCreateLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.switchMaterialProfileCreateCertification.isChecked = false
            }
        })

        // Birthday
        binding.textViewProfileCreateBirthday.text =
            "${binding.textViewProfileCreateBirthday.text}*"

        val onBirthdayClickListener = View.OnClickListener {
            // The picker opens on the chosen birthday if there is one, otherwise on today.
            val calendar = birthday ?: Calendar.getInstance()

            val datePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        val userCalendar = Calendar.getInstance()
                        // The time is set to midnight. Calendar.set with these arguments leaves
                        // the milliseconds field as it was.
                        userCalendar.set(year, month, dayOfMonth, 0, 0, 0)
                        // fillBirthDay stores the date in birthday and shows it in the three text
                        // views.
                        fillBirthDay(userCalendar)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

            // The switch is cleared as soon as the picker opens, even if the user then cancels it.
            binding.switchMaterialProfileCreateCertification.isChecked = false

            val dialog = datePickerDialog.datePicker

            // Setting the upper bound to the current instant prevents picking a birthday in the
            // future.
            dialog.maxDate = Date().time

            datePickerDialog.show()
        }

        // The day, month and year views share one listener, so tapping any of them opens the same
        // picker.
        binding.textViewProfileCreateBirthdayDay.setOnClickListener(onBirthdayClickListener)
        binding.textViewProfileCreateBirthdayMonth.setOnClickListener(onBirthdayClickListener)
        binding.textViewProfileCreateBirthdayYear.setOnClickListener(onBirthdayClickListener)

        // Road Number
        binding.textViewProfileCreateNumber.text = "${binding.textViewProfileCreateNumber.text}*"

        binding.editTextProfileCreateNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.switchMaterialProfileCreateCertification.isChecked = false
            }
        })

        // Country
        val adapterCountry =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                Constants.countries
            )

        // The country defaults to France. That exact text is what the road-name watcher checks
        // before fetching addresses.
        val defaultCountryIndex = Constants.countries.indexOf("France")

        (binding.textInputLayoutProfileCreateCountry.editText as AutoCompleteTextView?)?.apply {
            setAdapter(adapterCountry)
            // Passing false as the filter flag sets the text without opening the dropdown. This
            // runs before the watcher is added, so the default does not clear the switch.
            setText(adapter.getItem(defaultCountryIndex).toString(), false)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.switchMaterialProfileCreateCertification.isChecked = false
                }
            })
        }

        // Bis Ter
        val adapterBisTer =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                Constants.bisTers
            )

        (binding.textInputLayoutProfileCreateBisTer.editText as AutoCompleteTextView?)?.apply {
            // Bis/ter has no asterisk, and validateForm does not check it.
            setAdapter(adapterBisTer)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.switchMaterialProfileCreateCertification.isChecked = false
                }
            })
        }

        // Street Type
        binding.textViewProfileCreateStreetType.text =
            "${binding.textViewProfileCreateStreetType.text}*"

        // Street types come from Constants.odonimies.
        val adapterStreetType =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                Constants.odonimies
            )

        (binding.textInputLayoutProfileCreateStreetType.editText as AutoCompleteTextView?)?.apply {
            setAdapter(adapterStreetType)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.switchMaterialProfileCreateCertification.isChecked = false
                }
            })
        }

        // Road Name
        binding.textViewProfileCreateRoadName.text = "${binding.textViewProfileCreateRoadName.text}*"

        binding.autoCompleteTextViewProfileCreateRoadName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Old suggestions are dropped on every change. A new adapter is set only when
                // handleFetchAddressesResult receives results.
                binding.autoCompleteTextViewProfileCreateRoadName.setAdapter(null)
                binding.switchMaterialProfileCreateCertification.isChecked = false

                // Only typing by the user triggers a lookup. Without focus, as after a suggestion
                // is picked and clearFocus runs, nothing is fetched, and text replaced by
                // completion is skipped too. count is the number of characters inserted: typing
                // one letter gives 1 and fetches, while a backspace gives 0 and does not. The
                // country must read exactly "France".
                if (binding.autoCompleteTextViewProfileCreateRoadName.hasFocus() && !binding.autoCompleteTextViewProfileCreateRoadName.isPerformingCompletion) {
                    if (count > 0) {
                        if (binding.textInputLayoutProfileCreateCountry.editText?.text.toString() == "France") {
                            // All address fields are sent. Results come back through the addresses
                            // observer, and errors come back as FetchAddressFailure, which
                            // handleFailure does not show to the user.
                            profileCreateViewModel.fetchAddresses(
                                roadNumber = binding.editTextProfileCreateNumber.text.toString(),
                                bisTer = binding.textInputLayoutProfileCreateBisTer.editText?.text.toString(),
                                streetType = binding.textInputLayoutProfileCreateStreetType.editText?.text.toString(),
                                roadName = binding.autoCompleteTextViewProfileCreateRoadName.text.toString(),
                                country = binding.textInputLayoutProfileCreateCountry.editText?.text.toString()
                            )
                        }
                    }
                }
            }
        })

        // City
        binding.textViewProfileCreateCity.text = "${binding.textViewProfileCreateCity.text}*"

        // Certification
        binding.switchMaterialProfileCreateCertification.setOnCheckedChangeListener { buttonView, isChecked -> validateForm() }

        // Create
        binding.buttonProfileCreateProfile.apply {
            // The button starts gray. It changes color only when validateForm runs, that is, when
            // the certification switch changes or the button is clicked.
            background(requireContext().getColorCompat(android.R.color.darker_gray))
            setOnClickListener {
                // The form is checked again on click, so a gray button still reacts but only shows
                // a snackbar.
                if (validateForm()) {
                    processValidation()
                } else {
                    showErrorMessage(R.string.verify_entries_try_again_later)
                }
            }
        }

        // Observe ViewModel
        profileCreateViewModel.run {
            // These observers are registered only on the path for a known user, and onDestroyView
            // removes them.
            observe(failure, ::handleFailure)
            observe(profileCreation, ::handleProfileCreationResult)
            observe(addresses, ::handleFetchAddressesResult)
        }
    }

    override fun onResume() {
        super.onResume()
        // ticketActivityDelegate is preferred. activityDelegate is used only when it is null. No
        // binding happens if the service is already bound or shouldBind is false.
        BookTicketUI.getInstance().ticketActivityDelegate.let {
            if (it != null) {
                if (!it.bookServiceIsBound() && shouldBind) {
                    it.bindBookService()
                }
            } else if (activityDelegate?.bookServiceIsBound() == false && shouldBind) {
                activityDelegate?.bindBookService()
            }
        }
    }

    override fun onPause() {
        BookTicketUI.getInstance().ticketActivityDelegate.let {
            // Unlike onResume, unbinding here does not depend on shouldBind.
            it?.unbindBookService() ?: activityDelegate?.unbindBookService()
        }

        super.onPause()
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is released, so no later callback touches a
        // null binding.
        profileCreateViewModel.removeObservers(this@ProfileCreateFragment)
        super.onDestroyView()
        _binding = null
    }

    override fun handleBindResult(result: Boolean) {
        // Creation is prepared only after a successful bind and only for a known user, so the
        // redirect path never reaches it.
        if (result && profileCreateViewModel.isUserKnown()) {
            profileCreateViewModel.prepareProfileCreation()
        }
    }

    override fun handleCardletFailedBeforeBind() {
        showErrorMessage(R.string.is_cardlet_installed_error)
    }

    private fun handleProfileCreationResult(result: Boolean) {
        hideLoadingDialog()

        if (result) {
            navigateToPreview()
        } else {
            showErrorMessage(R.string.your_profile_has_not_been_created)
        }
    }

    /**
     * ArrayAdapter renders each AddressModel using its toString.
     */
    private fun handleFetchAddressesResult(result: List<AddressModel>) {
        binding.autoCompleteTextViewProfileCreateRoadName.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    result
                )
            )

            showDropDown()

            // position indexes the same list that backs the adapter. Focus is cleared before the
            // fields are set, so the road-name watcher sees no focus and does not fetch again. Zip
            // code and city are filled only here.
            setOnItemClickListener { parent, view, position, id ->
                clearFocus()
                hideKeyboard()

                binding.run {
                    editTextProfileCreateNumber.setText(result[position].roadNumber)
                    autoCompleteTextViewProfileCreateRoadName.setText(result[position].roadName)
                    editTextProfileCreateZipCode.setText(result[position].zipCode)
                    editTextProfileCreateCity.setText(result[position].city)
                }
            }
        }
    }

    private fun handleFailure(failure: Failure?) {
        // Both lines are written for every failure, including address lookup failures.
        DebugTracer.error("Fail: $failure")
        DebugTracer.error("Unknown error code ${failure?.code}")
        hideLoadingDialog()
        // Address lookup failures are not reported to the user
        if (failure !is FetchAddressFailure) {
            showErrorMessage(R.string.your_profile_has_not_been_created)
        }
    }

    private fun navigateToPreview() {
        // This counts whole years only: a birthday one day short of 24 years ago gives 23. Joda
        // treats a null instant as now, which would give 0, but validateForm has already required
        // a birthday.
        val age =
            Years.yearsBetween(DateTime(birthday?.timeInMillis), DateTime.now()).years

        parentFragmentManager.navigateTo(
            requireView().parentId(),
            ProfilePreviewFragment.newInstance(age)
        )
    }

    private fun navigateToHouseholdAllowance() {
        parentFragmentManager.navigateTo(
            requireView().parentId(),
            HouseholdAllowanceFragment.newInstance()
        )
    }

    /**
     * A null argument clears all three views and the stored birthday.
     */
    private fun fillBirthDay(userCalendar: Calendar? = null) {
        birthday = userCalendar

        binding.run {
            textViewProfileCreateBirthdayDay.text =
                (userCalendar
                    ?.get(Calendar.DAY_OF_MONTH)?.digitString()) ?: ""
            // Calendar.MONTH is zero-based, so March is 2 and is shown as 3.
            textViewProfileCreateBirthdayMonth.text =
                (userCalendar
                    ?.get(Calendar.MONTH)?.plus(1)?.digitString())
                    ?: ""
            textViewProfileCreateBirthdayYear.text =
                userCalendar?.get(Calendar.YEAR)?.toString() ?: ""
        }
    }

    private fun processValidation() {
        binding.run {
            // Mr is the fallback when Mrs is not checked. validateForm has already required one of
            // the two radios.
            val civility =
                if (radioButtonProfileCreateCivilityMrs.isChecked) Civility.Mrs else Civility.Mr

            showLoadingDialog()

            // Only civility, names, birthday and phone are passed, and the phone field is not
            // validated. The cast succeeds because validateForm required birthday.
            profileCreateViewModel.createProfile(
                civility = civility,
                firstName = editTextProfileCreateFirstName.text.toString(),
                lastName = editTextProfileCreateLastName.text.toString(),
                birthdate = birthday?.time as Date,
                phone = editTextProfileCreatePhone.text.toString()
            )
        }
    }

    /**
     * The -1 default maps to the generic message that the profile was not created.
     */
    private fun showErrorMessage(stringId: Int = -1) {
        Snackbar.make(
            view as View,
            if (stringId == -1) R.string.your_profile_has_not_been_created else stringId,
            Snackbar.LENGTH_LONG
        )
            .show()
    }

    /**
     * The form is valid when a civility radio is checked, both names are non-blank, a birthday is
     * set and the certification switch is on. Road, street type, zip and city are not checked. For
     * example, a full form with the switch off returns false and grays the button.
     */
    private fun validateForm(): Boolean = binding.run {
        val result =
            (radioButtonProfileCreateCivilityMr.isChecked || radioButtonProfileCreateCivilityMrs.isChecked) &&
                editTextProfileCreateFirstName.text.isNotBlank() &&
                editTextProfileCreateLastName.text.isNotBlank() &&
                birthday != null &&
                switchMaterialProfileCreateCertification.isChecked

        // The primary color is shown only when the form is valid. Every other case gets
        // darker_gray, the same gray the button starts with.
        if (result) {
            buttonProfileCreateProfile.run {
                backgroundColor(colors.primaryColor.value)
            }

        } else {
            buttonProfileCreateProfile.run {
                backgroundColor(requireContext().getColorCompat(android.R.color.darker_gray))
            }
        }

        result
    }
}
