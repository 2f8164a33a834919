/*
 * Koin definition constructing a TodSearchReturnAction; nothing is resolved from the scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.TodSearchReturnAction
import org.koin.core.definition.Definition

internal val TodSearchReturnActionFactory: Definition<TodSearchReturnAction> = { TodSearchReturnAction() }
