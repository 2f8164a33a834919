/*
 * Koin definition constructing a TodBookingEditAction with no injected dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.TodBookingEditAction
import org.koin.core.definition.Definition

internal val TodBookingEditActionFactory: Definition<TodBookingEditAction> = { TodBookingEditAction() }
