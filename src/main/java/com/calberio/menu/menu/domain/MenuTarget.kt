/*
 * Copies analytics chapter labels from a MenuTarget's tag properties into a XitiTrackBuilder, but
 * only when the target carries a property keyed "chapter".
 */
package com.calberio.menu.menu.domain

import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal fun MenuTarget.guessXitiTags(
    xiti: XitiTrackBuilder,
) {
    val containsChapter = tagProperties.any {
        it.key.equals("chapter")
    }

    if (!containsChapter) {
        return
    }

    // Each chapter level is assigned even when its key is missing, so an absent key writes null
    // and clears that chapter on the builder.
    val chapter1 =
        tagProperties.find { it.key == XitiChapters.CHAPTER_1.value }?.value?.toString()
    xiti.chapter1 = chapter1

    val chapter2 =
        tagProperties.find { it.key == XitiChapters.CHAPTER_2.value }?.value?.toString()
    xiti.chapter2 = chapter2

    val chapter3 =
        tagProperties.find { it.key == XitiChapters.CHAPTER_3.value }?.value?.toString()
    xiti.chapter3 = chapter3
}
