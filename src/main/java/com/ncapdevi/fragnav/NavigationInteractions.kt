package com.ncapdevi.fragnav

import kotlin.reflect.KClass

/**
 * What a screen shows of the navigation components; null hides that component.
 */
interface NavigationInteractions {
    fun hasToolbar(): ToolbarOptions? = null

    fun hasTabLayout(): TabLayoutOptions? = null

    fun hasBottomBar(): BottomBarOptions? = null

    fun hasFAB(): FABOptions? = null

    fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>)

    fun updateNavComponent(option: NavComponentOptions) = updateNavComponent(option, option::class)
}
