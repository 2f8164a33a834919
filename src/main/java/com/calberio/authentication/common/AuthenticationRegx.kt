package com.calberio.authentication.common

import android.content.res.Resources
import com.calberio.authentication.R

/**
 * The patterns that account fields must match, as the app's resources set them.
 */
object AuthenticationRegx {

    fun getPasswordRegex(res: Resources): String = res.getString(R.string.password_regex)
}
