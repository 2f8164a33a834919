/*
 * Models an icon that is either fixed or has a separate selected state.
 */
package com.calberio.model.menu

sealed class ImageResource {
    /**
     * Both base and active give resId for an Image; for a Selectable they give default and
     * selected respectively.
     */
    val base get() = when(this){
        is Image -> resId
        is Selectable -> default
    }

    val active get() = when(this){
        is Image -> resId
        is Selectable -> selected
    }

    data class Image(val resId: Int): ImageResource()
    data class Selectable(val default: Int, val selected: Int) : ImageResource()
}
