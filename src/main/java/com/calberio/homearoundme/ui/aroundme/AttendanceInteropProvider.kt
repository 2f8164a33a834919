/*
 * Looks up an optional AttendanceInterop in the given Koin scope with the stored qualifier and
 * parameters, yielding null instead of failing when no such definition resolves.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.attendance.AttendanceInterop
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AttendanceInteropProvider(
    private val scope: Scope,
    val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AttendanceInterop? {
    override fun invoke(): AttendanceInterop? {
        return scope.getOrNull(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
