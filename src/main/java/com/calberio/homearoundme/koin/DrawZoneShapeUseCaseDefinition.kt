/*
 * Koin definition that builds a DrawZoneShapeUseCase from the Android Application object held by
 * Koin.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * androidApplication() throws if Koin was started without an Android context.
 */
internal val DrawZoneShapeUseCaseDefinition: Definition<DrawZoneShapeUseCase> = {
    DrawZoneShapeUseCase(androidApplication())
}
