/*
 * Keeps one shared CCM settings object, converts partner enums into its own Env and TargetType
 * values, and lets the object cross a Parcel. Its four lateinit properties must be assigned before
 * writeToParcel or toString runs, or access throws. Parcelling stores enum ordinals in a fixed
 * order, and CREATOR reads them back in that order into the same singleton rather than building a
 * new object.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.os.Parcel
import android.os.Parcelable
import com.garlato.navitia.sdk.data.partners.Partners
import java.util.concurrent.TimeUnit

class CcmConfiguration private constructor(): Configuration() {

    enum class Env {
        PREPROD, // Pre-business-environment
        PROD; // Business-environment

        companion object {
            fun from(env : Partners.BookEnv): Env {
                return when (env) {
                    Partners.BookEnv.PROD -> PROD
                    Partners.BookEnv.PREPROD -> PREPROD
                    // DEV, CUSTOMER and INTERNAL have no CCM counterpart, so mapping any of them
                    // throws a plain Throwable, not an Exception.
                    Partners.BookEnv.DEV,
                    Partners.BookEnv.CUSTOMER,
                    Partners.BookEnv.INTERNAL -> throw Throwable("No $env environment for Ccm Configuration")
                }
            }

            fun from(env : Partners.TicketEnv): Env {
                return when (env) {
                    Partners.TicketEnv.PROD -> PROD
                    Partners.TicketEnv.PREPROD -> PREPROD
                }
            }
        }
    }

    enum class Customer {
        ILEVIA
    }

    /**
     * value holds the integer code, but writeToParcel stores the ordinal, which equals value only
     * while the entries keep this order.
     */
    enum class TargetType(val value: Int) {
        EXTERNAL_CARD(0),
        SIM_CARD(1);

        companion object {
            fun from(env : Partners.CardTarget): TargetType {
                return when (env) {
                    Partners.CardTarget.EXTERNAL_CARD -> TargetType.EXTERNAL_CARD
                    Partners.CardTarget.SIM_CARD -> TargetType.SIM_CARD
                }
            }
        }
    }

    enum class QueryTimeout(val ms: Long) {
        /**
         * DEBUG resolves to 2 × 60 000 = 120 000 ms and DEFAULT to 600 000 ms.
         */
        DEBUG(TimeUnit.MINUTES.toMillis(2)),
        DEFAULT(TimeUnit.MINUTES.toMillis(10));
    }

    lateinit var env: Env
    lateinit var customer: Customer
    lateinit var cardTarget: TargetType
    lateinit var queryTimeout: QueryTimeout

    init {
        name = Name.CCM
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must match the reads in createFromParcel, and reordering any
        // enum's entries changes what a stored ordinal restores to.
        dest.writeInt(name.ordinal)
        dest.writeInt(env.ordinal)
        dest.writeInt(customer.ordinal)
        dest.writeInt(cardTarget.ordinal)
        dest.writeInt(queryTimeout.ordinal)
    }

    override fun toString(): String {
        return "CcmConfiguration:\nenv: $env\ncustomer: $customer\ncardTarget: $cardTarget\nqueryTimeout: $queryTimeout\n"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Created eagerly with the companion; the private constructor leaves this as the class's
         * only instance.
         */
        private val instance = CcmConfiguration()

        @JvmStatic
        @Synchronized
        fun getInstance(): CcmConfiguration {
            return instance
        }

        @Suppress("PLUGIN_WARNING")
        @JvmField
        val CREATOR: Parcelable.Creator<CcmConfiguration> = object : Parcelable.Creator<CcmConfiguration> {
            // Restores the values into the shared singleton instance
            override fun createFromParcel(source: Parcel): CcmConfiguration = with(instance) {
                // The stored ordinal indexes values(), so an out-of-range int throws
                // ArrayIndexOutOfBoundsException.
                name = Name.values()[source.readInt()]
                env = Env.values()[source.readInt()]
                customer = Customer.values()[source.readInt()]
                cardTarget = TargetType.values()[source.readInt()]
                queryTimeout = QueryTimeout.values()[source.readInt()]
                this
            }

            override fun newArray(size: Int): Array<CcmConfiguration?> = arrayOfNulls(size)
        }
    }
}
