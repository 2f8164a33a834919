/*
 * Provides a reusable lambda that dismisses whichever dialog is passed to it.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.DialogInterface

internal val DismissDialog = { dialog: DialogInterface -> dialog.dismiss() }
