package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class Action {

    /**
     * Toc subtypes set this from their own constructor; Idfm and Maas subtypes take it as a
     * constructor argument.
     */
    abstract val type: Type

    abstract val enabled: Boolean

    @get:StringRes
    abstract val labelRes: Int

    /**
     * True when running the action hands control to something outside the app.
     */
    abstract val willLeaveApp: Boolean

    /**
     * Toc subclasses fix their own Type in the super call, so type is never written to the parcel;
     * only the constructor arguments are stored.
     */
    sealed class Toc(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        override val willLeaveApp: Boolean,
    ) : Action(), WillLeaveApp, Parcelable {

        /**
         * BuyLine carries an operator through brandId and marks it with WithOperator; it always
         * has Type.TERTIARY.
         */
        class BuyLine(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), WithOperator, Parcelable {
            companion object CREATOR : Parcelable.Creator<BuyLine> {
                override fun createFromParcel(parcel: Parcel): BuyLine {
                    // Fields must be read in exactly the order writeToParcel writes them (enabled,
                    // labelRes, brandId, willLeaveApp); Parcel holds no field names, so reordering
                    // either side silently shifts every later value.
                    return BuyLine(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                /**
                 * Required by Parcelable.Creator for typed arrays; the slots start null and are
                 * filled by the caller.
                 */
                override fun newArray(size: Int): Array<BuyLine?> = arrayOfNulls(size)
            }

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Booleans travel as ints: 1 for true, 0 for false; the reader treats any nonzero
                // value as true.
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        /**
         * BuyTicket has no brandId, so its parcel is three ints: enabled, labelRes, willLeaveApp.
         */
        class BuyTicket(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<BuyTicket> {
                override fun createFromParcel(parcel: Parcel): BuyTicket {
                    return BuyTicket(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<BuyTicket?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        /**
         * CallMobility holds a brandId but does not implement WithOperator, unlike BuyLine; code
         * checking for WithOperator will not match it.
         */
        class CallMobility(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<CallMobility> {
                override fun createFromParcel(parcel: Parcel): CallMobility {
                    return CallMobility(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<CallMobility?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        class CallTransportOperator(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<CallTransportOperator> {
                override fun createFromParcel(parcel: Parcel): CallTransportOperator {
                    return CallTransportOperator(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<CallTransportOperator?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        /**
         * CurrentCondition always passes false for willLeaveApp, so that flag is not written to or
         * read from the parcel.
         */
        class CurrentCondition(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Toc(Type.SECONDARY, enabled, labelRes, false), Parcelable {
            companion object CREATOR : Parcelable.Creator<CurrentCondition> {
                override fun createFromParcel(parcel: Parcel): CurrentCondition {
                    return CurrentCondition(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                    )
                }

                override fun newArray(size: Int): Array<CurrentCondition?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            /**
             * Three fields only; adding willLeaveApp here without adding it to createFromParcel
             * would desynchronise the stream.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        /**
         * Like CurrentCondition, MyCondition is SECONDARY and never leaves the app, so its parcel
         * holds only enabled, labelRes and brandId.
         */
        class MyCondition(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Toc(Type.SECONDARY, enabled, labelRes, false), Parcelable {
            companion object CREATOR : Parcelable.Creator<MyCondition> {
                override fun createFromParcel(parcel: Parcel): MyCondition {
                    return MyCondition(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                    )
                }

                override fun newArray(size: Int): Array<MyCondition?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        /**
         * ReportUnsubscription is SECONDARY and has no brandId; compare the Mobility and
         * TransportOperator variants, which add one between labelRes and willLeaveApp.
         */
        class ReportUnsubscription(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.SECONDARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<ReportUnsubscription> {
                override fun createFromParcel(parcel: Parcel): ReportUnsubscription {
                    return ReportUnsubscription(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ReportUnsubscription?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        class ReportUnsubscriptionMobility(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.SECONDARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<ReportUnsubscriptionMobility> {
                override fun createFromParcel(parcel: Parcel): ReportUnsubscriptionMobility {
                    return ReportUnsubscriptionMobility(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ReportUnsubscriptionMobility?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        class ReportUnsubscriptionTransportOperator(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.SECONDARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<ReportUnsubscriptionTransportOperator> {
                override fun createFromParcel(parcel: Parcel): ReportUnsubscriptionTransportOperator {
                    return ReportUnsubscriptionTransportOperator(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ReportUnsubscriptionTransportOperator?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }
    }

    /**
     * The private constructor keeps every Idfm subtype nested in this class, so a when over Action
     * can list them all.
     */
    abstract class Idfm private constructor() : Action() {
        /**
         * Unlike Toc, the type is chosen by the caller and so is written to the parcel as its enum
         * name.
         */
        data class VelibPurchase(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Idfm(), WithOperator, Parcelable {
            /**
             * Always false; it is computed rather than stored, so it is neither part of the parcel
             * nor of equals and hashCode.
             */
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<VelibPurchase> {
                override fun createFromParcel(parcel: Parcel): VelibPurchase {
                    return VelibPurchase(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<VelibPurchase?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The type name comes first, so createFromParcel must read it before the boolean
                // and the label.
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        data class LoginEnterprise(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Idfm(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<LoginEnterprise> {
                override fun createFromParcel(parcel: Parcel): LoginEnterprise {
                    return LoginEnterprise(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<LoginEnterprise?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        data class EnterpriseSupport(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Idfm(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<EnterpriseSupport> {
                override fun createFromParcel(parcel: Parcel): EnterpriseSupport {
                    return EnterpriseSupport(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<EnterpriseSupport?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        /**
         * SelectTicketing has no brandId, so its parcel ends after labelRes.
         */
        data class SelectTicketing(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
        ) : Idfm(), Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<SelectTicketing> {
                override fun createFromParcel(parcel: Parcel): SelectTicketing {
                    return SelectTicketing(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<SelectTicketing?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
            }
        }
    }

    /**
     * Same closed-hierarchy pattern as Idfm: only the nested subtypes can extend Maas.
     */
    abstract class Maas private constructor() : Action() {
        data class ActivateProvider(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<ActivateProvider> {
                override fun createFromParcel(parcel: Parcel): ActivateProvider {
                    // Read order matches writeToParcel: type name, enabled, labelRes, brandId.
                    return ActivateProvider(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ActivateProvider?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }
    }

    /**
     * Constants are persisted by name in Idfm and Maas parcels, so renaming one changes what those
     * parcels contain.
     */
    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }
}
