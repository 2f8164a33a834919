/*
 * Binds ContractDelegate to a new DefaultContractDelegate on each invocation; nothing is taken
 * from the scope and the injection parameters are ignored.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.common.contracts.DefaultContractDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultContractDelegateDefinition : Function2<Scope, ParametersHolder, ContractDelegate> {
    override fun invoke(scope: Scope, it: ParametersHolder): ContractDelegate {
        return DefaultContractDelegate()
    }
}
