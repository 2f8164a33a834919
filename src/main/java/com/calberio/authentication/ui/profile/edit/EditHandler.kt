/*
 * Holds four click listeners, one each for the photo, password, address and phone edit actions.
 */
package com.calberio.authentication.ui.profile.edit

import android.view.View

class EditHandler(
    val changePhoto: View.OnClickListener,
    val changePassword: View.OnClickListener,
    val changeAddress: View.OnClickListener,
    val changePhone: View.OnClickListener,
)
