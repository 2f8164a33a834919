package com.`is`.android.sharedextensions

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Return a flow that watches for any changes to active accessibility tools.
 */
val Context.isAnyAccessibilityToolEnabledFlow: Flow<Boolean>
    get() {
        val manager = getSystemService(AccessibilityManager::class.java)

        // Seeded with the current state so collectors get a value at once, before any listener
        // fires.
        val flow = MutableStateFlow(manager.isEnabled)

        // All listeners write to the same flow, so the latest event from any of them wins.
        manager.addAccessibilityStateChangeListener {
            flow.value = it
        }

        // The services state listener exists only from API 33 (TIRAMISU), so older devices rely on
        // the other two listeners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.addAccessibilityServicesStateChangeListener {
                flow.value = it.isEnabled
            }
        }

        manager.addTouchExplorationStateChangeListener {
            flow.value = it
        }

        // Listeners are never removed, and each read of this property registers a new set.
        return flow
    }
