/*
 * Koin definition that builds a UsageWithQRCodeAction around a CheckLocationPermission resolved
 * from the scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.UsageWithQRCodeAction
import com.calberio.instantbase.actions.handlers.maas.domain.CheckLocationPermission
import org.koin.core.definition.Definition

/**
 * get throws if CheckLocationPermission has no binding, so it must be registered wherever this
 * definition is used.
 */
internal val UsageWithQRCodeActionFactory: Definition<UsageWithQRCodeAction> = {
    UsageWithQRCodeAction(
        get<CheckLocationPermission>()
    )
}
