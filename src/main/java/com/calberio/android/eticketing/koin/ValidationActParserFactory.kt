/*
 * Koin factory function that returns a new ValidationActParser on each call, taking nothing from
 * the scope or the parameters.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidationActParserFactory : Function2<Scope, ParametersHolder, ValidationActParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidationActParser {
        return ValidationActParser()
    }
}
