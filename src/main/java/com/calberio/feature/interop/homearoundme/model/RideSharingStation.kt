/*
 * Models a ride-sharing station near the user and maps it to a DetailViewInfo for the details
 * screen. Icon and color are fixed resources, and detailInfo is rebuilt on each access from the
 * constructor values with no info rows.
 */
package com.calberio.feature.interop.homearoundme.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.ui.DetailViewInfo
import com.calberio.design.R as DesignR
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

/**
 * lines defaults to an empty list and is not read by detailInfo.
 */
data class RideSharingStation(
  override val id: String,
  override val distance: Int,
  override val latLng: LatLng,
  override var fetchedMoreInfo: Boolean = false,
  override val description: String?,
  override val brand: AppNetwork.Operator?,
  val name: String,
  private val nameWithCity: String?,
  val lines: List<Transport.Line> = listOf(),
  override val primaryAction: Action?,
  override val secondaryActions: List<Action>,
  override val infoAction: Action?,
  override val categories: List<ProximityFilters.Category>,
) : ProximityItem(), ProximityItem.Actions {

  @get:DrawableRes
  override val iconRes: Int get() = R.drawable.ic_mode_ridesharing_station

  @get:ColorRes
  override val colorRes: Int get() = DesignR.color.mode_ridesharingstation

  override val detailInfo: DetailViewInfo
    get() {
      // The image is the brand's logo URL, so it is null whenever brand is null.
      val brandLogoURL = brand?.logoUrl
      @DrawableRes val iconRes = this.iconRes
      @ColorRes val colorRes = this.colorRes
      val displayName = name
      val preText = description
      val distance = distance
      // nameWithCity fills the address slot of the details view.
      val valueTag = nameWithCity
      val valuePreLabel = R.string.proximity_mode_ridesharingstation
      val infoBlocks = listOf<DetailViewInfo.InfoBlock.Default>()
      return DetailViewInfo(
        imageUrl = brandLogoURL,
        iconRes = iconRes,
        colorRes = colorRes,
        subTitle = StringResource(valuePreLabel),
        title = displayName,
        address = valueTag,
        distance = distance,
        description = preText,
        infoBlocks = infoBlocks,
      )
    }

  /**
   * Same item only when the other is a RideSharingStation with the same id; a RideSharingAd that
   * shares the id does not match.
   */
  override fun isTheSameAs(newItem: ListItem): Boolean = newItem is RideSharingStation && id == newItem.id
  /**
   * Content equality uses data class equals over all constructor properties, fetchedMoreInfo
   * included.
   */
  override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is RideSharingStation && this == newItem
}
