package com.calberio.model.core.data.action

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Models an action for a given option, stage, transport mode, mobility service, or a municipality. See sub-classes for
 * action-type-specific details.
 */
sealed class Action {

    @SuppressLint("ParcelCreator")
    /** See [SystemWebService] and [ProviderWebService] */
    sealed class WebService() : Action(), WithOperator, Parcelable

    /** Action that launches a system-provided web page in a browser tab for a given predefined URL. */
    @Parcelize
    data class SystemWebService(
        val url: String,
        override val type: Type = Type.TERTIARY,
        override val enabled: Boolean = true,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : WebService() {
        /**
         * A browser tab is opened outside the app, so callers reading willLeaveApp can prepare for
         * the app going to the background.
         */
        override val willLeaveApp: Boolean = true
    }

    /** Action that launches a provider-provided web page in a browser tab for a given predefined URL. */
    @Parcelize
    data class ProviderWebService(
        val url: String,
        override val type: Type = Type.TERTIARY,
        override val enabled: Boolean = true,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : WebService() {
        override val willLeaveApp: Boolean = true
    }

    /** Action that launches a web service, based on a SIRI server URL and a Booking ID. */
    @Parcelize
    data class SiriLiteWebService(
        val bookingId: String,
        override val type: Type = Type.TERTIARY,
        override val enabled: Boolean,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : WebService() {
        override val willLeaveApp: Boolean = true
    }

    @Parcelize
    data class ServiceStatus(
        val message: String,
        override val type: Type = Type.PRIMARY,
        override val enabled: Boolean = true,
        override val labelRes: Int
    ) : Action(), Parcelable {
        @IgnoredOnParcel
        override val brandId: String? = null
        override val willLeaveApp: Boolean = false
    }

    @Parcelize
    data class PffDetails(
        val seatmapsUrl: String,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : Action(), Parcelable {
        /**
         * Fixed in the body and not in the constructor, so type, enabled and willLeaveApp are left
         * out of equals, hashCode, copy and the parcel. Every PffDetails is a tertiary action that
         * is always enabled.
         */
        override val type: Type = Type.TERTIARY
        override val enabled: Boolean = true
        override val willLeaveApp: Boolean = false
    }

    @Parcelize
    data class TonyWebService(
        val bookingUrl: String,
        override val type: Type = Type.TERTIARY,
        override val enabled: Boolean = true,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : Action(), Parcelable {
        override val willLeaveApp: Boolean = true
    }

    /**
     * Groups the actions that belong to a mobility service, so a when over Action can treat them
     * together. QrCodeVehiclesWebService is the only one of them without an operator brand.
     */
    sealed class Maas() : Action() {

        @Parcelize
        data class MspDetails(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean = false
        }

        @Parcelize
        data class MspServiceManagement(
            override val brandId: String?,
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean = false
        }

        @Parcelize
        data class MaasUsageTaxiWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val quoteId: String,
            val searchParameters: SearchParameters
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean = false

            /**
             * Every field is optional and defaults to null, so a search can be rebuilt from
             * partial data. radius is an Int, and its unit is not given here.
             */
            @Parcelize
            data class SearchParameters(
                val from: Location? = null,
                val radius: Int? = null,
                val startDate: String? = null,
                val to: Location? = null,
            ) : Parcelable {

                @Parcelize
                data class Location(
                    val id: String? = null,
                    val label: String? = null,
                    val latitude: Double? = null,
                    val longitude: Double? = null
                ) : Parcelable
            }
        }

        @Parcelize
        data class QrCodeVehiclesWebService(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val qrCode: String
        ) : Maas(), Parcelable {
            override val willLeaveApp: Boolean = false
        }
    }

    @ExecutionMode(Browser)
    @Parcelize
    data class PaymentWebService(
        override val type: Type = Type.SECONDARY,
        override val enabled: Boolean,
        override val labelRes: Int,
        override val brandId: String,
        val quoteId: String? = null,
    ) : Action(), WithOperator, Parcelable {
        override val willLeaveApp: Boolean = false // TODO check with already_paid status
    }

    @ExecutionMode(Browser)
    @Parcelize
    data class GetPassWebService(
        override val type: Type = Type.SECONDARY,
        override val enabled: Boolean,
        override val labelRes: Int,
        override val brandId: String,
        val quoteId: String? = null,
        val hasMandatoryPaymentTime: Boolean,
        val paymentFinishedPredicateMandatory: PaymentFinishedPredicateMandatory? = null
    ) : Action(), WithOperator, Parcelable {
        override val willLeaveApp: Boolean = false
    }

    @AppDeepLink
    @Parcelize
    data class ShowQR(
        @StringRes override val labelRes: Int,
        val quoteId: String
    ) : Action(), Parcelable {
        /**
         * Fixed values sit outside the constructor. Two ShowQR instances compare equal by labelRes
         * and quoteId alone.
         */
        override val type: Type = Type.PRIMARY
        override val enabled: Boolean = true
        override val willLeaveApp: Boolean = true
        /**
         * Kept out of the parcel for the same reason as in ServiceStatus. A QR action never
         * carries an operator brand.
         */
        @IgnoredOnParcel
        override val brandId: String? = null
    }

    @ExecutionMode(Browser)
    @Parcelize
    data class ManageBooking(
        override val brandId: String,
        override val type: Type,
        override val enabled: Boolean,
        override val labelRes: Int,
    ) : Action(), WithOperator, Parcelable {
        override val willLeaveApp: Boolean = false
    }

    /**
     * The url field is the external target. declineMessage comes from MaasExternalLink and may be
     * null when no decline text applies.
     */
    @ExecutionMode(Browser)
    @Parcelize
    data class BookingMaasExternalLink(
        val url: String,
        override val brandId: String,
        override val labelRes: Int,
        override val declineMessage: String? = null,
        override val enabled: Boolean = true,
        override val type: Type = Type.PRIMARY
    ) : Action(), WithOperator, MaasExternalLink, Parcelable {
        override val willLeaveApp: Boolean = true
    }

    @ExecutionMode(Browser)
    @Parcelize
    data class WebviewWebService(
        val url: String,
        override val labelRes: Int,
        override val brandId: String? = null,
        override val enabled: Boolean = true,
        override val type: Type = Type.PRIMARY
    ) : Action(), DefaultLabelRes, Parcelable {
        override val willLeaveApp: Boolean = false
    }

    /**
     * Action which opens a browser tab to register and create a MaaS payment account for a mobility service.
     *
     * It's a WebService but it's also a Maas's action
     */
    @ExecutionMode(Browser)
    @Parcelize
    data class MaasSubscription(
        val url: String,
        override val labelRes: Int,
        override val brandId: String,
        override val declineMessage: String? = null,
        override val enabled: Boolean = true,
        override val type: Type = Type.PRIMARY
    ) : Action(), MaasExternalLink, WithOperator, Parcelable {
        override val willLeaveApp: Boolean = true
    }

    /**
     * This is the only MaasExternalLink without a required brandId, because it can exist without
     * an operator.
     */
    @ExecutionMode(Browser)
    @Parcelize
    data class MaasTimeAuthorizations(
        val url: String,
        override val labelRes: Int,
        override val brandId: String? = null,
        override val declineMessage: String? = null,
        override val enabled: Boolean = true,
        override val type: Type = Type.PRIMARY
    ) : Action(), MaasExternalLink, Parcelable {
        override val willLeaveApp: Boolean = true
    }

    /**
     * Ranks how prominently an action is shown. Each subclass picks a default: web links are
     * mostly TERTIARY, and payment and pass actions are SECONDARY.
     */
    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    /**
     * This is open with a null default rather than abstract. Subclasses with no operator, such as
     * QrCodeVehiclesWebService, can then skip it, while WithOperator implementers override it from
     * their constructor.
     */
    open val brandId: String? = null
    abstract val type: Type
    abstract val enabled: Boolean
    abstract val labelRes: Int
    abstract val willLeaveApp: Boolean
}

/**
 * delay is a Long. Its unit and how it is used are not defined in this file.
 */
@Parcelize
data class PaymentFinishedPredicateMandatory(
    val delay: Long,
    val paymentProperty: PaymentProperty,
    val paymentPropertyValue: String
) : Parcelable
