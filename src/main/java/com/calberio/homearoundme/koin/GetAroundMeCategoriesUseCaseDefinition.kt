/*
 * Koin factory that resolves the CategoryRepository from the scope and wraps it in a new
 * GetAroundMeCategoriesUseCase; scope.get throws if no repository definition is reachable from
 * this scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object GetAroundMeCategoriesUseCaseDefinition : (Scope, ParametersHolder) -> GetAroundMeCategoriesUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetAroundMeCategoriesUseCase {
        val categoryRepository = scope.get<CategoryRepository>()

        return GetAroundMeCategoriesUseCase(
            categoryRepository = categoryRepository,
        )
    }
}
