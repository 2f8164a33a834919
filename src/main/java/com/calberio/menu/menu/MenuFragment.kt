/*
 * Shows the menu as Compose content and turns taps into navigation, contact, logout or analytics
 * calls. The view model's list LiveData feeds a Compose state, so each new list redraws the
 * content, and an integer resource picks which of two layouts draws it. Each tap goes through
 * onMenuItemClicked, which tracks the target's tag and then dispatches on its action, with
 * unlisted actions going to navigate. A successful language install recreates the activity from
 * the companion callback.
 */
package com.calberio.menu.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calberio.core.util.getStringByEnv
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.menu.R
import com.calberio.menu.menu.domain.guessXitiTags
import com.calberio.menu.menu.ui.DefaultMenuContent
import com.calberio.menu.menu.ui.MaasMenuContent
import com.calberio.menu.settings.developer.DeveloperSettingsFragment
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.google.android.play.core.tasks.Task
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The side menu: the entries of [MenuViewModel] drawn as the configured menu version, each tap
 * running its target's action.
 */
class MenuFragment : ComposeFragment() {

    private val viewModel: MenuViewModel by viewModel()

    /**
     * Activity-result launchers must be registered while the fragment is being created, hence the
     * property initializer; the result callback does nothing.
     */
    private val targetLauncher = registerForActivityResult(TargetNavigationContract()) { }

    /**
     * Compose state, so each list the observer assigns recomposes SetContent.
     */
    private var items by mutableStateOf(emptyList<MenuItem>())

    private val menuVersion: Int
        get() = resources.getInteger(R.integer.menu_configuration_version)

    @Composable
    override fun SetContent() {
        // Only non-production environments are named, so the badge shows on test builds alone.
        val environmentName = requireContext().getStringByEnv("dev", "qa", "preprod", null)
        // Version 2 picks the layout that also shows the app version; any other value uses the
        // default layout.
        if (menuVersion == 2) {
            MaasMenuContent(
                items = items,
                appVersion = appVersion(),
                environmentName = environmentName,
                onMenuItemClicked = ::onMenuItemClicked,
                onDeveloperBadgeClicked = ::openDeveloperSettings
            )
        } else {
            DefaultMenuContent(
                items = items,
                environmentName = environmentName,
                onMenuItemClicked = ::onMenuItemClicked,
                onDeveloperBadgeClicked = ::openDeveloperSettings
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops updates once the view is destroyed; the observer
        // is registered before onViewShown is called.
        viewModel.list.observe(viewLifecycleOwner) { items = it }
        viewModel.onViewShown()
    }

    private fun appVersion(): String =
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()

    private fun openDeveloperSettings() {
        findNavController().navigate(DeveloperSettingsFragment::class, null)
    }

    private fun onMenuItemClicked(item: MenuItem) {
        // Only card, default and user-card items carry a target; any other item ends the click
        // with no tracking and no action.
        val target = when (item) {
            is MenuItem.Card -> item.target
            is MenuItem.Default -> item.target
            is MenuItem.UserCard -> item.target
            else -> return
        }
        track(target)
        // Any action not listed, such as CALL or LANGUAGES, falls back to navigate, which does
        // nothing for a target that sets none of the destination fields.
        when (target.action) {
            MenuTarget.Action.NAVIGATE -> navigate(target)
            MenuTarget.Action.CONTACT -> viewModel.displayContacts(requireActivity())
            MenuTarget.Action.LOGOUT -> viewModel.logoutUser()
            else -> navigate(target)
        }
    }

    /**
     * Opens the first destination the target names: a fragment, a feature fragment, an activity or
     * an intent.
     */
    private fun navigate(target: MenuTarget) {
        val navController = findNavController()
        // The checks run in fixed priority and each returns on a match, so a target naming both a
        // fragment and an activity opens only the fragment.
        target.fragmentNavigation?.let {
            navController.navigate(it.fragment, it.bundle)
            return
        }
        target.fragmentRedirector?.let {
            navController.navigateToFeatureFragment(it)
            return
        }
        target.activityNavigation?.let {
            targetLauncher.launch(it)
            return
        }
        target.activityRedirector?.let { redirector ->
            val activityTarget = redirector(requireContext().applicationContext)
            startActivity(Intent().setClassName(requireContext(), activityTarget.name).apply {
                activityTarget.args?.let { args -> putExtras(args) }
            })
            return
        }
        target.intentNavigation?.let {
            startActivity(it.intent.apply { it.bundle?.let { bundle -> putExtras(bundle) } })
        }
    }

    private fun track(target: MenuTarget) {
        // A target with no tag sends no event to any of the three trackers.
        val tag = target.tag ?: return
        viewModel.sdkTagManager.track {
            mixpanel(tag) { extras = target.tagProperties }
            xiti(tag) { target.guessXitiTags(this) }
            batch(tag)
        }
    }

    companion object {
        /**
         * Completion of a language download: once installed, the chosen locale is applied by
         * recreating the activity.
         */
        @JvmStatic
        fun onLanguageInstallCompleted(fragment: MenuFragment, locale: Locale, value: Int, task: Task<*>) {
            // On failure nothing happens; if the fragment is detached, activity is null and no
            // recreation takes place.
            if (task.isSuccessful) {
                fragment.activity?.recreate()
            }
        }
    }
}
