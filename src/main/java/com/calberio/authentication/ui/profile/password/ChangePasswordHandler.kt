package com.calberio.authentication.ui.profile.password

import android.view.View

/**
 * The actions of the change-password layout that leave the screen: its cancel button.
 */
class ChangePasswordHandler(val cancel: View.OnClickListener)
