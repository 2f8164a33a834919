/*
 * Describes a ticketing message with an optional icon, title and retry action; the message and
 * button label default to the server-error and retry strings.
 */
package com.calberio.android.eticketing.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.android.eticketing.R

data class EticketMessage(
        @DrawableRes val icon: Int? = null,
        @StringRes val title: Int? = null,
        @StringRes val message: Int = R.string.mticket_server_error,
        @StringRes val buttonRes: Int = R.string.mticket_retry,
        val retry: (() -> Unit)? = null,
)
