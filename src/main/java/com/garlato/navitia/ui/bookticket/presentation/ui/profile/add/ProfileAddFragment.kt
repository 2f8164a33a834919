/*
 * Collects a card number and a birthday and asks the view model to add a profile from them. If no
 * user is known, it sends the user to the authentication screen instead. Otherwise onViewCreated
 * wires the form and observes the view model's result and failure. The add button validates the
 * form, shows a loading dialog and calls addProfile. A result opens the preview screen, and a
 * failure maps its return code to an error message. The birthday field is shared by the date
 * picker, fillBirthDay, hideErrorViews and validateForm. The book service is bound in onResume and
 * unbound in onPause.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.add

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceInvisible
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.extension.afterTextChanged
import com.garlato.navitia.ui.bookticket.core.extension.background
import com.garlato.navitia.ui.bookticket.core.extension.digitString
import com.garlato.navitia.ui.bookticket.core.extension.hideKeyboard
import com.garlato.navitia.ui.bookticket.core.extension.onAction
import com.garlato.navitia.sdk.engine.design.extension.safeVisible
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfileAddBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.model.ProfileModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication.ProfileAuthenticationFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ProfileAddFragment : BookTicketBaseFragment(), BindableFragment {

  /**
   * Overwritten from the arguments in onViewCreated, so the value set by newInstance wins over any
   * value assigned before the view exists.
   */
  var fromTicket: Boolean = false
  /**
   * Cleared when the fragment redirects to authentication, so onResume does not bind the book
   * service for a screen that is being left.
   */
  private var shouldBind: Boolean = true

  @Inject
  lateinit var profileAddViewModel: ProfileAddViewModel

  /**
   * Null until a date is picked. The form only validates when this is set, and the date picker
   * opens on this date when it is present.
   */
  private var birthday: Calendar? = null

  // region android lifecycle methods
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection happens here so that profileAddViewModel is ready before onViewCreated reads it.
    BookTicketUI.getInstance().bookTicketComponent.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    setStatusBarColor(colors.primaryColor.darken)
    _binding = FragmentProfileAddBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing argument bundle or key yields false.
    fromTicket = arguments?.getBoolean(FROM_TICKET) ?: false
    if (profileAddViewModel.isUserKnown().not()) {
      DebugTracer.warn("no user, redirect to authentication")
      shouldBind = false
      // The back stack is cleared using this fragment's tag before the authentication screen is
      // opened in the same parent container.
      parentFragmentManager.clearBackStack(tag = simpleTag)
      parentFragmentManager.navigateTo(view.parentId(), ProfileAuthenticationFragment.newInstance())
    } else {
      val toolbar = ViewToolbarBinding.bind(binding.root).toolbarDefault
      setupToolbar(
          toolbar,
          getString(R.string.profile)
      )
      binding.editTextProfileAddCardNumber.apply {
        // Every edit toggles the eraser button and resets the error state. hideErrorViews also
        // recolours the add button, so the button tracks the card number as it is typed.
        afterTextChanged {
          binding.imageButtonProfileAddCardNumberEraser.apply {
            if (it.isBlank()) {
              forceGone()
            } else {
              forceVisible()
            }
          }
          hideErrorViews()
        }
        // The Next key closes the keyboard. If no birthday has been chosen yet, it simulates a tap
        // on the day field, which opens the date picker through askBirthday.
        onAction(EditorInfo.IME_ACTION_NEXT) {
          it.clearFocus()
          it.hideKeyboard()
          if (birthday == null) binding.editTextProfileAddBirthdayDay.performClick()
        }
      }

      binding.imageButtonProfileAddCardNumberEraser.apply {
        setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.colorRed
            )
        )
        setOnClickListener {
          // Clearing the text fires afterTextChanged, which hides the eraser again.
          binding.editTextProfileAddCardNumber.setText("")
          binding.editTextProfileAddCardNumber.requestFocus()
        }
      }
      // All four birthday views share one listener, so tapping any of them opens the same picker.
      binding.linearLayoutProfileAddBirthday.setOnClickListener(askBirthday)
      binding.editTextProfileAddBirthdayDay.setOnClickListener(askBirthday)
      binding.editTextProfileAddBirthdayMonth.setOnClickListener(askBirthday)
      binding.editTextProfileAddBirthdayYear.setOnClickListener(askBirthday)

      binding.buttonProfileAdd.setOnClickListener {
        val cardNumber = binding.editTextProfileAddCardNumber.text.toString().trim()

        if (validateForm(cardNumber)) {
          showLoadingDialog()
          // validateForm returns true only when birthday is non-null, so the Date() fallback only
          // satisfies the nullable type.
          profileAddViewModel.addProfile(cardNumber, birthday?.time ?: Date())
        } else {
          showErrorMessage(R.string.either_card_and_or_birthdate_incorrect)
        }
      }

      observe(profileAddViewModel.result,
          ::handleResult
      )
      observe(profileAddViewModel.failure,
          ::handleFailure
      )
      // Runs on every view creation with no date, so a previously picked birthday is cleared
      // whenever the view is recreated.
      fillBirthDay()
      hideErrorViews()
    }
  }

  override fun handleCardletFailedBeforeBind() {
    showErrorMessage(R.string.is_cardlet_installed_error)
  }

  override fun handleBindResult(result: Boolean) {
    return
  }

  override fun onResume() {
    super.onResume()
    // Prefers ticketActivityDelegate and falls back to activityDelegate. Binding happens only when
    // the service is not already bound and no redirect took place.
    BookTicketUI.getInstance().ticketActivityDelegate?.run {
      if (!bookServiceIsBound()) {
        if (shouldBind) bindBookService()
      }
    } ?: run {
      if (!activityDelegate.bookServiceIsBound()) {
        if (shouldBind) activityDelegate.bindBookService()
      }
    }
  }

  override fun onPause() {
    // Unbinding is not gated by shouldBind, unlike binding in onResume.
    BookTicketUI.getInstance().ticketActivityDelegate?.unbindBookService() ?: run {
      activityDelegate.unbindBookService()
    }
    super.onPause()
  }

  override fun onDestroyView() {
    // These flags are reset here and in handleResult, so leaving the screen either way turns off
    // the automatic reopening after login.
    PreferencesManager.shouldOpenProfileAddAfterLoginFromInstall = false
    PreferencesManager.shouldOpenProfileAddAfterLoginFromTickets = false
    profileAddViewModel.removeObservers(this)
    super.onDestroyView()
    // The binding is released after super.onDestroyView. Any later access to binding throws.
    _binding = null
  }
  // endregion

  // region utils
  private fun fillBirthDay(date: Calendar? = null) {
    birthday = date
    binding.editTextProfileAddBirthdayDay.setText(date?.let { it[Calendar.DAY_OF_MONTH].digitString() } ?: "")
    // Calendar.MONTH is zero-based, so a March date gives 2 here and shows as 3.
    binding.editTextProfileAddBirthdayMonth.setText(date?.let { (it[Calendar.MONTH] + 1).digitString() } ?: "")
    binding.editTextProfileAddBirthdayYear.setText(date?.let { "${it[Calendar.YEAR]}" } ?: "")
    hideErrorViews()
  }

  private fun hideErrorViews() {
    binding.run {
      // The underline becomes invisible and keeps its space, while the message is gone and frees
      // its space.
      viewProfileAddCardNumberUnderline.forceInvisible()
      textViewProfileAddErrorMessage.forceGone()
      val cardNumber = editTextProfileAddCardNumber.text.toString().trim()
      imageButtonProfileAddCardNumberEraser.run {
        imageTintList = ColorStateList.valueOf(
            requireContext().getColorCompat(
                R.color.headerTitleLight
            )
        )

        if (cardNumber.isBlank()) {
          forceGone()
        } else {
          forceVisible()
        }
      }
      // The button turns primary-coloured only when both fields are filled. It stays clickable
      // either way, and the real check runs on click.
      buttonProfileAdd.background(
          when {
            cardNumber.isNotBlank() && birthday != null -> colors.primaryColor.value
            else -> requireContext().getColorCompat(android.R.color.darker_gray)
          }
      )
    }
  }
  // endregion

  // region callback
  private fun handleResult(profile: ProfileModel?) {
    hideLoadingDialog()
    PreferencesManager.shouldOpenProfileAddAfterLoginFromInstall = false
    PreferencesManager.shouldOpenProfileAddAfterLoginFromTickets = false
    parentFragmentManager.clearBackStack(tag = simpleTag)
    parentFragmentManager.navigateTo(
        requireView().parentId(),
        ProfilePreviewFragment.newInstance(profile?.age ?: 0)
    )
  }

  private fun handleFailure(failure: Failure?) {
    DebugTracer.error(failure?.toString() ?: "no failure?")
    hideLoadingDialog()
    // A null failure has a null code, so it falls into the else branch and gets the generic
    // message.
    when (failure?.code) {
      ReturnCode.CCM_PERSONNALIZATION_ERROR_FAILED -> showErrorMessage(R.string.an_error_occurred)
      ReturnCode.CCM_ASSOCIATION_CLIENT_ERROR -> showErrorMessage(R.string.association_client_error_description)
      ReturnCode.CCM_REFUSED_PERSONALIZATION -> {
        showErrorMessage(R.string.personnalization_refusal_error_description)
      }
      else -> {
        DebugTracer.error("Unknown error code ${failure?.code}")
        showErrorMessage(R.string.your_profile_has_not_been_added)
      }
    }
  }
  // endregion

  // region Form validation
  private fun validateForm(cardNumber: String): Boolean {
    // A blank card number focuses the field, shows the underline, tints the eraser red and fails.
    // A filled one passes only if a birthday was picked. The caller shows the error text.
    return if (cardNumber.isBlank()) {
      binding.editTextProfileAddCardNumber.requestFocus()
      binding.viewProfileAddCardNumberUnderline.forceVisible()
      binding.imageButtonProfileAddCardNumberEraser.imageTintList = ColorStateList.valueOf(
          ContextCompat
              .getColor(
                  context!!,
                  R.color.colorRed
              )
      )
      false
    } else {
      birthday != null
    }
  }
  // endregion

  // region Internal and views
  private val askBirthday: View.OnClickListener = View.OnClickListener {
    // The picker starts on the chosen birthday, or on today when none has been chosen.
    val calendar = birthday ?: Calendar.getInstance()
    DatePickerDialog(
        it.context,
        { _, year, month, dayOfMonth ->
          val c = Calendar.getInstance()
          // This sets the time to midnight, but leaves the milliseconds from the time of the tap
          // unchanged. For example, picking 12 May 1990 gives 12 May 1990 00:00:00 plus those
          // milliseconds.
          c.set(year, month, dayOfMonth, 0, 0, 0)
          fillBirthDay(c)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).apply {
      // Capping the picker at the current time blocks future birthdays.
      datePicker.maxDate = Date().time
    }.show()
  }

  private var _binding: FragmentProfileAddBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView. Access outside that range throws.
   */
  private val binding get() = _binding!!

  private fun showErrorMessage(@StringRes resId: Int) {
    binding.textViewProfileAddErrorMessage.run {
      text = getString(resId)
      // The message stays visible until hideErrorViews runs on the next edit or date change.
      safeVisible()
    }
  }
  // endregion

  companion object {
    const val TAG = "ProfileAddFragment"

    /**
     * JvmOverloads also generates a no-argument newInstance for Java callers.
     */
    @JvmStatic
    @JvmOverloads
    fun newInstance(fromTicket: Boolean = false) =
        ProfileAddFragment()
            .also { it.arguments = bundleOf(FROM_TICKET to fromTicket) }

    /**
     * The key is prefixed with the fragment name so it stays distinct inside the arguments bundle.
     */
    private const val FROM_TICKET = "profileAddFragment:arg:fromTicket"
  }
}
