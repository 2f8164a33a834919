/*
 * Pairs a validation method with a code-formatting pattern.
 */
package com.calberio.android.eticketing.data

class ValidationGesture(val type: Type, private val pattern: String) {

        enum class Type { GENERATE_QRCODE, QRCODE, NFC, AUTO, OPENDOOR;
            companion object {
                /**
                 * Unknown or wrongly cased names become AUTO.
                 */
                fun from(value: String): Type = kotlin.runCatching {
                    Type.valueOf(value)
                }.getOrDefault(AUTO)
            }
        }

        /**
         * Uses String.format, so the code appears only where the pattern has a placeholder such as
         * %s.
         */
        fun format(code: String): String = pattern.format(code)
}
