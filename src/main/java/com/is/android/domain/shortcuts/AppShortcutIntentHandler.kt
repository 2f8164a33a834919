/*
 * Turns a launch intent from an app shortcut back into a server Action and starts it.
 * attemptHandle checks the action_type query parameter of the intent's URI against the simple
 * names of Action's sealed subclasses. On a match, handle decodes the action parameter's JSON into
 * that class with Gson, reports the shortcut as used and passes the action to
 * ServerActionRepository with a navigation bundle. The subclass list is built lazily once and
 * shared by both methods.
 */
package com.`is`.android.domain.shortcuts

import android.content.Intent
import android.net.Uri

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan
import com.calberio.instantbase.actions.ServerActionRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

class AppShortcutIntentHandler(private val gson: Gson, private val serverActionRepository: ServerActionRepository) {
    // Direct subclasses of Action, with nested sealed subclasses expanded one level
    @Suppress("UNCHECKED_CAST")
    private val allSubclasses: List<KClass<out Action>> by lazy {
        // A sealed intermediate class is itself left out of the list, so its own name never
        // matches an action_type.
        Action::class.sealedSubclasses.flatMap {
            (if (it.isSealed) {
                it.sealedSubclasses
            } else {
                listOf(it)
            }) as Iterable<KClass<out Action>>
        }
    }

    private fun handle(uri: Uri, scope: CoroutineScope, lifecycleCoroutineScope: LifecycleCoroutineScope, navController: NavController, bottomSheetController: BottomSheetFlowListener, activity: FragmentActivity, locationPermission: RegisterLocationPermission?, qrCodeScan: RegisterMaasQrCodeScan?, fragment: Fragment?) {
        val jsonAction: String = uri.getQueryParameter("action") ?: return
        val actionType = uri.getQueryParameter("action_type") ?: return
        // Matching is by simple name only, so if two subclasses share a name, the first in list
        // order wins.
        val kClass = allSubclasses.firstOrNull { it.simpleName == actionType } ?: return
        val action: Action = gson.fromJson(jsonAction, TypeToken.get(kClass.java).type)
        Timber.i("Running action $action")
        // The reported shortcut id is the action type name, the same id AppShortcutUpdater gives
        // each shortcut.
        ShortcutManagerCompat.reportShortcutUsed(activity, actionType)
        serverActionRepository.startAction(action, scope, NavigationBundle(lifecycleCoroutineScope, navController, bottomSheetController, activity, activity, locationPermission, qrCodeScan, fragment), "SHORTCUT", null, null)
    }

    fun attemptHandle(intent: Intent, scope: CoroutineScope, lifecycleCoroutineScope: LifecycleCoroutineScope, navController: NavController, bottomSheetController: BottomSheetFlowListener, activity: FragmentActivity, locationPermission: RegisterLocationPermission?, qrCodeScan: RegisterMaasQrCodeScan?, fragment: Fragment?): Boolean {
        val uri = intent.data ?: return false
        val actionType = uri.getQueryParameter("action_type") ?: return false
        // The result is false when the intent has no URI, has no action_type, or names no known
        // subclass.
        val matches = allSubclasses.mapNotNull { it.simpleName }.contains(actionType)
        if (matches) {
            handle(uri, scope, lifecycleCoroutineScope, navController, bottomSheetController, activity, locationPermission, qrCodeScan, fragment)
        }
        return matches
    }
}
