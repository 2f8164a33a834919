/*
 * Unlocks a MaaS vehicle for an `Action.Maas.UsageWebservice`, either by vehicle id or by a code,
 * and reports the outcome in a dialog. `perform` starts a coroutine that shows the loader and may
 * only request a price quote. Otherwise it works out a source of payment and a fallback, reads the
 * last known position, and calls the repository unlock. After a successful unlock it clears the
 * action from `errorHandler` and shows one of two success dialogs. Any failure becomes a
 * `Result.Error` that goes to `errorHandler.processAuthError`, together with a retry that re-runs
 * `perform`, a local fallback and a server-side payment handler.
 */
package com.calberio.instantbase.actions.handlers.maas

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.design.tools.alert
import com.calberio.design.ui.paulAlert
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPaymentAndFallback
import com.calberio.instantbase.actions.handlers.maaspro.domain.intoSopError
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.maas.data.booking.Book
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When `getSop` is null, no source-of-payment list is fetched, so the MaaS Pro path always goes
 * through `pickSopAndFallbackCreditCard`.
 */
class UsageWebserviceAction(
    private val pickSopAndFallbackCreditCard: PickSourceOfPaymentAndFallback,
    private val appNetworkManager: AppNetworkManager,
    private val locationClient: FusedLocationClient,
    private val maasRepository: MaasRepository,
    private val getSop: GetMixedSopUseCase?,
    private val errorHandler: ActionErrorHandlerRepository,
    private val requestAddCreditCard: AddCreditCard,
    private val showPriceRange: ShowPriceRange
) : MaasActionHandler<Action.Maas.UsageWebservice> {

    /**
     * Declares `Action.Maas.UsageWebservice` as the action class this handler accepts.
     */
    override fun canHandle(): KClass<Action.Maas.UsageWebservice> = Action.Maas.UsageWebservice::class

    override fun perform(
        action: Action.Maas.UsageWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The loader is set here and reset in the finally block, so it is cleared after success,
        // failure and cancellation alike.
        coroutineScope.launch {
            loader?.postValue(true)
            try {
                // The try expression yields `Result.success(Unit)` on success or a `Result.Error`
                // from a catch, and only the error case is acted on in the let below; a failed
                // `abortOnError` or `abort` ends this block through `MonadicComprehensionError`.
                with(MonadicComprehensionContext()) {
                    // When a quote has to be shown first, only the quote is requested and nothing is unlocked here
                    if (action.showQuoteBefore) {
                        // A null result from `forFreeFloating` skips `abortOnError`, so only a
                        // returned error stops the flow.
                        showPriceRange.forFreeFloating(
                            navigation,
                            action.vehicleId,
                            action.brandId,
                            listOf(action.copy())
                        )?.abortOnError()
                        // Returning success here means nothing is unlocked, no success dialog is
                        // shown and the action is not cleared from `errorHandler`.
                        return@with Result.success(Unit)
                    }

                    // Check GetMixedSop
                    val (sopId, paymentMeansFallbackId) = if (hasFeature(
                            navigation.context,
                            MaasPro
                        )
                    ) {
                        // The brand entry for this brandId is an Operator; a
                        // missing entry gives a null operator and a null mode.
                        val operator = appNetworkManager.network.brands[action.brandId]
                        // Asking the user is needed only when the action carries no `sopId`; in
                        // that case the lookup below is skipped and `sops` stays null.
                        val askUserForSop = action.sopId == null && action.askUserForSop
                        // A failed lookup becomes null through `getOrNull` and is then treated
                        // like an empty list.
                        val sops = if (askUserForSop) null else getSop?.invoke(
                            mode = operator?.modes?.firstOrNull(),
                            msp = action.brandId
                        )?.getOrNull()

                        // For example, a single entry with id "Free" lowercases to "free", so the
                        // result is `"FREE"` with a null fallback. Two entries, or one entry with
                        // any other id, give false and lead to the picker.
                        val onlyFreeSop = (sops ?: emptyList()).let { list ->
                            list.size == 1 && list.first().id.lowercase(Locale.ROOT) == "free"
                        }

                        // A single FREE source of payment means there is nothing to pick
                        if (onlyFreeSop) {
                            "FREE" to null
                        } else {
                            // The trailing lambda supplies `NoSopAvailable` as the error, which
                            // the fallback below maps to the add-credit-card request; any error is
                            // converted with `intoSopError` before it aborts.
                            pickSopAndFallbackCreditCard(
                                navigation = navigation,
                                mode = operator?.modes?.firstOrNull(),
                                operatorId = action.brandId
                            ) {
                                PickSourceOfPayment.Error.NoSopAvailable
                            }.abortOnError { it.intoSopError() }
                        }
                    } else {
                        // Without MaaS Pro, use the action's sopId as it is
                        action.sopId to null
                    }

                    // Let's make the request
                    val location = locationClient.getLastKnownPosition()
                    // The code is copied into a local value so the same value decides the unlock
                    // path and is passed to `unlockWithCode`.
                    val code = action.code
                    val unlockResult = if (code == null) {
                        unlockWithoutCode(action, location, sopId, paymentMeansFallbackId)
                    } else {
                        unlockWithCode(action, code, location, sopId, paymentMeansFallbackId)
                    }

                    // Action is ok
                    val book = unlockResult.abortOnError()
                    errorHandler.actionDontNeedToBeHandledAnymore(action)

                    if (book.bookingId == null) {
                        // The `!!` on `bookingId` below relies on `abort` never returning.
                        abort("bookingId should not be null")
                    }
                    // This reads `action.code` again, which holds the same value as the local
                    // `code` used to choose the unlock path.
                    if (action.code == null) {
                        notifySuccessWithoutCode(navigation, book.bookingId!!, action)
                    } else {
                        notifySuccessWithCode(navigation, book.bookingId!!, action)
                    }
                    Result.success(Unit)
                }
            } catch (found: MonadicComprehensionError) {
                // An error raised inside the comprehension is returned as the error carried by
                // `MonadicComprehensionError`.
                found.err
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so that coroutine cancellation is not reported as an
                // unlock failure.
                throw cancelled
            } catch (throwable: Throwable) {
                // Any other exception is wrapped so it takes the same error path as a failed
                // request.
                Result.error(throwable)
            } finally {
                loader?.postValue(false)
            }.let { error ->
                if (error is Result.Error) {
                    // When `processAuthError` uses the fallback, `NoSopAvailable` leads to the
                    // add-credit-card request and `NoSopSelected` is ignored. Every other error
                    // shows the unlock-failure alert, and `whenServer` hands the server response
                    // to `maasRepository.handlePaymentResponse`.
                    errorHandler.processAuthError(error,
                        navigation,
                        actionFunction = ActionFunction(action) {
                            // The retry repeats the whole flow with the same arguments, including
                            // the loader, the payment selection and the location read.
                            perform(action, coroutineScope, navigation, callContext, loader, successBlock)
                        },
                        fallbackFunction = {
                            when (error.exception) {
                                is PickSourceOfPayment.Error.NoSopAvailable -> requestAddCreditCard(navigation)
                                is PickSourceOfPayment.Error.NoSopSelected -> {}
                                else -> paulAlert(
                                    navigation.context,
                                    paul = { context -> error(context) },
                                    viewBinding = {
                                        title.setText(R.string.maas_unlock_failure_title)
                                        body.setText(R.string.maas_unlock_failure_message)
                                    },
                                    builder = {
                                        negativeButton(R.string.book_successfull_close) {}
                                    }
                                ).show()
                            }
                        }, whenServer = {
                            maasRepository.handlePaymentResponse(coroutineScope, navigation.context, navigation.navController, loader, action, it)
                        })
                }
            }
        }
    }

    /**
     * Only the code identifies the vehicle here; `action.vehicleId` is not sent.
     */
    private suspend fun unlockWithCode(
        action: Action.Maas.UsageWebservice,
        code: String?,
        location: LatLng?,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book> = maasRepository.postUnlockVehicleWithCode(code, location, action.brandId, sopId, paymentMeansFallbackId)

    /**
     * Identifies the vehicle by `action.vehicleId`, with location placed after the brand, unlike
     * the argument order of the code variant.
     */
    private suspend fun unlockWithoutCode(
        action: Action.Maas.UsageWebservice,
        location: LatLng?,
        sopId: String?,
        paymentMeansFallbackId: Int?
    ): Result<Book> = maasRepository.postUnlockVehicle(action.vehicleId, action.brandId, location, sopId, paymentMeansFallbackId)

    /**
     * Confirms a booking made by vehicle id: Close pops back to the root fragment, and the other
     * button opens the booking for `bookingId` under the action's brand.
     */
    private fun notifySuccessWithoutCode(
        navigation: NavigationBundle,
        bookingId: String,
        action: Action.Maas.UsageWebservice
    ): DialogInterface {
        return paulAlert(
            navigation.context,
            paul = { context -> success(context) },
            viewBinding = {
                title.setText(R.string.maas_booking_validated_title)
                body.text = navigation.context.getString(R.string.maas_booking_validated_body)
            },
            builder = {
                negativeButton(R.string.book_successfull_close) {
                    navigation.navController.popBackToRootFragment()
                }
                positiveButton(R.string.maas_book_successfull_redirect_booking) {
                    maasRepository.navigateToBooking(navigation.navController, bookingId, action.brandId)
                }
            }
        ).show()
    }

    /**
     * Gives the same two navigation choices as `notifySuccessWithoutCode`, but uses a plain alert
     * with the unlock-success title and message.
     */
    private fun notifySuccessWithCode(
        navigation: NavigationBundle,
        bookingId: String,
        action: Action.Maas.UsageWebservice
    ): DialogInterface {
        return navigation.context.alert {
            setTitleResource(R.string.maas_unlock_successfull_title)
            setMessageResource(R.string.maas_unlock_successfull_message)
            negativeButton(R.string.book_successfull_close) {
                navigation.navController.popBackToRootFragment()
            }
            positiveButton(R.string.maas_book_successfull_redirect_booking) {
                maasRepository.navigateToBooking(navigation.navController, bookingId, action.brandId)
            }
        }.show()
    }
}
