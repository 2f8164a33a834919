/*
 * Books a carsharing vehicle for a BookThisCar action, doing all the work in a coroutine on the
 * caller's scope while the loader is shown. When the MaasPro feature is present, it first resolves
 * a source of payment and an optional fallback and writes them onto the action. It then picks one
 * of three repository booking calls, based on which of sopId, startDate and endDate are set.
 * Success sends analytics tags and shows a booking dialog. A Result.Error goes to the error
 * handler, along with a retry that calls perform again and a fallback that tracks the failure and
 * shows an error dialog.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.utilities.result.monadicComprehension
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPaymentAndFallback
import com.calberio.model.core.data.action.Action.Maas.BookThisCar
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events.BOOKING_DURATION
import com.calberio.sdktagmanager.events.Events.BOOKING_MSP_FAILURE
import com.calberio.sdktagmanager.events.Events.BOOKING_MSP_SUCCESS
import com.calberio.sdktagmanager.events.Events.BOOKING_PRICE
import com.calberio.sdktagmanager.events.Events.BOOKING_VEHICULE
import com.calberio.sdktagmanager.events.Events.MSP
import com.calberio.sdktagmanager.events.Events.USER_ID
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import java.util.Date
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * When getSop is null under MaasPro, the payment list is empty and booking stops before any
 * repository call.
 */
class BookThisCarAction(
    private val errorHandler: ActionErrorHandlerRepository,
    private val maasRepository: MaasRepository,
    private val paulAlerts: PaulAlerts,
    private val appNetworkManager: AppNetworkManager,
    private val getSop: GetMixedSopUseCase?,
    private val pickSopAndFallbackCreditCard: PickSourceOfPaymentAndFallback,
    private val sdkTagManager: SDKTagManager,
    private val getUser: GetUserUseCase
) : MaasActionHandler<BookThisCar> {
    /**
     * Returns as soon as the coroutine is launched, so callers learn the outcome only through the
     * loader, the dialogs and the error handler.
     */
    override fun perform(
        action: BookThisCar,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        coroutineScope.launch {
            // postValue is used because the coroutine is not guaranteed to run on the main thread.
            loader?.postValue(true)

            // Takes only the first emitted user; if the flow completes without emitting, user is
            // null.
            val user = getUser().firstOrNull()
            // A blank or missing email gives null, which is tagged later as "--". A non-blank
            // email is hashed into a name-based UUID, so the same email always yields the same id
            // and the raw address is never tagged.
            val idUser = user?.email?.takeIf { it.isNotBlank() }
                ?.let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }

            // The try/finally hides the loader even when the block throws or the coroutine is
            // cancelled.
            val result = try {
                monadicComprehension<Unit> {
                    // Without MaasPro, the action keeps whatever sopId and fallback it already
                    // carries.
                    if (navigation.context.hasFeature(MaasPro)) {
                        val sopSuccess =
                            getSop?.invoke(Modes.CARSHARING, action.brandId, action.engineType)
                        // A null use case and a failed lookup both end up as an empty list.
                        val sopList = sopSuccess?.getOrNull() ?: emptyList()

                        if (sopList.isEmpty()) abort("Could not get any SOPs")

                        // Only a list holding exactly one entry whose id is "free" in any case,
                        // for example [Free], skips the picker and gives ("FREE", null). A list
                        // such as [free, card] still goes through the picker.
                        val (sopId, paymentMeansFallbackId) = if (sopList.size == 1 && sopList.first().id.lowercase() == "free") {
                            "FREE" to null
                        } else {
                            // The picker gets the full list and the operator, and abortOnError
                            // unwraps its result into the (sopId, fallback) pair or ends the block
                            // with its error.
                            pickSopAndFallbackCreditCard(
                                navigation = navigation,
                                mode = Modes.CARSHARING,
                                startingSops = sopList,
                                operatorId = action.brandId
                            ) { Exception() }.abortOnError()
                        }

                        // These writes change the action itself, so a retry through the error
                        // handler reuses the values resolved here.
                        action.sopId = sopId
                        action.paymentMeansFallbackId = paymentMeansFallbackId
                    }

                    // The checks run in order: sopId plus both dates selects the
                    // payment-and-engine call, both dates alone selects the dated call, and
                    // anything else selects the plain call. With only one of the two dates set,
                    // the call falls through to bookCar.
                    val result =
                        if (action.sopId != null && action.endDate != null && action.startDate != null) {
                            maasRepository.bookCarWithPaymentInfoAndEngine(
                                action.vehicleId,
                                action.stationId,
                                action.brandId,
                                callContext,
                                action.sopId,
                                action.paymentMeansFallbackId,
                                action.engineType,
                                action.quoteId,
                                action.startDate!!,
                                action.endDate!!
                            )
                        } else if (action.endDate != null && action.startDate != null) {
                            maasRepository.bookCarWithDates(
                                action.vehicleId,
                                action.stationId,
                                action.brandId,
                                callContext,
                                action.startDate!!,
                                action.endDate!!
                            )
                        } else {
                            maasRepository.bookCar(
                                action.vehicleId,
                                action.stationId,
                                action.brandId,
                                callContext
                            )

                        }

                    // The booking id unwrapped here is later used to open the booking screen.
                    val idRent = result.abortOnError()

                    // The handler is told the action is settled before any tracking or UI runs.
                    errorHandler.actionDontNeedToBeHandledAnymore(action)
                    sdkTagManager.track {
                        batch(BOOKING_MSP_SUCCESS) {
                            setTags(
                                listOf(
                                    BaseTag(MSP.value, action.brandId)
                                )
                            )
                        }
                        // The price tag sends vehiclePrice times 0.01, so 1250 becomes "12.5". A
                        // null price is sent as the text "null".
                        xiti(BOOKING_MSP_SUCCESS.value) {
                            chapter1 = XitiEvents.BOOKING.value
                            chapter2 = action.brandId
                            setTags(
                                listOf(
                                    BaseTag(BOOKING_VEHICULE.value, action.vehicleName ?: "N/A"),
                                    BaseTag(USER_ID.value, idUser ?: "--"),
                                    BaseTag(
                                        BOOKING_DURATION.value,
                                        duration(action.startDate, action.endDate)
                                    ),
                                    BaseTag(
                                        BOOKING_PRICE.value,
                                        action.vehiclePrice?.let { it * 0.01 }.toString()),

                                    )
                            )

                        }

                    }
                    // The brand may be missing from the network map, and the possibly null value
                    // is passed straight to the dialog.
                    val network = appNetworkManager.network.brands[action.brandId]

                    // Confirming opens the new booking by idRent, while declining pops the
                    // navigation stack back to its root fragment.
                    paulAlerts.showBookingSuccess(
                        network, navigation.context, positiveBlock = {
                            maasRepository.navigateToBooking(
                                navigation.navController,
                                idRent,
                                action.brandId
                            )
                        },
                        negativeBlock = {
                            navigation.navController.popBackToRootFragment()
                        }
                    )
                }
            } finally {
                // Runs before the error check, so the loader is already hidden when the error
                // handler or retry begins.
                loader?.postValue(false)
            }
            // Only an error result reaches the handler; success has already been handled inside
            // the block.
            if (result is Result.Error) {
                errorHandler.processAuthError(
                    error = result,
                    navigation = navigation,
                    actionFunction = ActionFunction(action) {
                        // The retry launches a fresh coroutine with the same action and loader but
                        // passes no successBlock.
                        perform(
                            action = action,
                            coroutineScope = coroutineScope,
                            navigation = navigation,
                            callContext = callContext,
                            loader = loader
                        )
                    },
                    fallbackFunction = {
                        sdkTagManager.track {
                            // The failure path sends the same tags as success, except that the
                            // vehicle name uses toString, so a null name is sent as "null".
                            batch(BOOKING_MSP_FAILURE) {
                                setTags(
                                    listOf(
                                        BaseTag(MSP.value, action.brandId)
                                    )
                                )
                            }
                            xiti(BOOKING_MSP_FAILURE.value) {
                                chapter1 = XitiEvents.BOOKING.value
                                chapter2 = action.brandId
                                setTags(
                                    listOf(
                                        BaseTag(
                                            BOOKING_VEHICULE.value,
                                            action.vehicleName.toString()
                                        ),
                                        BaseTag(USER_ID.value, idUser ?: "--"),


                                        BaseTag(
                                            BOOKING_DURATION.value,
                                            duration(action.startDate, action.endDate)
                                        ),
                                        BaseTag(
                                            BOOKING_PRICE.value,
                                            action.vehiclePrice?.let { it * 0.01 }.toString()),

                                        )
                                )

                            }

                        }
                        val network =
                            appNetworkManager.network.brands[action.brandId]

                        paulAlerts.showBookingError(
                            brand = network,
                            context = navigation.context,
                            message = result.localizedMessage,
                            negativeBlock = {

                            },
                            positiveBlock = {

                            }
                        )

                    },
                )



            }

        }
    }

    /**
     * Gives the whole minutes between the two dates, truncated, so 10:00:00 to 11:30:45 is 5445000
     * ms, which becomes "90mn". A missing date gives "0mn", and an end before the start gives a
     * negative value.
     */
    private fun duration(start: Date?, end: Date?): String {

        return if (start != null && end != null) {
            val diff = end.time - start.time
            val diffInMinutes = diff / (60 * 1000)
            "${diffInMinutes}mn"
        } else {
            "0mn"
        }

    }

    /**
     * Lets the action dispatcher route only BookThisCar actions and their subtypes to this
     * handler.
     */
    override fun canHandle(): KClass<out BookThisCar> = BookThisCar::class
}
