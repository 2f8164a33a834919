package com.`is`.android.sharedextensions

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Return a flow that watches for any changes to active accessibility tools.
 */
val Context.isAnyAccessibilityToolEnabledFlow: Flow<Boolean>
    get() = callbackFlow {
        val manager = getSystemService(AccessibilityManager::class.java)

        // Seeded with the current state so collectors get a value at once, before any listener
        // fires.
        trySend(manager.isEnabled)

        // All listeners send to the same flow, so the latest event from any of them wins.
        val stateListener = AccessibilityManager.AccessibilityStateChangeListener {
            trySend(it)
        }
        manager.addAccessibilityStateChangeListener(stateListener)

        // The services state listener exists only from API 33 (TIRAMISU), so older devices rely on
        // the other two listeners.
        val servicesListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AccessibilityManager.AccessibilityServicesStateChangeListener {
                trySend(it.isEnabled)
            }.also { manager.addAccessibilityServicesStateChangeListener(it) }
        } else null

        // Touch exploration may stop while another service stays on, so this sends whether any
        // service is still enabled.
        val touchListener = AccessibilityManager.TouchExplorationStateChangeListener {
            trySend(manager.isEnabled)
        }
        manager.addTouchExplorationStateChangeListener(touchListener)

        // Each collection registers its own set of listeners and removes them when it ends.
        awaitClose {
            manager.removeAccessibilityStateChangeListener(stateListener)
            // Null below API 33, where no services listener was added.
            servicesListener?.let { manager.removeAccessibilityServicesStateChangeListener(it) }
            manager.removeTouchExplorationStateChangeListener(touchListener)
        }
    }
