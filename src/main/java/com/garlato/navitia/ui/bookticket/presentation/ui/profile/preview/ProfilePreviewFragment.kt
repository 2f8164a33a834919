/*
 * Shows a confirmation screen with the profile holder's age and a Continue button that leads into
 * the ticket shop. The age comes in through the fragment arguments set by newInstance. Each time
 * the view is created, the shop data is reset through the view model, and any BookShopFragment
 * already registered under that tag is invalidated. Continue takes one of two routes, chosen by
 * whether BookTicketUI has a ticket activity delegate.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfilePreviewBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment

import java.util.Locale

import javax.inject.Inject

/**
 * Screen reached after a profile is created; ProofAddFragment opens it with the computed age.
 */
class ProfilePreviewFragment : BookTicketBaseFragment() {

    @Inject
    lateinit var profilePreviewViewModel: ProfilePreviewViewModel

    companion object {
        /**
         * Public tag for this screen.
         */
        const val TAG = "ProfilePreviewFragment"

        /**
         * Bundle key under which newInstance stores the age and onViewCreated reads it back.
         */
        private const val AGE = "age"

        @JvmStatic
        fun newInstance(age: Int): ProfilePreviewFragment {
            val fragment = ProfilePreviewFragment()
            fragment.arguments = bundleOf(AGE to age)
            return fragment
        }
    }

    private var _binding: FragmentProfilePreviewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so profilePreviewViewModel is set before onViewCreated calls
        // resetShop.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentProfilePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is bound from the same root, so the layout must contain the toolbar views.
        val toolbarBinding = ViewToolbarBinding.bind(binding.root)
        setupToolbar(toolbarBinding.toolbarDefault, getString(R.string.profile), false)

        binding.apply {

            // UI
            viewProfilePreviewSeparator.setBackgroundColor(colors.primaryColor.value)
            textViewProfilePreviewTitle.setTextColor(colors.primaryColor.value)
            imageViewProfilePreviewCheck.imageTintList = ColorStateList.valueOf(colors.primaryColor.value)

            // Profile information
            val age = requireArguments().get(AGE) as Int
            // Age and unit are joined with a space, for example 30 gives "30" followed by the
            // years_old string.
            textViewProfilePreviewAge.text = String.format(Locale.getDefault(), "%d %s", age, getString(R.string.years_old))

            // Continue button
            buttonProfilePreviewContinue.apply {
                backgroundColor(colors.primaryColor.value)
                setTextColor(colors.primaryColor.contrast)
                setOnClickListener {
                    // With a delegate present, opening the shop is handed to BookTicketUI.
                    // Otherwise the back stack is cleared first, so Back from the shop cannot
                    // return to the profile flow, and the shop replaces this screen in the same
                    // parent container.
                    if (BookTicketUI.getInstance().ticketActivityDelegate != null) {
                        BookTicketUI.getInstance().openBookShopFromTickets()
                    } else {
                        parentFragmentManager.clearBackStack()
                        parentFragmentManager.navigateTo(
                            view.parentId(),
                            BookShopFragment.newInstance()
                        )
                    }
                }
            }

        }

        // Runs on every view creation, so a recreated view resets the shop again.
        profilePreviewViewModel.resetShop()

        // The lookup uses the literal tag "BookShopFragment", so a shop fragment added under
        // another tag is not invalidated.
        val shorFragment = parentFragmentManager.findFragmentByTag("BookShopFragment")
        if (shorFragment != null && shorFragment is BookShopFragment) {
            shorFragment.invalidate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
