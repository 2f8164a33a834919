/*
 * Routes user actions to their handlers and reports them to analytics through SDKTagManager. At
 * construction, the handler maps of all given repositories are merged into one lookup keyed by
 * action class. startAction uses that lookup to run the matching handler. tagAction first sends
 * the BI event, then fills three tag lists: Mixpanel event extras, batch metadata and Xiti
 * metadata. Its per-type branch may send batch and Xiti events at once, and a Mixpanel event
 * chosen by that branch is sent last with the collected extras.
 */
package com.calberio.instantbase.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.instantbase.actions.repositories.ActionRepository
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.WithOperator
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.webservice.actions.R
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

class ServerActionRepository(
    private val tagManager: SDKTagManager,
    repositories: List<ActionRepository<Action, ActionHandler<Action>>>
) {

    /**
     * Merges every repository's actionHandlersMap into one map; the unchecked cast is needed
     * because each repository exposes its map with narrower types. Because the fold uses map `+`,
     * a later repository in the list replaces an earlier one's handler for the same class. For
     * example, if repositories 1 and 2 both register WebViewDisplay, only repository 2's handler
     * is kept.
     */
    @Suppress("UNCHECKED_CAST")
    private val repositoriesMap =
        repositories.map { it.actionHandlersMap as Map<KClass<out Action>, ActionHandler<Action>> }
            .fold(emptyMap<KClass<out Action>, ActionHandler<Action>>()) { acc, map -> acc + map }

    /**
     * Sends a batch event named by event.value, carrying the given tags as they stand when the
     * call is made.
     */
    private fun tagBatch(event: Events, properties: List<ISTag<*>>) {
        tagManager.track {
            batch(event.value) {
                setTags(properties)
            }
        }
    }

    /**
     * Sends START_JOURNEY only when the context is ROAD_MAP and metadata is non-null; an empty
     * metadata list still sends the event, while any other context sends nothing.
     */
    private fun tagBi(context: MixPanelViewContext?, metadata: List<BaseTag<*>>?) {
        if (context == MixPanelViewContext.ROAD_MAP && metadata != null) {
            tagManager.track(BIEvents.START_JOURNEY.value) {
                setTags(metadata)
                bi { }
            }
        }
    }

    /**
     * Builds a Xiti event whose chapter1 comes only from the view context. chapter2 and chapter3
     * are taken from the first tags in properties whose keys are CHAPTER_2 and CHAPTER_3. Tags
     * with other keys are not read here.
     */
    private fun tagXiti(
        context: MixPanelViewContext?,
        event: XitiEvents,
        properties: List<ISTag<*>>
    ) {
        tagManager.track {
            xiti(event.value) {
                // Some contexts map to values from XitiEvents or Events rather than XitiChapters;
                // a null context yields no chapter1.
                val chapter1 = when (context) {
                    null -> null
                    MixPanelViewContext.AROUND -> XitiChapters.HOME_AROUND_ME.value
                    MixPanelViewContext.BOOK_DETAIL -> XitiEvents.BOOKING.value
                    MixPanelViewContext.ROAD_MAP -> XitiChapters.ROUTE.value
                    MixPanelViewContext.AROUND_DETAIL -> XitiChapters.HOME_AROUND_ME.value
                    MixPanelViewContext.FORM_DETAIL -> Events.CONTEXT_FORM_DETAIL.value
                    MixPanelViewContext.SERVICES -> Events.SERVICES.value
                    MixPanelViewContext.BUY -> Events.BUY.value
                }
                // chapter1 is assigned only when a value was mapped, so a null context leaves the
                // builder's chapter1 untouched.
                chapter1?.let { this.chapter1 = chapter1 }
                // toString of the tag value; if no tag has this key, chapter2 is set to null.
                chapter2 = properties.find { it.key == XitiChapters.CHAPTER_2.value }?.value?.toString()
                chapter3 = properties.find { it.key == XitiChapters.CHAPTER_3.value }?.value?.toString()
            }
        }
    }

    /**
     * Looks up the handler by the action's exact runtime class, so a class with no registered
     * entry does nothing. Exceptions thrown by handle are caught by runCatching and the result is
     * discarded, so callers never see a failure.
     */
    fun startAction(
        action: Action,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        repositoriesMap[action::class]?.run {
            runCatching {
                handle(action, coroutineScope, navigation, callContext, loader, successBlock)
            }
        }
    }

    /**
     * Sends the BI event first, then builds the common tags (type, MSP brand, context) before the
     * per-type branch. Branches that call tagBatch directly therefore already include the MSP and
     * RI_FROM entries gathered here.
     */
    fun tagAction(action: Action, context: MixPanelViewContext?, metadata: List<BaseTag<*>>?) {

        // BI
        tagBi(context, metadata)

        // mixPanelEvent becomes the extras of the final Mixpanel event, mixPanelMetadata is passed
        // to tagBatch, and xitiMetadata is passed to tagXiti.
        val mixPanelEvent = mutableListOf<ISTag<*>>()
        val mixPanelMetadata = mutableListOf<ISTag<*>>()
        val xitiMetadata = mutableListOf<ISTag<*>>()

        val tagType = when (action.type) {
            Action.Type.PRIMARY -> Events.TYPE_PRIMARY
            Action.Type.SECONDARY -> Events.TYPE_SECONDARY
            Action.Type.TERTIARY -> Events.TYPE_TERTIARY
        }
        mixPanelEvent.add(BaseTag(Events.TYPE.value, tagType.value))

        // Only actions implementing WithOperator supply a brand id here; for any other action, or
        // a null brandId, no MSP tag is added.
        val mspBrandId = (action as? WithOperator)?.brandId

        mspBrandId?.let {
            mixPanelEvent.add(BaseTag(Events.MSP.value, it))
            mixPanelMetadata.add(BaseTag(Events.MSP.value, it))
        }

        // Maps the view context to its Events constant, which is reported as CONTEXT in the
        // Mixpanel extras and as RI_FROM in the batch metadata.
        val tagContext = when (context) {
            null -> null
            MixPanelViewContext.AROUND -> Events.CONTEXT_AROUND
            MixPanelViewContext.BOOK_DETAIL -> Events.CONTEXT_BOOK_DETAIL
            MixPanelViewContext.ROAD_MAP -> Events.CONTEXT_ROAD_MAP
            MixPanelViewContext.AROUND_DETAIL -> Events.CONTEXT_AROUND_DETAIL
            MixPanelViewContext.FORM_DETAIL -> Events.CONTEXT_FORM_DETAIL
            MixPanelViewContext.SERVICES -> Events.SERVICES
            MixPanelViewContext.BUY -> Events.BUY
        }

        tagContext?.let {
            mixPanelEvent.add(BaseTag(Events.CONTEXT.value, tagContext.value))
            mixPanelMetadata.add(BaseTag(Events.RI_FROM.value, tagContext.value))
        }

        // add a tag to the event following the action call
        val tracking: Events? = when {
            // The first matching branch wins. Each branch may tag immediately and returns the
            // Mixpanel event to send, or null for none. An action type not listed here reaches the
            // else branch and throws NoWhenBranchMatchedException. Worked example: a
            // WebViewDisplay of type PRIMARY in the AROUND context, with a non-null brandId, ends
            // with extras TYPE, MSP, CONTEXT, EXTERNAL=false and URL, sent as OPEN_ACTION.
            action is Action.Core.WebViewDisplay -> {
                mixPanelEvent.add(BooleanTag(Events.EXTERNAL.value, false))
                mixPanelEvent.add(BaseTag(Events.URL.value, action.uri))

                Events.OPEN_ACTION
            }
            action is Action.Core.WebExternalDisplay -> {
                // The label resource decides the extra tagging. "More info" sends a batch event
                // and a KNOW_MORE Xiti event, "contact MSP" sends CONTACT_ACTION and CONTACT, and
                // any other label adds only the Mixpanel OPEN_ACTION extras below.
                if (action.labelRes == R.string.action_more_info) {
                    tagBatch(Events.MORE_INFORMATION_ACTION, mixPanelMetadata)

                    action.brandId?.let {
                        xitiMetadata.add(
                            BaseTag(
                                XitiChapters.CHAPTER_2.value,
                                it
                            )
                        )
                    }
                    tagXiti(context, XitiEvents.KNOW_MORE, xitiMetadata)
                } else if (action.labelRes == R.string.action_contact_msp) {
                    // MODE is set to the URL event value, marking contact by link.
                    mixPanelMetadata.add(
                        BaseTag(
                            Events.MODE.value,
                            Events.URL.value
                        )
                    )

                    tagBatch(Events.CONTACT_ACTION, mixPanelMetadata)

                    action.brandId?.let {
                        xitiMetadata.add(
                            BaseTag(
                                XitiChapters.CHAPTER_2.value,
                                it
                            )
                        )
                    }
                    tagXiti(context, XitiEvents.CONTACT, xitiMetadata)
                }

                // Runs for every WebExternalDisplay, whatever the label, after any batch or Xiti
                // event above has already been sent.
                mixPanelEvent.add(BooleanTag(Events.EXTERNAL.value, true))
                mixPanelEvent.add(BaseTag(Events.URL.value, action.uri))

                Events.OPEN_ACTION
            }
            action is Action.Core.CarStationDetailedView -> {
                Events.LIST_ACTION
            }
            // Sends only batch and Xiti events; returning null means no Mixpanel event for this
            // action.
            action is Action.Core.CarSharingStationMapDetailedView -> {
                tagBatch(Events.VEHICLE_LIST, mixPanelMetadata)

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.VEHICLELIST, xitiMetadata)

                null
            }
            action is Action.Core.BikeStationDetailedView -> {
                Events.LIST_ACTION
            }
            action is Action.Core.KickScooterStationDetailedView -> {
                Events.LIST_ACTION
            }
            action is Action.Maas.CarSharingForm -> {
                Events.FORM_ACTION
            }
            action is Action.Maas.RideHailingForm -> {
                Events.FORM_ACTION
            }
            action is Action.Maas.RideSharingForm -> {
                Events.FORM_ACTION
            }
            // BOOK_ACTION is used both for the immediate batch event and, through the return
            // value, for the Mixpanel event at the end.
            action is Action.Maas.BookThisCar -> {
                Events.BOOK_ACTION.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.PURCHASE, xitiMetadata)

                Events.BOOK_ACTION
            }
            action is Action.Maas.MaasUsageTaxiWebservice -> {
                Events.BOOK_ACTION
            }
            action is Action.Core.GoToLocation -> {
                Events.GO_ACTION
            }
            // CANCEL_ACTION is sent as a batch event now and again as the Mixpanel event at the
            // end, with CHAPTER_2 set to the brand id for the CANCEL Xiti event.
            action is Action.Maas.CancelBooking -> {
                Events.CANCEL_ACTION.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.CANCEL, xitiMetadata)

                Events.CANCEL_ACTION
            }
            action is Action.Maas.UsageWithQrCode
                || action is Action.Maas.UsageWithCodeWebservice
                || action is Action.Maas.UsageWebservice
            -> {
                Events.UNLOCK_ACTION
            }
            // The batch event is CALL_ACTION, but the Mixpanel event returned is CONTACT_ACTION.
            action is Action.Core.ContactMsp -> {
                tagBatch(Events.CALL_ACTION, mixPanelMetadata)

                action.brandId?.let {
                    xitiMetadata.add(
                        BaseTag(
                            XitiChapters.CHAPTER_2.value,
                            it
                        )
                    )
                }
                tagXiti(context, XitiEvents.CALL, xitiMetadata)

                Events.CONTACT_ACTION
            }
            action is Action.Core.OpenTimeSheets -> {
                Events.SCHEDULES_ACTION
            }
            action is Action.Maas.LinkProvider -> {
                // Only an exact "basic" auth scheme gives TYPE_BASIC; any other value, including
                // null, gives TYPE_WEBVIEW.
                val typeTag = if (action.authScheme == "basic") {
                    Events.TYPE_BASIC
                } else {
                    Events.TYPE_WEBVIEW
                }

                // MSP_TYPE goes only into the Mixpanel extras, while the brand goes into the batch
                // metadata sent with MENU_SERVICES_LOGIN.
                mixPanelEvent.add(BaseTag(Events.MSP_TYPE.value, typeTag.value))
                mixPanelMetadata.add(BaseTag(Events.MSP.value, action.brandId))

                Events.MENU_SERVICES_LOGIN.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.ASSOCIATE, xitiMetadata)

                Events.MENU_SERVICES_LOGIN
            }
            action is Action.Maas.UnlinkProvider -> {
                // MODE is added only when taggingInfo and its mode are both non-null.
                action.taggingInfo?.mode?.let {
                    mixPanelMetadata.add(
                        BaseTag(
                            Events.MODE.value,
                            it
                        )
                    )
                }

                // MENU_SERVICES_LOGOUT is sent now as a batch event and returned for the Mixpanel
                // event, with the brand id as CHAPTER_2 of the DISSOCIATE Xiti event.
                Events.MENU_SERVICES_LOGOUT.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.DISSOCIATE, xitiMetadata)

                Events.MENU_SERVICES_LOGOUT
            }
            action is Action.Maas.MspServiceManagement -> {
                xitiMetadata.add(
                    BaseTag(
                        XitiChapters.CHAPTER_1.value,
                        XitiChapters.PURCHASE.value
                    )
                )
                xitiMetadata.add(
                    BaseTag(
                        XitiChapters.CHAPTER_2.value,
                        XitiChapters.MSP.value
                    )
                )
                // A null brand id becomes an empty string, so the tag is always present.
                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_3.value, action.brandId ?: ""))

                mixPanelMetadata.add(BaseTag(Events.MSP.value, action.brandId ?: ""))

                tagXiti(context, XitiEvents.MANAGE_SERVICE, xitiMetadata)
                // Unlike most branches, the Xiti event here is sent before the batch event, and no
                // Mixpanel event follows.
                tagBatch(Events.PAY_SERVICE, mixPanelMetadata)
                null
            }
            action is Action.Maas.SpecifyRidehailingAddress
                || action is Action.Maas.LockWebservice
                || action is Action.Maas.ReturnWebservice
                || action is Action.Maas.LockWithCodeWebservice
                || action is Action.Maas.ReturnWithCodeWebservice
                || action is Action.RideSharing.CreateTrip
                || action is Action.RideSharing.ShowTrip
                || action is Action.RideSharing.BookTrip
                || action is Action.Core.SelectSchedules
                || action is Action.Core.ChargingStationDetailedView
                || action is Action.Maas.QrCodeVehiclesWebService
                || action is Action.Maas.ActivateProvider
                || action is Action.Maas.DownloadInvoice
                || action is Action.Core.Deeplink
                || action is Action.Core.GoFromLocation
                || action is Action.Ticketing.BuyTicket
                || action is Action.Ticketing.BuyTicketWithFilter
                || action is Action.Idfm.VelibPurchase -> {

                xitiMetadata.add(
                    BaseTag(
                        XitiChapters.CHAPTER_2.value,
                        XitiEvents.VELIB.value
                    )
                )
                mixPanelMetadata.add(BaseTag(Events.PRODUCT.value, XitiEvents.VELIB.value))
                tagXiti(context, XitiEvents.PURCHASE, xitiMetadata)

                tagBatch(Events.BUY, mixPanelMetadata)

                null
            }
            action is Action.Ticketing.BuyTicketOD
                || action is Action.Ticketing.BuyTickets
                || action is Action.Maas.DisplayBookings
                || action is Action.Maas.MspDetails
                || action is Action.Maas.MspServiceManagement
                || action is Action.MaasPro.AddExpense
                || action is Action.MaasPro.ModifyBikeAllowance
                || action is Action.MaasPro.ShowBikeAllowanceHistory
                || action is Action.Idfm.SelectTicketing -> {
                // The CHAPTER_1 tag depends on the context; contexts other than AROUND and
                // ROAD_MAP add none.
                if (context == MixPanelViewContext.AROUND) {
                    xitiMetadata.add(
                        BaseTag(
                            XitiChapters.CHAPTER_1.value,
                            XitiChapters.HOME_AROUND_ME.value
                        )
                    )
                } else if (context == MixPanelViewContext.ROAD_MAP) {
                    xitiMetadata.add(
                        BaseTag(
                            XitiChapters.CHAPTER_1.value,
                            XitiChapters.ROUTE.value
                        )
                    )
                }
                xitiMetadata.add(
                    BaseTag(
                        XitiChapters.CHAPTER_2.value,
                        XitiEvents.PUBLICTRANSPORT.value
                    )
                )
                // PRODUCT is set to the public-transport event value for the BUY batch event.
                mixPanelMetadata.add(
                    BaseTag(
                        Events.PRODUCT.value,
                        Events.PUBLIC_TRANSPORT.value
                    )
                )
                tagXiti(context, XitiEvents.PURCHASE, xitiMetadata)

                tagBatch(Events.BUY, mixPanelMetadata)

                null
            }
            // These actions are accepted so they do not hit the else branch, but they are not
            // tagged here at all beyond the BI and common tags.
            action is Action.Core.OpenMapNavigation -> {
                null
            }
            action is Action.Core.OpenDialogAction -> {
                null
            }
            action is Action.Maas.TodSearch -> {
                null
            }
            action is Action.Maas.TodSearchReturn -> {
                null
            }
            action is Action.Maas.TodBookingEditAction -> {
                null
            }
            // The brand is added as MSP to the batch metadata; if the action also supplies a
            // WithOperator brand id, the metadata carries two MSP entries.
            action is Action.Idfm.LoginEnterprise -> {
                mixPanelMetadata.add(BaseTag(Events.MSP.value, action.brandId))
                Events.COMPANY_LOGIN.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.COMPANY_LOGIN, xitiMetadata)

                Events.COMPANY_LOGIN
            }
            // ASK_AID is sent as a batch event now and returned for the Mixpanel event, with the
            // brand id also used as CHAPTER_2 of the ASK_AID Xiti event.
            action is Action.Idfm.EnterpriseSupport -> {
                mixPanelMetadata.add(BaseTag(Events.MSP.value, action.brandId))
                Events.ASK_AID.also {
                    tagBatch(it, mixPanelMetadata)
                }

                xitiMetadata.add(BaseTag(XitiChapters.CHAPTER_2.value, action.brandId))
                tagXiti(context, XitiEvents.ASK_AID, xitiMetadata)

                Events.ASK_AID
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Sent last so the extras include everything the branch appended, such as EXTERNAL and
        // URL.
        tracking?.let { event ->
            tagManager.track {
                mixpanel(event) {
                    setExtras(mixPanelEvent)
                }
            }
        }

        // Adds a separate Xiti event for ride-sharing external displays on the road map. It is
        // sent only when taggingInfo marks a ride-sharing vehicle and the brand id is non-null.
        if (action is Action.Core.WebExternalDisplay
            && action.taggingInfo?.isRidesharingVehicle == true
            && action.brandId != null
            && context == MixPanelViewContext.ROAD_MAP
        ) {
            tagManager.track {
                // The event name is BOOK_PREFIX followed directly by the brand id, and its
                // chapters are fixed rather than taken from the context mapping in tagXiti.
                xiti(XitiEvents.BOOK_PREFIX.value + action.brandId) {
                    type = XitiEvents.TYPE_EVENT.value
                    chapter1 = XitiChapters.ROUTE.value
                    chapter2 = XitiChapters.DETAIL.value
                    chapter3 = XitiChapters.CARSHARING.value
                }
            }
        }
    }
}
