/*
 * Callable with an Intent, an Activity and a fragment NavController, and returns nothing.
 */
package com.calberio.feature.interop.maas

import android.app.Activity
import android.content.Intent
import com.ncapdevi.fragnav.NavController

interface RedirectToMaas {
	operator fun invoke(intent: Intent, activity: Activity, navController: NavController)
}
