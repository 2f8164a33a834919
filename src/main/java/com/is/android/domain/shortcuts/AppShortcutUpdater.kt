/*
 * Rebuilds the app's dynamic launcher shortcuts from the layout configuration. Invoking the
 * updater returns a flow over the cached layouts. For each LayoutItems that carries app shortcuts,
 * each entry becomes a ShortcutInfoCompat with labels and an icon taken from resources named after
 * its key, and an intent URI that carries the action as JSON plus its class name. The whole
 * dynamic shortcut set is then replaced. This work happens only while the returned flow is
 * collected.
 */
package com.`is`.android.domain.shortcuts

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.persistableBundleOf

import com.dropbox.android.external.store4.StoreRequest
import com.google.gson.Gson
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.emitOnlyData
import com.`is`.android.views.MainCalbeRio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class AppShortcutUpdater(private val layoutsRepository: LayoutsRepository, private val gson: Gson) {
    @SuppressLint("DiscouragedApi")
    operator fun invoke(context: Context): Flow<LayoutItems> =
        layoutsRepository.getLayouts().stream(StoreRequest.cached(Unit, refresh = false))
            .emitOnlyData()
            .onEach { layoutItems ->
                if (layoutItems.appShortcuts.isNone) {
                    return@onEach
                }

                val appShortcuts = layoutItems.appShortcuts.orNull()!!

                appShortcuts
                    .mapNotNull {
                        try {
                            // The lowercased key selects resources by name: a key of Ticket looks
                            // up shortcuts_ticket_title, shortcut_ticket_description and
                            // ic_shortcut_ticket.
                            val key = it.key.lowercase()

                            val resources = context.resources
                            // getIdentifier returns 0 when nothing matches, and getString then
                            // throws, so an entry without a title is dropped by the catch below.
                            val shortLabel = context.getString(resources.getIdentifier("shortcuts_${key}_title", "string", context.packageName))
                            val longLabelId = resources.getIdentifier("shortcut_${key}_description", "string", context.packageName)
                            // The description is optional: when it is missing, the long label
                            // stays unset.
                            val longLabel = if (longLabelId != 0) context.getString(longLabelId) else null

                            val id = resources.getIdentifier("ic_shortcut_$key", "drawable", context.packageName)
                            if (id == 0)
                                // An entry without its icon drawable is skipped without logging.
                                return@mapNotNull null

                            val icon = IconCompat.createWithResource(context, id)

                            // The runtime class name of the action serves as both the shortcut id
                            // and the action_type that AppShortcutIntentHandler matches against
                            // Action subclass names.
                            val actionType = it.action.javaClass.simpleName

                            val parameters = arrayOf(
                                    "action" to gson.toJson(it.action),
                                    "action_type" to actionType,
                                    "use_action_resolver" to true,
                            )

                            val uri = Uri.Builder()
                                    .scheme("https")
                                    .authority("actions.example")
                                    .path(actionType)
                                    .apply {
                                        // Every value is turned into text, so use_action_resolver
                                        // goes into the URI as true.
                                        parameters.forEach { (key, value) -> appendQueryParameter(key, value.toString()) }
                                    }
                                    .build()

                            val pushDynamicShortcut = ShortcutInfoCompat.Builder(context, actionType)
                                .setIcon(icon)
                                .setShortLabel(shortLabel)
                                .setExtras(persistableBundleOf(*parameters))
                                .apply {
                                    if (longLabel != null) {
                                        setLongLabel(longLabel)
                                    }
                                }
                                .setIntent(Intent("app/shortcut", uri).apply {
                                    // Points the intent at the MainCalbeRio activity, so the
                                    // shortcut opens it rather than any app that could resolve the
                                    // URI.
                                    component = ComponentName(context.packageName, MainCalbeRio::class.java.canonicalName!!)
                                })
                            pushDynamicShortcut.build()
                        } catch (e: Exception) {
                            // If building one shortcut fails, the failure is logged with the
                            // entry, and only that entry is left out.
                            Timber.logError(e, AppNetwork.Layouts.AppShortcut::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
                    .let {
                        runCatching {
                            // Existing dynamic shortcuts are cleared first, so shortcuts no longer
                            // in the layout disappear; runCatching absorbs failures from the
                            // shortcut manager.
                            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
                            it.forEach { shortcutInfo ->
                                ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo)
                            }
                        }
                    }
            }
}
