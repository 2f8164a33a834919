package com.calberio.android.eticketing.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.android.eticketing.domain.GetODPriceUseCase
import com.calberio.android.eticketing.domain.GetODsMapUseCase
import com.calberio.android.eticketing.ui.od.ODSelectorViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.ext.getFullName

/**
 * Registers the OD use cases and the OD selector view model as factories in the root scope, so
 * each lookup yields a new instance.
 */
internal object TicketingODModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.factory { GetODsMapUseCase(get()) }

    module.factory { GetODPriceUseCase(get()) }

    module.factory {
      // The SavedStateHandle must come from the caller's parameters, not the container; a
      // missing one fails here with DefinitionParameterException naming the type.
      val handle = it.getOrNull<SavedStateHandle>(SavedStateHandle::class)
        ?: throw DefinitionParameterException(
          "No value found for type '${SavedStateHandle::class.getFullName()}'"
        )
      // The three remaining dependencies are resolved from the scope by type, so the use cases
      // registered above must stay registered.
      ODSelectorViewModel(handle, get(), get(), get())
    }
  }
}
