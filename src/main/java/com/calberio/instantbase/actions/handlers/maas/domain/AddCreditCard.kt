/*
 * Builds an alert whose title and body come from the no-credit-card string resources, then shows
 * it. Its cancel button does nothing beyond closing the alert. Its positive button opens the
 * add-credit-card feature fragment through the navigation bundle's controller.
 */
package com.calberio.instantbase.actions.handlers.maas.domain

import com.calberio.core.R
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.instantbase.actions.NavigationBundle

class AddCreditCard {

    operator fun invoke(navigation: NavigationBundle) {
        navigation.context.paulAlert(
            { Paul.error(it) },
            {
                title.setText(R.string.maas_no_credit_card_alert_title)
                body.setText(R.string.maas_no_credit_card_alert_body)
            }
        ) {
            negativeButton(android.R.string.cancel) {}
            positiveButton(R.string.maas_provider_alert_positive_button) {
                // The destination is given as a fully qualified class name string, so the compiler
                // does not check it against any class.
                navigation.navController.navigateToFeatureFragment("com.calberio.payment.ui.creditcard.AddCreditCardFragment")
            }
        }.show()
    }
}
