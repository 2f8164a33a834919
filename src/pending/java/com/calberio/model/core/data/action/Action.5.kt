package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Poi

sealed class Action {

    abstract val type: Type
    abstract val enabled: Boolean
    abstract val labelRes: Int
    abstract val willLeaveApp: Boolean

    enum class Type {PRIMARY, SECONDARY, TERTIARY}

    sealed class Maas : Action()  {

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
             * Fields are written in a fixed order that createFromParcel must read back in exactly
             * the same order; adding, removing or reordering a field here without the matching
             * change in CREATOR shifts every later read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
                // The enum is stored by name, so renaming a Type constant makes Type.valueOf throw
                // on data written before the rename, while reordering the constants is harmless.
                writeString(type.name)
                writeInt(if (enabled) 1 else 0)
                writeInt(labelRes)
                writeString(vehicleId)
                writeString(brandId)
                // The code is written at the value it holds when the object is parcelled, because
                // it is a var and may have changed since construction.
                writeString(code)
                // Nullable parcelables carry an int presence flag first: 0 means null and nothing
                // follows, 1 means the object's own fields follow inline.
                if (poi == null) writeInt(0) else {
                    writeInt(1); poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) writeInt(0) else {
                    writeInt(1); taggingInfo.writeToParcel(parcel, flags)
                }
                writeString(sopId)
                // The presence flag is needed because a plain Int cannot express null; a fallback
                // id of 0 is written as flags 1 then 0, so it stays distinct from an absent value.
                if (paymentMeansFallbackId == null) writeInt(0) else {
                    writeInt(1); writeInt(paymentMeansFallbackId)
                }
                writeInt(if (askUserForSop) 1 else 0)
                writeInt(if (showQuoteBefore) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<UsageWebservice> {
                /**
                 * Reads use !! for type, vehicleId and brandId because writeToParcel always writes
                 * non-null values for them; a null there means the parcel is out of step with this
                 * layout.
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
             * This class has no nested parcelables, so only the trailing vehicleName string can be
             * null; it goes through writeString, which encodes null itself.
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
         * Unlike the other Maas usages, this one does not implement WithOperator and carries no
         * brandId.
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

    }

}
