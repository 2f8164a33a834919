/*
 * Models the user-facing actions an app screen can offer as one sealed Action hierarchy: each
 * action carries a rank (type), an enabled flag, a string resource id for its label, whether
 * performing it leaves the app, and whatever data is needed to carry it out, such as places,
 * operator brandIds, URLs, vehicle or booking ids. Most actions are Parcelable so they can travel
 * in Android parcels. Some write and read their own fields by hand through writeToParcel and a
 * companion named CREATOR, and those two methods must agree field for field and in the same order.
 * Others let the Parcelize plugin generate that code from their primary constructors. In the
 * hand-written layouts, each nullable nested object is preceded by a 1/0 presence int, and brandId
 * falls back to the null declared on Action unless a subclass overrides it.
 */
package com.calberio.model.core.data.action

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.calberio.model.core.data.action.ExecutionType.Browser

/**
 * Root of every action. It is sealed, so an exhaustive `when` over Action must name each direct
 * subclass or nested group, and adding a new direct subclass makes such expressions fail to
 * compile until they handle it. Subclasses must supply type, enabled, labelRes and willLeaveApp;
 * brandId is optional.
 */
sealed class Action {

    /**
     * Rank of the action. Hand-written parcels store it by enum name and read it back with
     * Type.valueOf, which throws for any string that is not one of the constants.
     */
    abstract val type: Type

    /**
     * Hand-written parcels store this as the int 1 or 0, and readers treat any nonzero int as
     * true.
     */
    abstract val enabled: Boolean

    /**
     * Android string resource id for the label, parcelled as a plain int.
     */
    abstract val labelRes: Int

    /**
     * Most subclasses fix this as a constant, either through a getter or through a body field, so
     * it is never parcelled for them. The Toc family is the exception: there it comes from the
     * constructor and, for most Toc subclasses, is written into the parcel.
     */
    abstract val willLeaveApp: Boolean

    /**
     * The hand-written parcels rely only on the constant names, not their order, so reordering
     * these constants keeps those parcels readable, while renaming a constant does not.
     */
    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }

    /**
     * Empty companion, so that extension functions and properties can be declared on
     * Action.Companion.
     */
    companion object {}

    /**
     * Sealed group of core actions. The first four detail views write their own parcels; every
     * later Core subclass uses Parcelize.
     */
    sealed class Core : Action() {
        /**
         * Detail view of a car station. The parcel holds type name, enabled, labelRes, placeId,
         * brandId, a poi flag and body, date, and a taggingInfo flag and body, in that order.
         */
        data class CarStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val date: String?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {
            /**
             * A getter with no backing field, so it takes no part in equals, hashCode or the
             * parcel, and always returns false.
             */
            override val willLeaveApp
                get() = false

            /**
             * Returns 0 because the parcel written below contains no file descriptors.
             */
            override fun describeContents() = 0

            /**
             * The write order below is the wire format. createFromParcel reads the same fields in
             * exactly this order, so a field added, removed or moved here must be changed there
             * too.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                // Writes 1 followed by the poi's own fields, or just 0 when there is no poi.
                // `?.let` yields Unit for a present poi, so the `?: run` branch runs only for
                // null. If the block's last expression could ever be null, both flags would be
                // written and every later read would go out of step.
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                // writeString accepts null and readString returns it, so date needs no presence
                // flag.
                dest.writeString(date)
                // Uses the same 1/0 presence flag as poi. The TaggingInfo body comes last in this
                // layout.
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            /**
             * Naming the companion CREATOR gives the JVM class the static CREATOR field that
             * Android looks up to rebuild a Parcelable.
             */
            companion object CREATOR : Parcelable.Creator<CarStationDetailedView> {
                /**
                 * Kotlin evaluates named arguments in the order they are written, so this argument
                 * list is the read order and must mirror writeToParcel. The `!!` reads throw when
                 * the parcel holds null for type, placeId or brandId.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    CarStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            // A 0 flag means the writer stored no Poi body, so nothing more is
                            // read for it. Any other value makes Poi.CREATOR consume the Poi
                            // fields before date is read.
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        date = parcel.readString(),
                        taggingInfo = parcel.readInt().let {
                            // Same presence check as for poi. TaggingInfo.CREATOR reads the body
                            // only when the flag is nonzero.
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                /**
                 * Returns an array of the requested size filled with nulls, as Parcelable.Creator
                 * expects.
                 */
                override fun newArray(size: Int) = arrayOfNulls<CarStationDetailedView>(size)
            }
        }

        /**
         * Detail view of a bike station. Its layout matches the car station view without the date
         * string.
         */
        data class BikeStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {

            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            /**
             * The order is type, enabled, labelRes, placeId, brandId, poi flag and body, then
             * taggingInfo flag and body; createFromParcel below follows it.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                // With no date field, taggingInfo's flag comes right after the poi data. A reader
                // built for the car layout would therefore misread this parcel.
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            /**
             * Reads the fields back in the order of writeToParcel above. The `!!` reads throw on a
             * null type, placeId or brandId.
             */
            companion object CREATOR : Parcelable.Creator<BikeStationDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    BikeStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        taggingInfo = parcel.readInt().let {
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<BikeStationDetailedView>(size)
            }
        }

        /**
         * Same parcel layout and fields as CarStationDetailedView, but a distinct class, so values
         * of the two types never compare equal.
         */
        data class CarSharingStationMapDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val date: String?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {

            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                dest.writeString(date)
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<CarSharingStationMapDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    CarSharingStationMapDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            // `it != 0` here and `it == 0` in the sibling classes pick the same
                            // branch for every flag value.
                            if (it != 0) Poi.CREATOR.createFromParcel(parcel)
                            else null
                        },
                        date = parcel.readString(),
                        taggingInfo = parcel.readInt().let {
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<CarSharingStationMapDetailedView>(size)
            }
        }

        /**
         * Detail view of a charging station. It has no brandId or taggingInfo, so brandId stays
         * the null declared on Action.
         */
        data class ChargingStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                val poi: Poi?,
                val date: String?
        ) : Core(), Parcelable {
            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            /**
             * The companion is declared before writeToParcel, which is allowed. Its reads must
             * still follow the write order further down: type, enabled, labelRes, placeId, poi
             * flag and body, date.
             */
            companion object CREATOR : Parcelable.Creator<ChargingStationDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    ChargingStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        date = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ChargingStationDetailedView>(size)
            }

            /**
             * Writes the layout that CREATOR above reads. date goes last and may be null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                dest.writeString(date)
            }
        }


        /** Plans a journey to the place. */
        @Parcelize
        data class GoToLocation(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val poi: Poi,
            val taggingInfo: TaggingInfo? = null
        ) : Core(), Parcelable {
            /**
             * Parcelize writes only primary-constructor properties. This getter has no backing
             * field and constantly returns false, so nothing is lost.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Plans a journey from the place. */
        @Parcelize
        data class GoFromLocation(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val poi: Poi,
            val taggingInfo: TaggingInfo? = null
        ) : Core(), Parcelable {
            /**
             * Journey from the poi. Its fields and parcel layout mirror GoToLocation.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Calls the mobility service operator on the phone. */
        @Parcelize
        data class ContactMsp(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val phone: String?,
            override val brandId: String?
        ) : Core(), Parcelable, WithOperator {
            /**
             * True, unlike the other Core views. The phone may be null, and this class does not
             * check it.
             */
            override val willLeaveApp: Boolean
                get() = true
        }

        /** Shows the timetables of the stop area. */
        @Parcelize
        data class OpenTimeSheets(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val stopArea: Place.StopArea.StopAreaAction
        ) : Core(), Parcelable {
            /**
             * The stop area object is a constructor property, so Parcelize writes it along with
             * the three base fields.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Shows the next departures. */
        @Parcelize
        data class SelectSchedules(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int
        ) : Core(), Parcelable {
            /**
             * Carries only the three base fields, so the departures it shows come from the context
             * that handles it.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Same as the other detail views, for a kick scooter station. */
        @Parcelize
        data class KickScooterStationDetailedView(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val placeId: String,
            override val brandId: String,
            val poi: Poi?,
            val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {
            /**
             * Unlike the other station detail views, this one is generated by Parcelize, so its
             * parcel layout comes from the plugin rather than from the hand-written order used
             * above.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Opens the page inside the app. */
        @Parcelize
        data class WebViewDisplay(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val uri: String
        ) : Core(), Parcelable {
            /**
             * Keeps the user inside the app, so it reports false, while WebExternalDisplay reports
             * true.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Opens a link that the app itself handles. */
        @Parcelize
        data class Deeplink(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val uri: String
        ) : Core(), Parcelable {
            /**
             * uri is carried as an unparsed String, and nothing here checks its form.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Opens the page in the browser. */
        @Parcelize
        data class WebExternalDisplay(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val uri: String,
            val taggingInfo: TaggingInfo?,
            override val brandId: String?
        ) : Core(), Parcelable, WithOperator {
            /**
             * True because the page opens outside the app. taggingInfo and brandId may both be
             * null.
             */
            override val willLeaveApp: Boolean
                get() = true
        }

        /** Opens a navigation app from the start to the end place. */
        @Parcelize
        data class OpenMapNavigation(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val startPoi: Poi?,
            val endPoi: Poi?
        ) : Core(), Parcelable {
            /**
             * Both ends are nullable, and nothing here requires either one to be set.
             */
            override val willLeaveApp: Boolean
                get() = true
        }

        /** Shows an information dialog. */
        @Parcelize
        data class OpenDialogAction(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val popup: Popup
        ) : Core(), Parcelable {
            /**
             * The popup is a constructor property, so Parcelize parcels it together with the base
             * fields.
             */
            override val willLeaveApp: Boolean
                get() = false
        }
    }

    /**
     * Sealed base whose constructor stores all four base values. Each subclass redeclares them as
     * its own constructor properties and passes the same values up, so both copies agree.
     * Subclasses are plain classes, not data classes, so equality is reference identity and
     * hashCode is the default one.
     */
    sealed class Toc(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        override val willLeaveApp: Boolean,
    ) : Action(), WillLeaveApp, Parcelable {

        /**
         * type is fixed to TERTIARY and is not written to the parcel; the constructor supplies it
         * again on read. The parcel holds enabled, labelRes, brandId and willLeaveApp, in that
         * order.
         */
        class BuyLine(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), WithOperator, Parcelable {
            /**
             * The CREATOR companion, which Android finds by that name to rebuild the object.
             */
            companion object CREATOR : Parcelable.Creator<BuyLine> {
                /**
                 * A null brandId in the parcel becomes an empty string instead of throwing,
                 * because brandId is non-null here.
                 */
                override fun createFromParcel(parcel: Parcel): BuyLine {
                    return BuyLine(
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString() ?: "",
                        willLeaveApp = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<BuyLine?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            /**
             * Writes the order that createFromParcel above reads.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeInt(if (willLeaveApp) 1 else 0)
            }
        }

        /**
         * No brandId, so the parcel holds three ints: enabled, labelRes, willLeaveApp. brandId
         * stays the null declared on Action.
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
         * Overrides Action.brandId directly through its constructor without implementing
         * WithOperator. Its parcel layout matches BuyLine's.
         */
        class CallMobility(
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            override val willLeaveApp: Boolean,
        ) : Toc(Type.TERTIARY, enabled, labelRes, willLeaveApp), Parcelable {
            companion object CREATOR : Parcelable.Creator<CallMobility> {
                override fun createFromParcel(parcel: Parcel): CallMobility {
                    // A missing brandId string is read back as empty, as in BuyLine.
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

        /**
         * Same four-field layout as BuyLine: enabled, labelRes, brandId, willLeaveApp.
         */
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
         * SECONDARY and never leaving the app. willLeaveApp is hard-coded false, so the parcel
         * carries only enabled, labelRes and brandId.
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
             * The layout has three fields and no willLeaveApp, so a reader expecting the
             * four-field Toc layout would fail on this parcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        /**
         * Same fixed SECONDARY rank, false willLeaveApp and three-field layout as
         * CurrentCondition.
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
         * SECONDARY with a caller-chosen willLeaveApp. The parcel holds enabled, labelRes and
         * willLeaveApp, with no brandId.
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

        /**
         * SECONDARY with brandId. The parcel holds enabled, labelRes, brandId and willLeaveApp.
         */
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

        /**
         * Same four-field layout as ReportUnsubscriptionMobility, including the empty-string
         * fallback for a null brandId.
         */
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
     * Abstract rather than sealed. Its private constructor is visible only inside Idfm's own body,
     * so only classes nested here can extend it.
     */
    abstract class Idfm private constructor() : Action() {
        /**
         * Hand-written parcel holding type name, enabled, labelRes and brandId. Because it is a
         * data class, equality also compares those four values.
         */
        data class VelibPurchase(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
        ) : Idfm(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            companion object CREATOR : Parcelable.Creator<VelibPurchase> {
                /**
                 * brandId is read with `!!`, so a parcel holding a null brandId throws here
                 * instead of falling back as the Toc classes do.
                 */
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
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
            }
        }

        /**
         * Same four-field layout and never-leaving-app rule as VelibPurchase.
         */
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

        /**
         * Same four-field layout as VelibPurchase.
         */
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
         * No brandId, so only type name, enabled and labelRes are parcelled.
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
     * Suppresses the lint check that wants a CREATOR on this abstract base. Each concrete
     * WebService subclass is a Parcelize data class that gets its own generated creator.
     */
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
         * A body field initialised to true. Parcelize does not write it, and each new instance,
         * including one rebuilt from a parcel, sets it to true again.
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
        /**
         * Same constant true as SystemWebService, restored the same way after unparcelling.
         */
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
        /**
         * Unlike its two siblings, enabled has no default here, so every caller must pass it.
         */
        override val willLeaveApp: Boolean = true
    }

    /**
     * PRIMARY by default. It carries only a message plus the base fields.
     */
    @Parcelize
    data class ServiceStatus(
        val message: String,
        override val type: Type = Type.PRIMARY,
        override val enabled: Boolean = true,
        override val labelRes: Int
    ) : Action(), Parcelable {
        /**
         * Always null. The annotation keeps Parcelize from treating this body property as state to
         * parcel, and a rebuilt instance gets null again.
         */
        @IgnoredOnParcel
        override val brandId: String? = null
        override val willLeaveApp: Boolean = false
    }

    /**
     * Only seatmapsUrl, labelRes and brandId are constructor properties, so only those are
     * parcelled and compared by equals.
     */
    @Parcelize
    data class PffDetails(
        val seatmapsUrl: String,
        override val labelRes: Int,
        override val brandId: String? = null
    ) : Action(), Parcelable {
        /**
         * These three body constants are excluded from equals, hashCode and the parcel, but every
         * instance gets the same values anyway.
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
        /**
         * True, as for the other web service actions with a fixed URL.
         */
        override val willLeaveApp: Boolean = true
    }

    /**
     * The type defaults to SECONDARY here, while most sibling web service actions default to
     * TERTIARY or PRIMARY. brandId is required.
     */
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

    /**
     * hasMandatoryPaymentTime has no default, so every caller must choose it. The predicate is
     * optional and is parcelled whole through its own Parcelize code.
     */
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
         * Fixed PRIMARY and enabled. These body constants are not parcelled or compared, and only
         * labelRes and quoteId identify the action.
         */
        override val type: Type = Type.PRIMARY
        override val enabled: Boolean = true
        override val willLeaveApp: Boolean = true
        /**
         * Always null, so nothing needs parcelling; the annotation keeps Parcelize from treating
         * this field as state.
         */
        @IgnoredOnParcel
        override val brandId: String? = null
    }

    /**
     * brandId comes first in the constructor, so positional callers pass it before type.
     */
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
     * declineMessage is null by default. The URL, brandId and labelRes are the only required
     * arguments.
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

    /**
     * False, although the class also carries a URL. Its labelRes comes with a DefaultLabelRes
     * interface that the sibling classes do not implement.
     */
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
        /**
         * True, like the other MaasExternalLink actions. brandId is required here, while
         * MaasTimeAuthorizations allows null.
         */
        override val willLeaveApp: Boolean = true
    }

    /**
     * brandId may be null, and the class does not implement WithOperator, unlike MaasSubscription.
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
     * Default for actions that do not take a brandId. Subclasses that do take one override it with
     * a constructor property, which replaces this getter.
     */
    open val brandId: String? = null

    /**
     * Actions on a mobility service operator.
     */
    sealed class Maas : Action() {

        /**
         * Hand-written parcel holding type name, enabled, labelRes and brandId. A null brandId
         * throws on read because of `!!`.
         */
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

        /**
         * Booking action for a car sharing vehicle
         *
         * @param type of action, this can be primary, secondary or even tertiary
         * @param enabled indicate if the action is enabled or disabled
         * @param labelRes text to display
         * @param brandId ID of the brand to select for booking
         * @param vehicleId ID of the vehicle to book
         * @param stationId ID of the station to use
         * @param poi Place of interest
         * @param taggingInfo tagging information
         * @param engineType engine type of the vehicle
         * @param quoteId ID of the quoted price
         */
        class BookThisCar(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val vehicleId: String,
            val stationId: String?,
            val poi: Poi? = null,
            val taggingInfo: TaggingInfo? = null,
            val engineType: String? = null,
            val quoteId: String? = null,
            var startDate: Date? = null,
            var endDate: Date? = null,
            var sopId: String? = null,
            var paymentMeansFallbackId: Int? = null,
            val vehicleName: String? = null,
            val vehiclePrice: Int? = null
        ) : Maas(), WithOperator, Parcelable {

            /**
             * Returns 0 because the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Hand-written value equality over all sixteen constructor properties, including the
             * mutable startDate, endDate, sopId and paymentMeansFallbackId. Changing any of them
             * changes the result.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BookThisCar) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (brandId != other.brandId) return false
                if (vehicleId != other.vehicleId) return false
                if (stationId != other.stationId) return false
                if (poi != other.poi) return false
                if (taggingInfo != other.taggingInfo) return false
                if (engineType != other.engineType) return false
                if (quoteId != other.quoteId) return false
                if (startDate != other.startDate) return false
                if (endDate != other.endDate) return false
                if (sopId != other.sopId) return false
                if (paymentMeansFallbackId != other.paymentMeansFallbackId) return false
                if (vehicleName != other.vehicleName) return false
                if (vehiclePrice != other.vehiclePrice) return false

                return true
            }

            /**
             * Uses the usual multiply-by-31 fold over the same fields equals compares, with
             * enabled counting as 1 or 0 and a null field counting as 0. Int overflow wraps
             * silently. Mutating a var field changes this hash, so an instance must not be changed
             * while it is a set element or a map key.
             */
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + brandId.hashCode()
                result = 31 * result + vehicleId.hashCode()
                result = 31 * result + (stationId?.hashCode() ?: 0)
                result = 31 * result + (poi?.hashCode() ?: 0)
                result = 31 * result + (taggingInfo?.hashCode() ?: 0)
                result = 31 * result + (engineType?.hashCode() ?: 0)
                result = 31 * result + (quoteId?.hashCode() ?: 0)
                result = 31 * result + (startDate?.hashCode() ?: 0)
                result = 31 * result + (endDate?.hashCode() ?: 0)
                result = 31 * result + (sopId?.hashCode() ?: 0)
                result = 31 * result + (paymentMeansFallbackId?.hashCode() ?: 0)
                result = 31 * result + (vehicleName?.hashCode() ?: 0)
                result = 31 * result + (vehiclePrice?.hashCode() ?: 0)
                return result
            }

            /**
             * Lists every constructor property the way a data class would, including poi and
             * taggingInfo through their own toString.
             */
            override fun toString(): String {
                return "BookThisCar(type=$type, enabled=$enabled, labelRes=$labelRes, brandId=$brandId, vehicleId=$vehicleId, stationId=$stationId, poi=$poi, taggingInfo=$taggingInfo, engineType=$engineType, quoteId=$quoteId, startDate=$startDate, endDate=$endDate, sopId=$sopId, paymentMeansFallbackId=$paymentMeansFallbackId, vehicleName=$vehicleName, vehiclePrice=$vehiclePrice)"
            }

            override val willLeaveApp: Boolean
                get() = false

            /**
             * The wire order is type, enabled, labelRes, brandId, vehicleId, stationId, poi flag
             * and body, taggingInfo flag and body, engineType, quoteId, startDate, endDate, sopId,
             * paymentMeansFallbackId flag and int, vehicleName, vehiclePrice flag and int.
             * createFromParcel must match it exactly.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(vehicleId)
                parcel.writeString(stationId)
                // Smart cast works here because poi is a val. A 0 means no Poi body follows.
                if (poi == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    taggingInfo.writeToParcel(parcel, flags)
                }
                parcel.writeString(engineType)
                parcel.writeString(quoteId)
                // Dates go through Java serialization, and a null Date round-trips as null. The
                // reader casts the result back with `as Date?`.
                parcel.writeSerializable(startDate)
                parcel.writeSerializable(endDate)
                parcel.writeString(sopId)
                // An Int? has no native nullable parcel form, so a 1/0 flag comes first and the
                // value is written only after a 1.
                if (paymentMeansFallbackId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // paymentMeansFallbackId is a var, so the compiler cannot smart-cast it after
                    // the null check and the `!!` is required.
                    parcel.writeInt(paymentMeansFallbackId!!)
                }
                parcel.writeString(vehicleName)
                // vehiclePrice is a val, so the null check above smart-casts it and no `!!` is
                // needed.
                if (vehiclePrice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(vehiclePrice)
                }
            }

            companion object CREATOR : Parcelable.Creator<BookThisCar> {
                /**
                 * Reads the fields in writeToParcel's order. Each `if (parcel.readInt() != 0)`
                 * consumes the flag before deciding whether to read the value, so a 0 flag reads
                 * nothing more for that field. For example, flag 1 then 42 gives
                 * paymentMeansFallbackId = 42.
                 */
                override fun createFromParcel(parcel: Parcel): BookThisCar {
                    return BookThisCar(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                        vehicleId = parcel.readString()!!,
                        stationId = parcel.readString(),
                        poi = if (parcel.readInt() != 0) Poi.CREATOR.createFromParcel(parcel) else null,
                        taggingInfo = if (parcel.readInt() != 0) TaggingInfo.CREATOR.createFromParcel(parcel) else null,
                        engineType = parcel.readString(),
                        quoteId = parcel.readString(),
                        startDate = parcel.readSerializable() as Date?,
                        endDate = parcel.readSerializable() as Date?,
                        sopId = parcel.readString(),
                        paymentMeansFallbackId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        vehicleName = parcel.readString(),
                        vehiclePrice = if (parcel.readInt() != 0) parcel.readInt() else null,
                    )
                }

                override fun newArray(size: Int): Array<BookThisCar?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Hand-written value class with a five-field parcel: type name, enabled, labelRes,
         * brandId, bookingId.
         */
        class CancelBooking(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,
        ) : Maas(), WithOperator, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Compares all five constructor properties, as a data class would.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CancelBooking) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (brandId != other.brandId) return false
                if (bookingId != other.bookingId) return false

                return true
            }

            /**
             * For example, if the type step gives 2 and enabled is true, the result becomes 31*2+1
             * = 63; with labelRes 5 it becomes 31*63+5 = 1958, and brandId and bookingId are
             * folded in the same way.
             */
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + brandId.hashCode()
                result = 31 * result + bookingId.hashCode()
                return result
            }

            override fun toString(): String {
                return "CancelBooking(type=$type, enabled=$enabled, labelRes=$labelRes, brandId=$brandId, bookingId=$bookingId)"
            }

            override val willLeaveApp: Boolean
                get() = false

            /**
             * Writes the order that CREATOR reads below. Both brandId and bookingId must be
             * non-null on read because of `!!`.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(bookingId)
            }

            companion object CREATOR : Parcelable.Creator<CancelBooking> {
                override fun createFromParcel(parcel: Parcel): CancelBooking {
                    return CancelBooking(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                        bookingId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<CancelBooking?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * No brandId, so the Action default of null applies. poi and taggingInfo are both optional
         * and each travels behind a presence flag.
         */
        class CarSharingForm(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val poi: Poi?,
            val taggingInfo: TaggingInfo?,
        ) : Maas(), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CarSharingForm) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (poi != other.poi) return false
                if (taggingInfo != other.taggingInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + (poi?.hashCode() ?: 0)
                result = 31 * result + (taggingInfo?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CarSharingForm(type=$type, enabled=$enabled, labelRes=$labelRes, poi=$poi, taggingInfo=$taggingInfo)"
            }

            override val willLeaveApp: Boolean
                get() = false

            /**
             * The layout is type name, enabled, labelRes, poi flag and body, then taggingInfo flag
             * and body.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                if (poi == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    taggingInfo.writeToParcel(parcel, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<CarSharingForm> {
                override fun createFromParcel(parcel: Parcel): CarSharingForm {
                    return CarSharingForm(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        poi = if (parcel.readInt() != 0) Poi.CREATOR.createFromParcel(parcel) else null,
                        taggingInfo = if (parcel.readInt() != 0) TaggingInfo.CREATOR.createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<CarSharingForm?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Neither Parcelable nor given a brandId, so it cannot be put into a parcel as a
         * Parcelable the way its siblings can.
         */
        data class DisplayBookings(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
        ) : Maas() {
            override val willLeaveApp: Boolean = false
        }

        @Parcelize
        data class MspDetails(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String
        ) : Maas(), WithOperator, Parcelable {
            /**
             * A body field, so it is not parcelled; rebuilt instances set it to false again.
             */
            override val willLeaveApp: Boolean = false
        }

        @Parcelize
        data class MspServiceManagement(
            override val brandId: String?,
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int
        ) : Maas(), WithOperator, Parcelable {
            /**
             * Unlike MspDetails, brandId may be null here.
             */
            override val willLeaveApp: Boolean = false
        }

        /**
         * quoteId and the search parameters are required. Parcelize writes the nested
         * SearchParameters through its own generated code.
         */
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
             * Every field is nullable with a null default, so an empty SearchParameters() is a
             * valid value.
             */
            @Parcelize
            data class SearchParameters(
                val from: Location? = null,
                val radius: Int? = null,
                val startDate: String? = null,
                val to: Location? = null,
            ) : Parcelable {

                /**
                 * The coordinates are nullable Doubles; nothing here requires latitude and
                 * longitude to be set together.
                 */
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
            /**
             * Carries only the scanned code string plus the base fields.
             */
            override val willLeaveApp: Boolean = false
        }

        /**
         * Data class with hand-written parcelling. code is a var and is part of equals and
         * hashCode, so assigning it changes both. By default askUserForSop is true and
         * showQuoteBefore is false.
         */
        data class UsageWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val vehicleId: String,
            override val brandId: String,
            var code: String? = null,
            val poi: Poi? = null,
            val taggingInfo: TaggingInfo? = null,
            val sopId: String? = null,
            val paymentMeansFallbackId: Int? = null,
            val askUserForSop: Boolean = true,
            val showQuoteBefore: Boolean = false,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents() = 0

            /**
             * Inside parcel.run the bare write calls go to the Parcel, while type, poi and the
             * other names resolve to this action's properties. The wire order is type, enabled,
             * labelRes, vehicleId, brandId, code, poi flag and body, taggingInfo flag and body,
             * sopId, fallback flag and int, and then the two boolean ints.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(vehicleId)
                writeString(brandId)
                writeString(code)
                // A 0 means no Poi follows; otherwise 1 and the Poi's own fields are written.
                if (poi == null) writeInt(0) else {
                    writeInt(1); poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) writeInt(0) else {
                    writeInt(1); taggingInfo.writeToParcel(parcel, flags)
                }
                writeString(sopId)
                if (paymentMeansFallbackId == null) writeInt(0) else {
                    // Smart cast works here because paymentMeansFallbackId is a val in this class.
                    writeInt(1); writeInt(paymentMeansFallbackId)
                }
                // The two booleans are written last, so they must also be read last.
                writeInt(if (askUserForSop) 1 else 0)
                writeInt(if (showQuoteBefore) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<UsageWebservice> {
                /**
                 * Reads in writeToParcel's order. vehicleId and brandId must be non-null because
                 * of `!!`, while code and sopId may come back null.
                 */
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    UsageWebservice(
                        type = Type.valueOf(readString()!!),
                        enabled = readInt() != 0,
                        labelRes = readInt(),
                        vehicleId = readString()!!,
                        brandId = readString()!!,
                        code = readString(),
                        poi = if (readInt() == 0) null else Poi.CREATOR.createFromParcel(parcel),
                        taggingInfo = if (readInt() == 0) null else TaggingInfo.CREATOR.createFromParcel(parcel),
                        sopId = readString(),
                        paymentMeansFallbackId = if (readInt() == 0) null else readInt(),
                        askUserForSop = readInt() != 0,
                        showQuoteBefore = readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<UsageWebservice?> = arrayOfNulls(size)
            }
        }

        /**
         * The parcel holds type name, enabled, labelRes, brandId, askUserForSop as an int, and the
         * optional vehicleName string.
         */
        data class UsageWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val askUserForSop: Boolean,
            val vehicleName: String? = null,
        ) : Maas(), WithOperator, Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents() = 0

            /**
             * writeString handles a null vehicleName, so no presence flag is needed.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(brandId)
                writeInt(if (askUserForSop) 1 else 0)
                writeString(vehicleName)
            }

            companion object CREATOR : Parcelable.Creator<UsageWithCodeWebservice> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    UsageWithCodeWebservice(
                        type = Type.valueOf(readString()!!),
                        enabled = readInt() != 0,
                        labelRes = readInt(),
                        brandId = readString()!!,
                        askUserForSop = readInt() != 0,
                        vehicleName = readString(),
                    )
                }

                override fun newArray(size: Int): Array<UsageWithCodeWebservice?> = arrayOfNulls(size)
            }
        }

        /**
         * Has no brandId, so the Action default of null applies. Both optional objects travel
         * behind presence flags.
         */
        data class UsageWithQrCode constructor(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val poi: Poi? = null,
            val taggingInfo: TaggingInfo? = null
        ) : Maas(), Parcelable {
            override val willLeaveApp: Boolean
                get() = false

            override fun describeContents() = 0

            /**
             * The layout is type name, enabled, labelRes, poi flag and body, then taggingInfo flag
             * and body.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                if (poi == null) writeInt(0) else {
                    writeInt(1); poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) writeInt(0) else {
                    writeInt(1); taggingInfo.writeToParcel(parcel, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<UsageWithQrCode> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    // The two presence checks are written in opposite forms but are equivalent: 0
                    // means absent and any other value means a body follows.
                    UsageWithQrCode(
                        type = Type.valueOf(readString()!!),
                        enabled = readInt() != 0,
                        labelRes = readInt(),
                        poi = if (readInt() == 0) null else Poi.CREATOR.createFromParcel(parcel),
                        taggingInfo = if (readInt() != 0) TaggingInfo.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<UsageWithQrCode?> = arrayOfNulls(size)
            }
        }


        /** Ends the rental of the vehicle through the operator's web service. */
        @Parcelize
        data class ReturnWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val id: String,
            override val brandId: String,
            var code: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * code is a var constructor property, so Parcelize writes it and equals and hashCode
             * include it; assigning it changes the action's value.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Ends the rental with a code the user enters. */
        @Parcelize
        data class ReturnWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String
        ) : Maas(), WithOperator, Parcelable {
            /**
             * Takes no vehicle id, unlike ReturnWebservice.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Locks the vehicle through the operator's web service. */
        @Parcelize
        data class LockWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val id: String,
            override val brandId: String,
            var code: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * Same fields and mutable code as ReturnWebservice.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Locks the vehicle with a code the user enters. */
        @Parcelize
        data class LockWithCodeWebservice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val vehicleName: String?
        ) : Maas(), WithOperator, Parcelable {
            /**
             * vehicleName is nullable but has no default, so callers must pass it explicitly.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Opens the ride-hailing booking form. */
        @Parcelize
        data class RideHailingForm(
            override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi?,
            val to: Poi?,
            val date: String?,
            override val brandId: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * All three trip fields are nullable and brandId defaults to null, so the form may
             * open empty.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Opens the ride-sharing search form. */
        @Parcelize
        data class RideSharingForm(
            override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
            val from: Poi?,
            val to: Poi?,
            val date: String?,
            override val brandId: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * Same fields and defaults as RideHailingForm, but a separate type.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Asks the user for the pick-up and drop-off addresses of a ride. */
        @Parcelize
        data class SpecifyRidehailingAddress(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String?,
            val startPoi: Poi?,
            val endPoi: Poi?,
            val date: String?
        ) : Maas(), WithOperator, Parcelable {
            /**
             * The dates travel as plain strings; nothing here parses or checks them.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Downloads the invoice of a booking. */
        @Parcelize
        data class DownloadInvoice(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val id: String
        ) : Maas(), WithOperator, Parcelable {
            /**
             * id is required and non-null, and together with brandId it identifies what is
             * downloaded.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Links the user's account at the operator. */
        @Parcelize
        data class LinkProvider(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val authScheme: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * authScheme is optional and defaults to null.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Unlinks the user's account at the operator. */
        @Parcelize
        data class UnlinkProvider(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            override val brandId: String,
            val taggingInfo: TaggingInfo?,
            val description: String? = null
        ) : Maas(), WithOperator, Parcelable {
            /**
             * description is optional and defaults to null; taggingInfo is nullable but must be
             * passed.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Searches a transport on demand from poi to destinationPoi. */
        @Parcelize
        data class TodSearch(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val parentId: String?,
            val poi: Poi?,
            val destinationPoi: Poi?
        ) : Maas(), Parcelable {
            /**
             * parentId and both places are nullable, so a search may start without a known origin
             * or destination.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Searches the return trip of a transport on demand. */
        @Parcelize
        data class TodSearchReturn(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val parentId: String?,
            val poi: Poi?,
            val destinationPoi: Poi?
        ) : Maas(), Parcelable {
            /**
             * Same fields as TodSearch but a distinct type, so a `when` can tell outward and
             * return searches apart.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Edits a transport on demand booking. */
        @Parcelize
        data class TodBookingEditAction(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val id: String,
            val parentId: String?,
            val poi: Poi?,
            val destinationPoi: Poi?
        ) : Maas(), Parcelable {
            /**
             * Adds the required booking id to the TodSearch fields.
             */
            override val willLeaveApp: Boolean
                get() = false
        }
    }

    /**
     * Actions on a ride-sharing trip.
     */
    sealed class RideSharing : Action() {

        /** Shows the ride-sharing ad between the two places. */
        @Parcelize
        data class ShowTrip(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val placeFromId: String,
            val placeToId: String,
            val ridesharingAdId: String
        ) : RideSharing(), Parcelable {
            /**
             * All three ids are required, non-null strings.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Books a seat on the ride-sharing ad between the two places. */
        @Parcelize
        data class BookTrip(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val placeFromId: String,
            val placeToId: String,
            val ridesharingAdId: String
        ) : RideSharing(), Parcelable {
            /**
             * Same fields as ShowTrip; only the type tells the two apart.
             */
            override val willLeaveApp: Boolean
                get() = false
        }

        /** Creates a ride-sharing trip from the place. */
        @Parcelize
        data class CreateTrip(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val parentId: String,
            val poi: Poi
        ) : RideSharing(), Parcelable {
            /**
             * Unlike the other place-based actions, both parentId and poi are non-null here.
             */
            override val willLeaveApp: Boolean
                get() = false
        }
    }

    /**
     * Actions that open the ticket shop.
     */
    sealed class Ticketing : Action() {

        /**
         * Declared once for the whole group, so none of the Ticketing subclasses can leave the app
         * unless they override it.
         */
        override val willLeaveApp: Boolean
            get() = false

        /** Opens the shop with every ticket. */
        @Parcelize
        data class BuyTicket(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int
        ) : Ticketing(), Parcelable

        /** Opens the shop on the tickets whose filterKey value is one of filterValues. */
        @Parcelize
        data class BuyTicketWithFilter(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val filterKey: String,
            val filterValues: List<String>
        ) : Ticketing(), Parcelable

        /** Opens the shop on the ticket from departure to arrival in one sub-network. */
        @Parcelize
        data class BuyTicketOD(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val subNetworkIdFilterKey: String,
            val subNetworkId: String,
            val departureId: String,
            val departureName: String,
            val arrivalId: String,
            val arrivalName: String
        ) : Ticketing(), Parcelable

        /** Opens the shop on several origin/destination tickets. */
        @Parcelize
        data class BuyTickets(
            override val type: Type,
            override val enabled: Boolean,
            override val labelRes: Int,
            val ods: List<OD>,
            val invalidProductNetworkIds: List<String>
        ) : Ticketing(), Parcelable {
            /**
             * One origin/destination pair within a sub-network. It is Parcelable so that Parcelize
             * can write the enclosing ods list element by element.
             */
            @Parcelize
            data class OD(
                val subNetworkId: String,
                val departureId: String,
                val departureName: String,
                val arrivalId: String,
                val arrivalName: String
            ) : Parcelable
        }
    }

    /**
     * Actions of the professional mobility account: expenses and the bike allowance.
     */
    sealed class MaasPro : Action() {

        /** Declares an expense at one of the possible partners. */
        data class AddExpense(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val possiblePartners: List<AppNetwork.Partner>
        ) : MaasPro() {
            /**
             * Not Parcelable, like every MaasPro action. The partner list is kept as given, with
             * no check for an empty list.
             */
            override val willLeaveApp: Boolean = false
        }

        /** Changes the bike allowance. */
        data class ModifyBikeAllowance(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int
        ) : MaasPro() {
            /**
             * Carries only the three base fields.
             */
            override val willLeaveApp: Boolean = false
        }

        /** Shows the history of the bike allowance. */
        data class ShowBikeAllowanceHistory(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int
        ) : MaasPro() {
            /**
             * Carries only the three base fields and, like its siblings, never leaves the app.
             */
            override val willLeaveApp: Boolean = false
        }
    }
}

/**
 * Optional part of GetPassWebService. Parcelize writes all three constructor fields, so
 * PaymentProperty must be a type the plugin can parcel.
 */
@Parcelize
data class PaymentFinishedPredicateMandatory(
    val delay: Long,
    val paymentProperty: PaymentProperty,
    val paymentPropertyValue: String
) : Parcelable
