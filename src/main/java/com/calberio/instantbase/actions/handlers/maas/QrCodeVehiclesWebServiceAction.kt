/*
 * Handles a scanned QR code for vehicles: inside the caller's coroutine scope it shows the loader,
 * looks up vehicles for the code and offers the price range for the first one. Every outcome is
 * folded into a Result, and the loader is reset in the finally block whatever happens. An error
 * Result goes to the error handler together with a retry that runs perform again with the same
 * arguments. A fallback either asks the user to add a credit card or shows an error dialog.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.design.tools.alert
import com.calberio.design.ui.paulAlert
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Holds only immutable dependencies, so separate perform calls share no state.
 */
class QrCodeVehiclesWebServiceAction(
    private val maasRepository: MaasRepository,
    private val errorHandler: ActionErrorHandlerRepository,
    private val requestAddCreditCard: AddCreditCard,
    private val showPriceRange: ShowPriceRange,
) : MaasActionHandler<Action.Maas.QrCodeVehiclesWebService> {

    override fun canHandle(): KClass<Action.Maas.QrCodeVehiclesWebService> {
        return Action.Maas.QrCodeVehiclesWebService::class
    }

    override fun perform(
        action: Action.Maas.QrCodeVehiclesWebService,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // Work runs in the given scope, so cancelling that scope stops the lookup and any dialogs
        // that have not yet been shown.
        coroutineScope.launch {
            loader?.postValue(true)
            val result = try {
                with(MonadicComprehensionContext()) {
                    // A failed lookup leaves the block through the MonadicComprehensionError
                    // caught below. When the code matches several vehicles, only the first is
                    // used.
                    val vehicle = abortOnError(maasRepository.getVehiclesFromQrCode(action.qrCode)).firstOrNull()
                    if (vehicle == null) {
                        navigation.context.alert {
                            setTitleResource(R.string.maas_unlock_failure_title)
                            message = "No vehicle found"
                            negativeButton(R.string.close) {
                                it.dismiss()
                            }
                        }.show()
                        // The alert is the only feedback on this path. The comprehension ends
                        // without an error, so the generic error dialog is never reached for an
                        // empty vehicle list.
                        return@with Result.success(Unit)
                    }
                    // A null return adds nothing to check. A non-null Result is unwrapped so that
                    // its error aborts the comprehension like a failed lookup.
                    showPriceRange.forGenericVehicle(
                        navigation,
                        vehicle.id,
                        vehicle.brandId,
                        R.string.maas_provider_alert_positive_button
                    )?.let { abortOnError(it) }
                    Result.success(Unit)
                }
            } catch (e: MonadicComprehensionError) {
                e.err
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other exception is wrapped so that it takes the same error path as a failed
                // Result.
                Result.error(e)
            } finally {
                loader?.postValue(false)
            }
            if (result is Result.Error) {
                // The retry lambda captures every original argument, so a retry repeats the whole
                // lookup and shows the loader again.
                errorHandler.processAuthError(result,
                    navigation,
                    ActionFunction(action) { perform(
                        action,
                        coroutineScope,
                        navigation,
                        callContext,
                        loader,
                        successBlock
                    ) },
                    {
                        // A missing source of payment leads to adding a credit card instead of an
                        // error dialog.
                        if (result.exception is PickSourceOfPayment.Error.NoSopAvailable) {
                            requestAddCreditCard.invoke(navigation)
                        } else {
                            navigation.context.paulAlert(
                                { _ ->
                                    error(navigation.context)
                                },
                                {
                                    // With code 404 the invalid-code title and body are shown. Any
                                    // other code gets the generic texts, and the body below
                                    // follows the same rule.
                                    title.setText(
                                        if (result.code == 404) R.string.maas_code_invalid_title
                                        else R.string.maas_generic_error_alert_title
                                    )
                                    body.setText(
                                        if (result.code == 404) R.string.maas_code_invalid_body
                                        else R.string.maas_generic_error_alert_body
                                    )
                                },
                                {
                                    negativeButton(R.string.book_successfull_close) {}
                                }
                            ).show()
                        }
                        // The exception is logged on both fallback branches, after the dialog or
                        // the add-card flow has been started.
                        Timber.w(result.exception)
                    }
                )
            }
        }

    }
}
