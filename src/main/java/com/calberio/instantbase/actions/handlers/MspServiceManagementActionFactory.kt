/*
 * Koin definition that creates a MspServiceManagementAction with no dependencies, so nothing is
 * resolved from the scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.MspServiceManagementAction
import org.koin.core.definition.Definition

internal val MspServiceManagementActionFactory: Definition<MspServiceManagementAction> = { MspServiceManagementAction() }
