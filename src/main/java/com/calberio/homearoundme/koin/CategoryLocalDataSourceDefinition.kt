/*
 * Koin definition that builds a CategoryLocalDataSource, resolving its network dependency by type
 * from the calling scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import org.koin.core.definition.Definition

internal val CategoryLocalDataSourceDefinition: Definition<CategoryLocalDataSource> = {
    CategoryLocalDataSource(network = get())
}
