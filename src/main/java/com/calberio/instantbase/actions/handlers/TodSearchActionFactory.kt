/*
 * Koin definition constructing a TodSearchAction with no injected dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.TodSearchAction
import org.koin.core.definition.Definition

internal val TodSearchActionFactory: Definition<TodSearchAction> = { TodSearchAction() }
