package com.calberio.core.ui

import com.calberio.model.core.data.type.StringResource

/**
 * What the detail view of a place shows: its icon on its colour, a subtitle and title, an image,
 * the address, the distance in meters, a description and blocks of information.
 */
interface DetailViewInfoDefault {
    val iconRes: Int
    val colorRes: Int
    val subTitle: StringResource?
    val imageUrl: String?
    val title: String
    val address: String?
    val distance: Int
    val description: String?
    val infoBlocks: List<DetailViewInfo.InfoBlock>
}
