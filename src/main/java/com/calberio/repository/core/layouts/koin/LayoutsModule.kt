package com.calberio.repository.core.layouts.koin

import com.calberio.repository.core.R
import com.calberio.repository.core.layouts.data.DefaultLayoutsRepository
import com.calberio.repository.core.layouts.data.ILayoutItemsDelegate
import com.calberio.repository.core.layouts.data.LayoutItemsDelegate
import com.calberio.repository.core.layouts.data.LayoutsLocalDataSource
import com.calberio.repository.core.layouts.data.LayoutsRemoteDataSource
import com.calberio.repository.core.layouts.data.LayoutsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The layouts repository and its sources. A network whose layouts can change while the app runs
 * (bool can_layouts_change) gets no memory cache; otherwise the layouts are kept 24 hours.
 */
val layoutsModule = module {
    single { LayoutsRemoteDataSource(get(), get()) }
    single { LayoutsLocalDataSource() }
    single<ILayoutItemsDelegate> { LayoutItemsDelegate(androidContext()) }
    single<LayoutsRepository> {
        DefaultLayoutsRepository(
            get(),
            get(),
            get(),
            get(),
            androidContext().resources.getBoolean(R.bool.can_layouts_change),
        )
    }
}
