/*
 * Builds and shows the app's booking, login and service alerts behind the PaulAlerts interface,
 * each method returning the shown dialog so the caller can dismiss it later. Two builders are
 * used: paulAlert, styled by a Paul variant chosen in paulBuilder with title and body filled in
 * buildParent, and the plainer alert builder with a title and message. Button taps are passed to
 * the caller through the positiveBlock and negativeBlock lambdas. Several methods only delegate to
 * Context extension functions that own their own layouts.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.alert
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.model.core.data.network.AppNetwork

/**
 * Holds no state, so one instance can serve any number of screens and contexts.
 */
class DefaultPaulAlerts : PaulAlerts {

    override fun genericError(
        context: Context,
        titleRes: Int,
        bodyRes: Int,
        okRes: Int,
        positiveBlock: () -> Unit
    ): DialogInterface {
        // The error-styled Paul variant is built, then buildParent fills the title and body from
        // the caller's resource ids before the single button is added.
        val dialog = context.paulAlert(
            paulBuilder = { Paul.error(it) },
            buildParent = {
                title.setText(titleRes)
                body.setText(bodyRes)
            }
        ) {
            positiveButton(okRes) {
                positiveBlock()
            }
        }
        // The dialog is shown before it is returned, so callers get a dialog that is already on
        // screen.
        return dialog.show()
    }

    override fun showBookingCanceled(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        val dialog = context.paulAlert(
            paulBuilder = { Paul.error(it) },
            buildParent = {
                title.setText(R.string.maas_cancel_booking_success_title)
                body.text = context.getString(R.string.maas_cancel_booking_success_body)
            }
        ) {
            positiveButton(R.string.book_successfull_close
            ) {
                positiveBlock()
            }
        }
        return dialog.show()
    }

    override fun showBookingCancelError(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        val dialog = context.paulAlert(
            paulBuilder = { error(it) },
            buildParent = {
                title.setText(R.string.maas_cancel_booking_error_title)
                body.text = context.getString(R.string.maas_cancel_booking_error_body)
            }
        ) {
            positiveButton(R.string.maas_cancel_booking_error_close
            ) {
                positiveBlock()
            }
        }
        return dialog.show()
    }

    override fun showBookingError(
        brand: AppNetwork.Operator?,
        context: Context,
        message: String,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // The plain alert is used here because the message is a runtime string, not a resource id.
        val dialog = context.alert {
            setTitleResource(R.string.book_failure_title)
            this.message = message
            // The close button maps to negativeBlock and the redirect button to positiveBlock, so
            // the caller can tell dismissal from navigation.
            negativeButton(R.string.book_successfull_close
            ) {
                negativeBlock()
            }
            positiveButton(R.string.maas_book_successfull_redirect_booking) {
                positiveBlock()
            }
        }
        return dialog.show()
    }

    override fun showBookingSuccess(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // Uses the success variant with two buttons, close and redirect, matching the layout of
        // showBookingError.
        val dialog = context.paulAlert(
            paulBuilder = { success(it) },
            buildParent = {
                title.setText(R.string.maas_booking_validated_title)
                body.text = context.getString(R.string.maas_booking_validated_body)
            }
        ) {
            negativeButton(R.string.book_successfull_close
            ) {
                negativeBlock()
            }

            positiveButton(R.string.maas_book_successfull_redirect_booking) {
                positiveBlock()
            }
        }
        return dialog.show()
    }
    override fun showBookingUnavailableError(
        context: Context,
        positiveBlock: () -> Unit
    ): DialogInterface {
        // The layout and button come from the showUnavailableBookingAlert extension; only the
        // positive callback is forwarded.
        return context.showUnavailableBookingAlert(positiveBlock)
    }

    override fun showLinkToServicesNeededAlert(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        return context.showLinkToServicesNeededAlert(
            positiveBlock,
            negativeBlock
        )
    }

    override fun showLoginNeededAlert(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        return context.showLoginNeededAlert(
            positiveBlock,
            negativeBlock
        )
    }

    override fun showPreCancelBooking(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // Asks for confirmation before cancelling: back calls negativeBlock and the cancel action
        // calls positiveBlock.
        val dialog = context.alert {
            setTitleResource(R.string.book_cancel_title)
            setMessageResource(R.string.book_cancel_message)
            negativeButton(R.string.book_cancel_back) { negativeBlock.invoke() }
            positiveButton(R.string.book_cancel_action) { positiveBlock.invoke() }
        }
        return dialog.show()
    }
    override fun showServiceUnavailableError(
        context: Context,
        positiveBlock: () -> Unit
    ): DialogInterface {
        // Same delegation pattern as showBookingUnavailableError, using the service variant of the
        // alert.
        return context.showUnavailableServiceAlert(positiveBlock)
    }

    override fun showServicesIncentive(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        // Shows exactly the same dialog as showLoginNeededAlert, with the callbacks passed in the
        // same order.
        return context.showLoginNeededAlert(
            positiveBlock,
            negativeBlock
        )
    }
    override fun showUnlinkProviderAlert(
        brand: AppNetwork.Operator?,
        description: String?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface {
        val dialog = context.alert {
            setTitleResource(R.string.maas_services_disconnect_title)
            setMessageResource(R.string.maas_services_disconnect_message)
            positiveButton(R.string.maas_services_item_logout) { positiveBlock.invoke() }
            // The cancel label is the platform's built-in string, not one of the app's resources.
            negativeButton(android.R.string.cancel) { negativeBlock.invoke() }
        }
        return dialog.show()
    }

    /**
     * Returns Unit, not a DialogInterface, because no dialog is built.
     */
    override fun showUnlinkProviderSuccess(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ) {
        // The positive callback runs right away, so callers continue as if the user had confirmed.
        positiveBlock()
    }

}
