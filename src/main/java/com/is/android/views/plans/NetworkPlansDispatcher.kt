/*
 * Picks the plans screen once, on creation. If the current network's layout defines no map tab
 * names (null or empty), it replaces itself through the navigation controller with a single
 * NetworkPlansFragment for network plans. Otherwise it shows the tabbed NetworkPlansTabFragment.
 */
package com.`is`.android.views.plans

import android.os.Bundle

import com.calberio.feature.transport.networkplans.ui.NetworkPlansFragment
import com.calberio.feature.transport.networkplans.ui.NetworkPlansTabFragment
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.plans.PlanInfo
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.android.ext.android.inject

/**
 * Affiche les plans du réseau, regroupés en onglets
 * lorsque le réseau définit des noms d'onglets
 *
 */
class NetworkPlansDispatcher : NavigationFragment() {

    /**
     * Resolved by Koin on first access, which happens in onCreate.
     */
    private val networkManager: AppNetworkManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // Both null and an empty list lead to the single-screen branch.
            networkManager.network.layouts.networkMapsTabNames.isNullOrEmpty() ->
                findNavController().replace(NetworkPlansFragment.newInstance(PlanInfo.Source.NETWORK))
            else ->
                findNavController().replace(NetworkPlansTabFragment())
        }
    }
}
