/*
 * Shows the user's profile as a tabbed pager, with a header view in the toolbar and an options
 * menu for logout, account deletion and password editing. onCreate sets the pager layout and turns
 * on the menu. The overrides buildAdapter and hasToolbar build the tabs and the header from the
 * shared UserProfileViewModel. Menu choices open confirmation alerts that call the view model, and
 * registerUI reacts to its deletion, logout and error events with toasts and navigation.
 * Subclasses can replace the layout, the header and the adapter through the open methods.
 */
package com.calberio.authentication.ui.profile.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.calberio.authentication.R
import com.calberio.authentication.databinding.UserPhotoNameViewBinding
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment
import com.calberio.core.R.string
import com.calberio.core.util.Feature
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.design.tools.alert
import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.hasFeatureFlag
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
open class UserProfileTabFragment : UserProfileFragment() {

    /**
     * Each tab carries the string resource of its title; which tabs appear, and in what order, is
     * decided in buildAdapter.
     */
    enum class Tab(@StringRes val resId: Int) {
        USER(string.user_profile_title),
        PAYMENT(string.user_payment_title),
        WALLET(string.user_wallet_title),
        LOYALTY(string.user_points_title)
    }

    private val viewModel: UserProfileViewModel by viewModel()

    private val tagManager: SDKTagManager by inject()

    // Header view shown in the toolbar
    open lateinit var userInfoView: View

    /**
     * Deletion starts only from the positive button, and its result comes back through
     * accountDeletedEvent in registerUI; with no attached activity no alert is shown.
     */
    private fun confirmDeleteCpt() {
        activity?.alert(null) {
            setTitleResource(string.user_profile_delete_account_alert)
            setMessageResource(string.user_profile_delete_account_alert_message)

            positiveButton(string.yes) { viewModel.delete() }
            negativeButton(string.no) { it.dismiss() }
        }?.show()
    }

    private fun confirmLogout() {
        activity?.alert(null) {
            setTitleResource(string.logout)

            positiveButton(string.yes) {
                // Tracking runs before logout is requested, so the event is sent even when the
                // logout later fails.
                tagManager.track {
                    mixpanel(Events.PROFILE_LOGOUT.value)
                }

                // The screen leaves on logOutEvent, observed in registerUI.
                viewModel.logout {}
            }
            negativeButton(string.no) { it.dismiss() }
        }?.show()
    }

    private fun editPassword() {
        findNavController().navigate(KeycloakUserProfileFragment.newInstance(KeycloakProfileMode.PASSWORD_EDIT))
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and do not pile up
     * when onViewCreated runs again.
     */
    private fun registerUI(model: UserProfileViewModel) {
        model.accountDeletedEvent.observeEvent(viewLifecycleOwner) {
            context?.run {
                Toast.makeText(this, string.user_profile_deleted_account, Toast.LENGTH_SHORT).show()

                // With mandatory login the authentication feature's main screen replaces this one;
                // otherwise this screen is popped.
                if (resources.getBoolean(R.bool.has_login_mandatory)) {
                    findNavController().replace(Feature.Authentication.getMainClass(this))
                } else findNavController().popBack()
            }
        }

        // After logout, failed or not, the screen is popped only when login is optional; when
        // login is mandatory the fragment stays in place.
        model.logOutEvent.observeEvent(viewLifecycleOwner) {
            if (!requireContext().resources.getBoolean(R.bool.has_login_mandatory))
                findNavController().popBack()
        }

        model.showErrorEvent.observeEvent(viewLifecycleOwner) { error ->
            context?.run { Toast.makeText(this, error, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * USER always comes first and the others are appended in a fixed order. For example, with card
     * management off, a wallet and no loyalty points, the result is [USER, WALLET]. A null context
     * makes the comparison false, so PAYMENT is skipped.
     */
    override fun buildAdapter(): ViewPagerTabFragment.NavigationAdapter {
        val tabs = mutableListOf(Tab.USER)

        if (context?.resources?.getBoolean(R.bool.has_cards_managment_feature) == true)
            tabs.add(Tab.PAYMENT)

        if (viewModel.hasWallet()) tabs.add(Tab.WALLET)

        if (viewModel.hasLoyaltyPoints()) tabs.add(Tab.LOYALTY)

        return getPagerAdapter(tabs)
    }

    /**
     * Tab pages go through childFragmentManager, so they are nested inside this fragment;
     * requireContext throws if the fragment is detached.
     */
    open fun getPagerAdapter(tabs: MutableList<Tab>): UserProfilePagerAdapter {
        return UserProfilePagerAdapter(childFragmentManager, tabs, requireContext())
    }

    /**
     * A new header is inflated on each call and kept in userInfoView, so the field always holds
     * the latest one.
     */
    override fun hasToolbar(): ToolbarOptions {
        val inflater = LayoutInflater.from(requireContext())

        userInfoView = setUserHeaderView(inflater)
        val title = getString(string.user_profile_title)

        return ToolbarOptions(customView = userInfoView, title = title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the options menu callbacks are not invoked for this fragment.
        setHasOptionsMenu(true)

        setLayout(setPagerView())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.user_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.logout -> {
                confirmLogout(); true
            }
            R.id.delete_cpt -> {
                confirmDeleteCpt(); true
            }
            R.id.edit_password -> {
                editPassword(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Visibility is recomputed on each prepare from resource flags; items other than these two
        // keep their visibility.
        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)

            if (menuItem.itemId == R.id.delete_cpt) {
                menuItem.isVisible = requireContext().resources.getBoolean(R.bool.has_deletable_account)
            }

            if (menuItem.itemId == R.id.edit_password) {
                menuItem.isVisible = requireContext().hasFeatureFlag(com.calberio.repository.core.R.bool.has_keycloak_authent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerUI(viewModel)
    }

    open fun setPagerView() = R.layout.user_profile_tab_fragment

    open fun setUserHeaderView(inflater: LayoutInflater): View {
        // Setting the lifecycle owner lets LiveData expressions in the header layout observe and
        // refresh while the fragment lives.
        val binding = UserPhotoNameViewBinding.inflate(inflater).apply {
            lifecycleOwner = this@UserProfileTabFragment
            viewModel = this@UserProfileTabFragment.viewModel
        }

        return binding.root
    }
}
