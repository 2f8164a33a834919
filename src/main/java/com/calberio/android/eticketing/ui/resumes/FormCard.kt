package com.calberio.android.eticketing.ui.resumes

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parcel order is id, scheme, expirationDate, knownDigits; only id must be non-null when read
 * back.
 */
class FormCard(
        val id: String,
        val scheme: String?,
        val expirationDate: String?,
        val knownDigits: String?
) : Parcelable {
    /** Return formated credit card number 'xxxx xxxx xxxx 0101' */
    fun formatCardNumber(context: Context): String {
        val known = knownDigits ?: return ""
        // The \G lookbehind splits after every fourth character, e.g. "1234567890123456" gives
        // "1234", "5678", "9012", "3456"; a leftover shorter group is kept at the end.
        val groups = known.split("(?<=\\G.{4})".toRegex()).dropLastWhile { it.isEmpty() } //split in groups
        // With four digits or fewer there is a single group, so the digits are used unchanged.
        val cardNumberWithSpaces = if (groups.size > 1) groups.joinToString(" ") else known
        return context.getString(R.string.credit_card_number_pattern, cardNumberWithSpaces)
    }

    /**
     * Return formated credit card expiration date
     *
     * Credit cart expiration date can be a timestamp or string.
     * This method handle both cases.
     */
    fun formatExpirationDate(context: Context): String {
        return expirationDate?.let {
            // A value that fails to parse under the configured pattern, or is not a number in
            // timestamp mode, yields an empty string instead of throwing.
            try {
                (if (context.resources.getBoolean(R.bool.credit_card_expiration_date_use_pattern)) {
                    //when date is stored as string, get a date from the string using the configured format
                    SimpleDateFormat(context.resources.getString(R.string.credit_card_expiration_date_pattern), Locale.getDefault()).parse(it)
                } else {
                    //when date is stored as raw timestamp
                    Date(it.toLong())
                }).let {
                    //format date for user display
                    SimpleDateFormat("MM/yy", Locale.getDefault()).format(it)
                }
            } catch (exception: ParseException) {
                ""
            } catch (exception: NumberFormatException) {
                ""
            }
        } ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(scheme)
        parcel.writeString(expirationDate)
        parcel.writeString(knownDigits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormCard> {
        override fun createFromParcel(parcel: Parcel): FormCard {
            return FormCard(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FormCard?> {
            return arrayOfNulls(size)
        }
    }
}
