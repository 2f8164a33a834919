/*
 * Runs the taxi booking flow for one action on a coroutine in three steps: verify the booking,
 * pick a source of payment, then book with that payment. The callback-based repository calls are
 * turned into Result values with suspendCoroutine. The first failing step aborts the
 * comprehension, and its error goes to processAuthError. That handler can retry by calling perform
 * again, show a failure alert, or pass a payment response back to the repository. The loader is
 * posted true before the steps and false in the finally block.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.design.tools.alert
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import com.calberio.instantbase.actions.handlers.maaspro.domain.intoSopError
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the taxi booking action.
 */
class MaasUsageTaxiWebserviceAction(
    private val maasRepository: MaasRepository,
    private val errorHandler: ActionErrorHandlerRepository,
    private val appNetworkManager: AppNetworkManager,
    private val pickSourceOfPayment: PickSourceOfPayment
) : MaasActionHandler<Action.Maas.MaasUsageTaxiWebservice> {

    override fun canHandle(): KClass<Action.Maas.MaasUsageTaxiWebservice> = Action.Maas.MaasUsageTaxiWebservice::class

    /**
     * Returns at once, because all work runs in a coroutine launched on the caller's scope, so
     * results arrive only through loader, successBlock and the error handler.
     */
    override fun perform(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        coroutineScope.launch {
            loader?.postValue(true)
            val result: Result<Unit> = try {
                // abortOnError leaves the block with the error of the first failed step
                with(MonadicComprehensionContext()) {
                    // Suspends until verifyBookTaxi calls one of its callbacks: success resumes
                    // with Result.success(Unit), failure resumes with the error Result it
                    // receives. A second resume of the same continuation would throw.
                    suspendCoroutine<Result<Unit>> { continuation ->
                        maasRepository.verifyBookTaxi(
                            action,
                            coroutineScope,
                            navigation.context,
                            navigation.navController,
                            null,
                            { continuation.resume(Result.success(Unit)) },
                            { continuation.resume(it) }
                        )
                    }.abortOnError()

                    // The brand is looked up by id as an operator; when the brand is
                    // absent or has no modes, null is passed as the mode. A failed pick aborts
                    // with its error converted by intoSopError.
                    val sopId = pickSourceOfPayment(
                        null,
                        navigation,
                        appNetworkManager.network.brands[action.brandId]?.modes?.firstOrNull()
                    )
                        .abortOnError(Throwable::intoSopError)
                        .orNull()

                    // Uses the same bridge as verification, but passes the loader and sopId. After
                    // orNull, sopId is null when the pick yields no value.
                    suspendCoroutine<Result<Unit>> { continuation ->
                        maasRepository.bookTaxiAction(
                            action,
                            coroutineScope,
                            navigation.context,
                            navigation.navController,
                            loader,
                            { continuation.resume(Result.success(Unit)) },
                            { continuation.resume(it) },
                            sopId
                        )
                    }.abortOnError()

                    // Reached only after verification, the payment pick and the booking have all
                    // succeeded.
                    errorHandler.actionDontNeedToBeHandledAnymore(action)

                    // Runs inside the try, so an exception thrown here becomes Result.error and
                    // goes to the error handler even though the booking already succeeded.
                    successBlock?.invoke()

                    Result.success(Unit)
                }
            } catch (e: MonadicComprehensionError) {
                // The comprehension error carries the failed step's Result, and that Result
                // becomes the outcome of the whole block.
                e.err as Result<Unit>
            } catch (e: CancellationException) {
                // Rethrown so cancelling the scope stops the coroutine instead of being reported
                // as a booking failure. The finally block still resets the loader.
                throw e
            } catch (e: Throwable) {
                Result.error(e)
            } finally {
                loader?.postValue(false)
            }

            if (result is Result.Error) {
                // The retry ActionFunction re-runs perform with the same arguments. The second
                // lambda is the fallback alert, and the third forwards a payment response to the
                // repository.
                errorHandler.processAuthError(
                    result,
                    navigation,
                    ActionFunction(action) { perform(action, coroutineScope, navigation, callContext, loader, successBlock) },
                    {
                        navigation.context.alert {
                            setTitleResource(R.string.book_failure_title)
                            // Shows the error's localized message as the body of the failure
                            // alert.
                            message = result.localizedMessage
                            negativeButton(R.string.book_successfull_close) {
                            }
                        }.show()
                        loader?.postValue(false)
                    },
                    { paymentResponse ->
                        maasRepository.handlePaymentResponse(
                            coroutineScope,
                            navigation.context,
                            navigation.navController,
                            loader,
                            action,
                            paymentResponse
                        )
                    }
                )
            }
        }
    }

}
