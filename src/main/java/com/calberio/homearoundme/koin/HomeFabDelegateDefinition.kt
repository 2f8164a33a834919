/*
 * Koin definition that binds the HomeFabDelegate interface to a DefaultHomeFabDelegate built from
 * Koin's Android context.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.DefaultHomeFabDelegate
import com.calberio.homearoundme.ui.home.HomeFabDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Because the type argument is the interface, callers ask for HomeFabDelegate and not the concrete
 * class.
 */
internal val HomeFabDelegateDefinition: Definition<HomeFabDelegate> = {
    DefaultHomeFabDelegate(
        androidContext()
    )
}
