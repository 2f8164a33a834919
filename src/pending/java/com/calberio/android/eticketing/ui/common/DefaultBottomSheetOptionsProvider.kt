package com.calberio.android.eticketing.ui.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.Fragment
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.ui.faqs.InfoFragment
import com.calberio.android.eticketing.ui.faqs.InfoFragmentType
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryFragment
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.dialog.showLoginNeededAlert
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.NavController

class DefaultBottomSheetOptionsProvider(
        private val prefs: SharedPreferences,
        private val networkManager: AppNetworkManager,
        private val tracker: SDKTagManager
) : BottomSheetOptionsProvider {

    /**
     * Any exception from starting the activity, such as no app handling the intent, is logged and
     * swallowed so a menu tap never crashes.
     */
    private fun Context.showIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Failed to open $intent")
        }
    }

    override fun getPortfolioItems(context: Context, isUserAuthenticated: Boolean, navController: NavController): List<BottomSheetMenuItem> {

        return mutableListOf<BottomSheetMenuItem>().apply {
            // The validations history entry appears only when this boolean resource is true; the
            // travel guide entry below is always added.
            if (context.resources.getBoolean(R.bool.eticketing_should_display_validations_history)) {
                add(BottomSheetMenuItem(
                        label = R.string.mTicket_tickets_in_use_your_validations,
                        interaction = {
                            navController.navigate(ValidationHistoryFragment())
                            tracker.track(Events.TICKETING_HISTORY_TRAVEL.value) { mixpanel { } }
                        }
                ))
            }

            // Added last, so when validations history is shown the guide is the second item,
            // otherwise the only one.
            add(BottomSheetMenuItem(
                    label = R.string.mTicket_help_travel_guide_title,
                    interaction = {
                        navController.navigate(InfoFragment.newInstance(InfoFragmentType.TRAVEL))
                    }
            ))
        }
    }

    override fun getProductsItems(context: Context, isUserAuthenticated: Boolean, navController: NavController): List<BottomSheetMenuItem> {

        return mutableListOf<BottomSheetMenuItem>().apply {
            // Same pattern: orders history is resource-gated, while the terms link is always
            // present.
            if (context.resources.getBoolean(R.bool.eticketing_should_display_orders_history)) {
                add(BottomSheetMenuItem(
                        label = R.string.mTicket_orders_history_title,
                        interaction = {
                            if (isUserAuthenticated) {
                                navController.navigate(PurchaseHistoryFragment())
                                tracker.track(Events.TICKETING_HISTORY_ORDER.value) { mixpanel { } }
                            } else {
                                // Instead of opening history, the user is offered login;
                                // confirming pushes the authentication feature's main fragment.
                                context.showLoginNeededAlert({
                                    // Instantiated reflectively through its no-argument
                                    // constructor, so that class must have one and must be a
                                    // Fragment, or this throws.
                                    navController.navigate(Feature.Authentication.getMainClass(context).java.newInstance() as Fragment)
                                })
                            }
                        }
                ))
            }

            add(BottomSheetMenuItem(
                    label = R.string.mTicket_buy_tickets_terms_of_service_button,
                    interaction = {
                        val url = LocaleHelper.formatLinkWithNetworkIdAndLang(
                                R.string.cgv_link,
                                networkManager.id,
                                context.resources,
                                prefs
                        )
                        context.showIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
            ))
        }
    }
}
