/*
 * Returns the act value unchanged; subclasses can override invoke to transform it.
 */
package com.calberio.android.eticketing.ui.viewmodel

open class ValidationActParser {
    open operator fun invoke(actValue: String): String {
        return actValue
    }
}
