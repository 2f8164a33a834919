/*
 * Displays a carpooling menu as a column of inflated item views and routes taps on them to an
 * activity, a fragment or search. When the view is created, the overridable initItems builds the
 * item list. Each item is then bound into a RidesharingMenuItemBinding with this fragment as its
 * listener and appended to the section container. Each value of the shared UserViewModel's
 * notification count is stored, and the whole menu is cleared and rebuilt so the notifications
 * entry shows it. The toolbar uses white icons and text on the network primary color.
 */
package com.`is`.android.views.ridesharing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calberio.core.R.string
import com.calberio.core.util.features.launchSearch
import com.calberio.design.R.color
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingItem
import com.`is`.android.data.ridesharing.RidesharingItem.Action.ACTIVITY
import com.`is`.android.data.ridesharing.RidesharingItem.Action.LAUNCH_SEARCH
import com.`is`.android.data.ridesharing.RidesharingItem.Action.SWITCH_FRAGMENT
import com.`is`.android.databinding.RidesharingFragmentBinding
import com.`is`.android.databinding.RidesharingMenuItemBinding
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Keep
open class RidesharingFragment : NavigationFragment(), RidesharingItemListener {

    /**
     * Backing list for the menu; it is cleared and refilled on every setup, so it holds only the
     * items of the latest build.
     */
    private val ridesharingList = arrayListOf<RidesharingItem>()
    private lateinit var binding: RidesharingFragmentBinding
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Last count received from UserViewModel, copied into the notifications item each time the
     * menu is built; it stays 0 until the first value arrives.
     */
    var userNotificationCount: Int = 0

    override fun hasToolbar(): ToolbarOptions {
        val primaryColor = context?.let { ContextCompat.getColor(it, color.networkPrimaryColor) }
        val white = context?.let { ContextCompat.getColor(it, color.white) }
        return ToolbarOptions(title = getString(string.nav_carpooling), iconColor = white, color = white, bgColor = primaryColor)
    }

    /**
     * Open extension so subclasses can change the menu; the order of the additions is the
     * on-screen order.
     */
    open fun MutableList<RidesharingItem>.initItems() {
        add(RidesharingMenuItem.trips)
        add(RidesharingMenuItem.routePropose)
        // The events entry appears only when the current network has the ENABLE_COMMUNITIES
        // option.
        if (Contents.get().network.hasOption("ENABLE_COMMUNITIES"))
            add(RidesharingMenuItem.events)
        add(
            RidesharingMenuItem.notifications
                .apply {
                    notificationCount = userNotificationCount
                }
        )
    }

    /**
     * Needs binding, so it may only run after onCreateView; it only appends views, so the
     * container must already be empty or the items appear twice.
     */
    private fun setupRidesharingItems() = ridesharingList.run {
        clear()
        initItems()
        inflateItemView(this)
    }

    private fun inflateItemView(items: List<RidesharingItem>) {
        items.forEach { item ->
            binding.containerRidesharingSection.addView(
                RidesharingMenuItemBinding
                    .inflate(LayoutInflater.from(context))
                    .apply {
                        this.item = item
                        this.listener = this@RidesharingFragment
                    }
                    .root
            )
        }
    }

    private fun refreshRidesharingItems() {
        // The old views must be removed first because setup only appends; without this, every
        // count change would add a second copy of the menu.
        view?.findViewById<ViewGroup>(R.id.container_ridesharing_section)?.removeAllViews()
        setupRidesharingItems()
    }

    /* =================================================================================================================================================================================
     *    Lifecycle
     * =================================================================================================================================================================================*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RidesharingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRidesharingItems()

        // Observing with the view lifecycle stops updates once the view is destroyed, so a rebuild
        // never touches a dead binding.
        userViewModel.notificationCount.observe(
            this.viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(netCount: Int) {
                    userNotificationCount = netCount!!
                    refreshRidesharingItems()
                }
            }
        )
    }

    /**
     * The status bar appearance changes only while this screen is resumed and is switched back in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        activity?.clearLightStatusBar()
    }

    override fun onPause() {
        super.onPause()
        activity?.setLightStatusBar()
    }

    /* =================================================================================================================================================================================
     *    Listener
     * =================================================================================================================================================================================*/

    override fun onItemClicked(item: RidesharingItem) {
        when (item.action) {
            ACTIVITY -> {
                // An activity class takes precedence over a prebuilt intent; if both are null, the
                // tap does nothing.
                item.activityClass?.let {
                    startActivity(Intent(context, it.java))
                } ?: item.intent?.let {
                    startActivity(it)
                }
            }
            SWITCH_FRAGMENT -> {
                item.fragmentClass?.let {
                    // Creating the fragment by reflection requires a public no-argument
                    // constructor on the fragment class; otherwise this throws.
                    findNavController().navigate(it.java.newInstance())
                }
            }
            LAUNCH_SEARCH -> launchSearch()
            // Items without an action ignore taps.
            null -> Unit
        }
    }
}
