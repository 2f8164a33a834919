package com.calberio.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

data class DetailViewInfo(
    @DrawableRes override val iconRes: Int,
    @ColorRes override val colorRes: Int,
    override val subTitle: StringResource?,
    override val imageUrl: String?,
    override val title: String,
    override val address: String?,
    override val distance: Int,
    override val description: String?,
    override val infoBlocks: List<InfoBlock>,
) : DetailViewInfoDefault {

    sealed class InfoBlock {
        /**
         * A title and its value, the value in valueColor when given, with an optional image tinted
         * with imageTint. A block without value is not shown.
         */
        data class Default(
            val title: StringResource,
            val value: StringResource? = null,
            val valueColor: ColorResource? = null,
            @DrawableRes val image: Int? = null,
            @ColorRes val imageTint: Int? = null,
        ) : InfoBlock() {
            val color: ColorResource?
                get() = valueColor
        }

        /** A title over a row of images. */
        data class Images(val title: StringResource, @DrawableRes val images: List<Int>) : InfoBlock()

        /** A text across the whole width, in its colour. */
        data class FullWidth(val text: StringResource, val color: ColorResource) : InfoBlock()
    }
}
