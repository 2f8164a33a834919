package com.calberio.core.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator

/**
 * Base for home list rows; equality for list diffing comes from DiffComparator.
 */
abstract class HomeItem: DiffComparator<HomeItem> {
    var accessibilityDescription: String? = null

    data class CardOptions(val hasTopMargin: Boolean,
                      val hasBottomMargin: Boolean,
                      val hasLeftMargin: Boolean = false,
                      val hasRightMargin: Boolean = false,
                      val hasTopCorners: Boolean = false,
                      val hasBottomCorners: Boolean = false,
                      val elevation: Int? = null,
                      val shadowColor: ColorResource? = null,
                      @DrawableRes val background: Int? = null,
                      val strokeColor: ColorResource? = null
    ) {
        companion object {
            /**
             * Full card preset: every margin and corner enabled with elevation 8; shadow,
             * background and stroke stay null.
             */
            fun All() = CardOptions(hasTopMargin = true, hasBottomMargin = true, hasLeftMargin = true, hasRightMargin = true, hasTopCorners = true, hasBottomCorners = true, elevation = 8)
        }
    }

    abstract class Header : HomeItem() {
        @get:StringRes
        abstract val titleRes: Int
        @get:DrawableRes
        abstract val imgRes: Int?

        abstract var hasImageDecoration: Boolean
    }
}
