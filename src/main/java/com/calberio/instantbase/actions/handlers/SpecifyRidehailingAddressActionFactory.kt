/*
 * Koin definition that constructs a SpecifyRidehailingAddressAction without dependencies each time
 * the definition runs.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.SpecifyRidehailingAddressAction
import org.koin.core.definition.Definition

internal val SpecifyRidehailingAddressActionFactory: Definition<SpecifyRidehailingAddressAction> = {
    SpecifyRidehailingAddressAction()
}
