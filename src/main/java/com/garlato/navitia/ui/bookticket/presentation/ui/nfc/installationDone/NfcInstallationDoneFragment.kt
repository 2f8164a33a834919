/*
 * Shows the closing screen of the NFC installation flow and routes the user onward. newInstance
 * stores a personalized flag in the arguments, and onViewCreated reads it to decide whether the
 * add-profile button appears. onViewCreated also styles the buttons with the shared primary color
 * and wires each one to a navigation target in the parent fragment manager. Both profile buttons
 * open ProfileAddFragment, while the finish button empties the back stack and opens
 * BookShopFragment. The view binding exists only from onCreateView to onDestroyView, and back
 * presses are ignored, so the user leaves through one of the buttons.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installationDone

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.databinding.FragmentNfcInstallationDoneBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment

class NfcInstallationDoneFragment : BookTicketBaseFragment() {
    companion object {
        const val TAG = "NfcInstallationDoneFragment"
        private const val PERSONALIZED = "personalized"
        private const val NEXT_STEP = "next_step"

        /**
         * The flag stored here is the only argument this class writes, and it controls the
         * visibility of buttonFinishAddProfile.
         */
        @JvmStatic
        fun newInstance(personalized: Boolean) =
            NfcInstallationDoneFragment().apply {
                arguments = bundleOf(
                    PERSONALIZED to personalized
                )
            }
    }

    private var _binding: FragmentNfcInstallationDoneBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it while _binding is null throws a
     * cast exception.
     */
    private val binding
        get() = _binding as FragmentNfcInstallationDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentNfcInstallationDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared fromPlayStore preference each time this screen's view is created.
        PreferencesManager.fromPlayStore = false
        binding.textViewFinishTitle.setTextColor(colors.primaryColor.value)

        requireArguments().get(NEXT_STEP)
        binding.buttonFinishAddProfile.apply {
            val contentText =
                "${getString(R.string.you_already_have_a_pass)}\n${getString(R.string.add_profile)}"
            // The label is two strings joined by a newline, and the span bolds only the first. For
            // a first string of 10 characters, the newline sits at index 10, so characters 0 to 9
            // are bold.
            val spanText = SpannableString(contentText)
            spanText.setSpan(
                StyleSpan(Typeface.BOLD), 0, spanText.indexOf("\n"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = spanText

            // The button is hidden when the flag is true or when there are no arguments, because
            // the safe call then yields null, which is not false. It is shown only when getBoolean
            // returns false, which includes a bundle that lacks the key.
            visibility =
                if (arguments?.getBoolean(PERSONALIZED) != false) View.GONE else View.VISIBLE
            backgroundColor(colors.primaryColor.value)
            drawableColor(colors.primaryColor.contrast)
            setTextColor(colors.primaryColor.contrast)
            setOnClickListener {
                parentFragmentManager.navigateTo(
                    view.parentId(),
                    ProfileAddFragment.newInstance()
                )
            }
        }

        // Unlike the add-profile button, this one is always visible; it uses the same
        // bold-first-line label and opens the same profile form.
        binding.buttonFinishCreateProfile.apply {
            val firstPart =
                "${getString(R.string.still_don_t_have_card)}\n${getString(R.string.create_profile)}"
            val spanText = SpannableString(firstPart)
            spanText.setSpan(
                StyleSpan(Typeface.BOLD), 0, spanText.indexOf("\n"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = spanText

            backgroundColor(colors.primaryColor.value)
            drawableColor(colors.primaryColor.contrast)
            setTextColor(colors.primaryColor.contrast)
            setOnClickListener {
                parentFragmentManager.navigateTo(
                    view.parentId(),
                    ProfileAddFragment.newInstance()
                )
            }
        }

        binding.buttonInstallationDone.apply {
            strokeColor = ColorStateList.valueOf(colors.primaryColor.value)
            setTextColor(colors.primaryColor.value)
            setOnClickListener {
                // The stack is cleared before navigating, so the shop fragment is added to the
                // emptied stack rather than being removed with the old entries.
                parentFragmentManager.clearBackStack()
                parentFragmentManager.navigateTo(
                    view.parentId(),
                    BookShopFragment.newInstance()
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation does nothing on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance may stay alive; binding must not be read after this point.
        _binding = null
    }
}
