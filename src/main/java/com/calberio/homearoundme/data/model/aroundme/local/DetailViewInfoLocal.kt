/*
 * Holds the detail-view data for a locally built place: the shared detail fields plus an id, an
 * optional Android Address and whether the place is a favorite.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.type.StringResource

/**
 * If no id is passed, it is built from latLng; for example, latitude 48.85 and longitude 2.35 give
 * "ADDRESS|48.85,2.35". latLng is used only for that default.
 */
class DetailViewInfoLocal(
    override val iconRes: Int,
    override val colorRes: Int,
    override val subTitle: StringResource?,
    override val imageUrl: String?,
    override val title: String,
    override val address: String?,
    override val distance: Int,
    override val description: String?,
    override val infoBlocks: List<DetailViewInfo.InfoBlock>,

    private val latLng: LatLng,
    val id: String = "ADDRESS|${latLng.latitude},${latLng.longitude}",
    val poiAddress: Address?,
    val isAFavorite: Boolean,
) : DetailViewInfoDefault
