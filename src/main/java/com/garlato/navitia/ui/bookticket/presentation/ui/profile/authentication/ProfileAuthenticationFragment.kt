/*
 * Profile entry screen that either redirects itself away or offers login and signup. When the
 * fragment is attached, it receives its view model from the BookTicketUI component, and on view
 * creation it asks that view model whether the user is known. A known user has both post-login
 * profile-add flags cleared and the back stack cleared before ProfileAddFragment replaces this
 * screen in the same container. Otherwise the toolbar, icon and two buttons are themed with the
 * primary color and wired to the account login or creation flow.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.authentication

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.strokeColor
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfileAuthenticationBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment

import javax.inject.Inject

class ProfileAuthenticationFragment : BookTicketBaseFragment() {

    companion object {
        const val TAG: String = "ProfileAuthenticationFragment"

        @JvmStatic
        fun newInstance() = ProfileAuthenticationFragment()
    }

    private var _binding: FragmentProfileAuthenticationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentProfileAuthenticationBinding get() = _binding!!

    @Inject
    lateinit var profileAuthenticationViewModel: ProfileAuthenticationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before onCreateView and onViewCreated, so
        // profileAuthenticationViewModel is set when onViewCreated reads it; reading it before
        // this throws UninitializedPropertyAccessException.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBarColor(colors.primaryColor.darken)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentProfileAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In the true branch no toolbar or button is set up; the screen only redirects.
        when (profileAuthenticationViewModel.isUserKnown()) {
            true -> {
                DebugTracer.warn("user known, redirect to add profile")
                // Both flags are reset whichever entry path led here.
                PreferencesManager.shouldOpenProfileAddAfterLoginFromInstall = false
                PreferencesManager.shouldOpenProfileAddAfterLoginFromTickets = false

                parentFragmentManager.let {
                    // The back stack is cleared by this fragment's simpleTag, and then
                    // ProfileAddFragment is shown in the container that holds this view.
                    it.clearBackStack(this.simpleTag)
                    it.navigateTo(
                        containerId = view.parentId(),
                        fragment = ProfileAddFragment.newInstance()
                    )
                }
            }
            false -> {
                // Binding the toolbar layout against this fragment's root requires that root to
                // contain the toolbarDefault view.
                ViewToolbarBinding.bind(binding.root).toolbarDefault.apply {
                    setupToolbar(this, getString(R.string.profile))
                }
                // SRC_IN keeps the icon's shape but paints its opaque pixels in the primary color.
                binding.imageViewProfileIcon.setColorFilter(
                    colors.primaryColor.value,
                    PorterDuff.Mode.SRC_IN
                )

                // The login button is filled with the primary color and uses the contrast color
                // for its text; the click hands control to the BookTicketUI login flow.
                with(binding.buttonProfileLogin) {
                    backgroundColor(colors.primaryColor.value)
                    setTextColor(colors.primaryColor.contrast)
                    setOnClickListener {
                        BookTicketUI.getInstance().openAccountLoginForProfile()
                    }
                }
                // Signup gets the same fill and text colors plus a primary-colored stroke, and
                // opens account creation through BookTicketUI.
                with(binding.buttonProfileSignup) {
                    setTextColor(colors.primaryColor.contrast)
                    backgroundColor(colors.primaryColor.value)
                    strokeColor(colors.primaryColor.value)
                    setOnClickListener {
                        BookTicketUI.getInstance().openAccountCreateForProfile()
                    }
                }
            }
        }
    }

    /**
     * The binding is released here, so nothing may touch binding after onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
