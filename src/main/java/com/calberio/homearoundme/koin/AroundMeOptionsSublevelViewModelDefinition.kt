/*
 * Koin definition for AroundMeOptionsSublevelViewModel that takes the SavedStateHandle from the
 * caller's injection parameters and resolves the two other dependencies from the container.
 */
package com.calberio.homearoundme.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsSublevelViewModel
import org.koin.core.definition.Definition
import org.koin.core.error.DefinitionParameterException
import org.koin.ext.getFullName

val AroundMeOptionsSublevelViewModelDefinition: Definition<AroundMeOptionsSublevelViewModel> = {
    AroundMeOptionsSublevelViewModel(
        handle = it.getOrNull<SavedStateHandle>(SavedStateHandle::class)
            ?: throw DefinitionParameterException("No value found for type '${SavedStateHandle::class.getFullName()}'"),
        mapItems = get(),
        repository = get()
    )
}
