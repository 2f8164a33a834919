/*
 * Creates a CategoryRepository whose local data source comes from the Koin scope; any parameters
 * passed at injection time are ignored.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryRepositoryDefinition : Function2<Scope, ParametersHolder, CategoryRepository> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ) = CategoryRepository(
        localDataSource = scope.get(),
    )
}
