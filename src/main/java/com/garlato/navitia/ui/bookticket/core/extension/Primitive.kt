package com.garlato.navitia.ui.bookticket.core.extension

import android.util.Patterns

import java.util.regex.Pattern

/**
 * Get the string of int with digits.
 */
internal fun Int.digitString(digits: Int = 2): String {
    var stringValue = toString()
    // Left-pads with zeros: 7 gives "07"; a value already as long as digits is returned unchanged.
    while (stringValue.length < digits) {
        stringValue = "0$stringValue"
    }
    return stringValue
}

/**
 * Pick up the Sogenactif transaction id.
 */
fun String.extractTransactionSogenActif(): String {
    val tagId = "span_sips_trans_ref_table_id_transaction_result"
    return internalExtractString(tagId)
}

/**
 * Pick up the Sogenactif customer id.
 */
fun String.extractCustomerSogenActif(): String {
    val tagId = "span_sips_trans_ref_table_id_customer_result"
    return internalExtractString(tagId)
}

/**
 * Pick up a specify Sogenactif parameter.
 */
fun String.internalExtractString(tagId: String): String {
    val endTag = "</span>"
    val startTag = "<span id=\"%s\">"
    val fullStartTag = String.format(startTag, tagId)
    // Greedy ".*" runs to the last "</span>" on the line, and the substring ends at the first one
    // after the start of the match.
    val fullRegex = String.format("%s.*%s", fullStartTag, endTag)
    return Pattern.compile(fullRegex).matcher(this).run {
        if (find()) {
            group().run {
                substring(indexOf(fullStartTag) + fullStartTag.length, indexOf(endTag))
            }
        } else {
            ""
        }
    }
}

/**
 * Check if email is valid.
 */
internal fun String.isEmailValid(): Boolean {
    // Uses the platform email pattern; the whole string must match.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
