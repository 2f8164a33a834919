/*
 * Declares the alert dialogs the app shows around bookings, provider account linking, login, and
 * service availability. Each method takes a Context and a positive-button callback, and most also
 * take a negative-button callback. The booking and linking alerts take a nullable
 * AppNetwork.Operator brand. All of them except showUnlinkProviderSuccess return the
 * DialogInterface, so the caller can dismiss the alert later.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import com.calberio.model.core.data.network.AppNetwork

interface PaulAlerts {

    /**
     * The title, body and button arguments are string resource ids, and the button label defaults
     * to the platform's OK string.
     */
    fun genericError(context: Context, titleRes: Int, bodyRes: Int, okRes: Int = android.R.string.ok, positiveBlock: () -> Unit): DialogInterface

    /**
     * Error while cancelling a booking.
     */
    fun showBookingCancelError(context: Context, positiveBlock: () -> Unit, negativeBlock: () -> Unit): DialogInterface

    /**
     * Confirmation before cancelling a booking.
     */
    fun showPreCancelBooking(context: Context, positiveBlock: () -> Unit, negativeBlock: () -> Unit): DialogInterface

    /**
     * Booking canceled.
     */
    fun showBookingCanceled(brand: AppNetwork.Operator?, context: Context, positiveBlock: () -> Unit, negativeBlock: () -> Unit): DialogInterface

    /**
     * Error while booking.
     */
    fun showBookingError(brand: AppNetwork.Operator?, context: Context, message: String, positiveBlock: () -> Unit, negativeBlock: () -> Unit): DialogInterface

    /**
     * Booking success.
     */
    fun showBookingSuccess(brand: AppNetwork.Operator?, context: Context, positiveBlock: () -> Unit, negativeBlock: () -> Unit): DialogInterface

    fun showUnlinkProviderAlert(
        brand: AppNetwork.Operator?,
        description: String?,
        context: Context, positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    ): DialogInterface

    /**
     * This returns Unit, so callers get no handle to dismiss this dialog.
     */
    fun showUnlinkProviderSuccess(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit
    )

    fun showBookingUnavailableError(context: Context, positiveBlock: () -> Unit): DialogInterface

    fun showServiceUnavailableError(context: Context, positiveBlock: () -> Unit): DialogInterface

    /**
     * negativeBlock defaults to a no-op, so a caller can supply only the positive action.
     */
    fun showLoginNeededAlert(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit = {}
    ): DialogInterface

    /**
     * Alert asking the user to link their account to the services.
     */
    fun showLinkToServicesNeededAlert(
        brand: AppNetwork.Operator?,
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit = {}
    ): DialogInterface

    fun showServicesIncentive(
        context: Context,
        positiveBlock: () -> Unit,
        negativeBlock: () -> Unit = {}
    ): DialogInterface
}
