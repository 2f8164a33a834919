/*
 * Models a ride-sharing offer near the user and maps it to a DetailViewInfo for the details
 * screen. The detailInfo getter builds the header from constructor values and takes its rows from
 * getInfoBlock, which calls getTime to render the optional departure timestamp. Icon, color and
 * details are getters, so they are rebuilt on each access.
 */
package com.calberio.feature.interop.homearoundme.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.design.R as DesignR
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.parseDate
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Address, duration and timing fields are private and reach the screen only through the info rows;
 * fetchedMoreInfo is mutable, but as a constructor property it still takes part in equals.
 */
data class RideSharingAd(
  override val id: String,
  override val distance: Int,
  override val latLng: LatLng,
  override var fetchedMoreInfo: Boolean = false,
  override val description: String?,
  override val brand: AppNetwork.Operator?,
  val name: String,
  val imageUrl: String?,
  val cityFrom: String,
  val cityTo: String,
  private val addressFrom: String,
  private val addressTo: String,
  private val duration: String,
  private val walkDuration: String,
  private val departureTime: String?,
  override val primaryAction: Action?,
  override val secondaryActions: List<Action>,
  override val infoAction: Action?,
  override val categories: List<ProximityFilters.Category>,
) : ProximityItem(), ProximityItem.Actions {

  /**
   * Asserts that the ride-sharing mode has a drawable, so a null from getDrawable throws here.
   */
  @get:DrawableRes
  override val iconRes: Int get() = Modes.RIDESHARING.getDrawable()!!

  @get:ColorRes
  override val colorRes: Int get() = Modes.RIDESHARING.getColorRes(DesignR.color.black)

  /**
   * Unlike RideSharingStation, the image comes from imageUrl rather than the brand logo, the
   * subtitle is the mode name and the address is left null.
   */
  override val detailInfo: DetailViewInfo
    get() {
      val brandLogoURL = imageUrl
      @DrawableRes val iconRes = this.iconRes
      @ColorRes val colorRes = this.colorRes
      val displayName = name
      val preText = description
      val distance = distance
      val valuePreLabel = Modes.RIDESHARING.getModeName()!!
      val infoBlock = getInfoBlock()
      return DetailViewInfo(
        imageUrl = brandLogoURL,
        iconRes = iconRes,
        colorRes = colorRes,
        subTitle = StringResource(valuePreLabel),
        title = displayName,
        address = null,
        distance = distance,
        description = preText,
        infoBlocks = infoBlock,
      )
    }

  /**
   * Rows appear in a fixed order: departure, arrival, departure time when known, duration, then
   * walk duration, so the list holds four or five entries.
   */
  private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
    val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock.Default>()
    infoBlocks += DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.departure), value = StringResource(addressFrom),)
    infoBlocks += DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.arrival), value = StringResource(addressTo),)
    if (departureTime != null) {
      infoBlocks += DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_details_ridesharingad_indicator_departure_time), value = StringResource(getTime(departureTime)),)
    }
    infoBlocks += DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_details_ridesharingad_indicator_duration), value = StringResource(duration),)
    infoBlocks += DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_details_ridesharingad_indicator_walk_duration), value = StringResource(walkDuration),)
    return infoBlocks
  }

  // Formats an ISO timestamp as hours and minutes, falling back to the raw value when it can't be parsed
  private fun getTime(dateString: String): String {
    // The patterns expect a literal trailing Z, with or without milliseconds; any other variant
    // is shown as received.
    val date = dateString.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
      ?: dateString.parseDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
      ?: return dateString
    // Formats in the device's default time zone, so an instant falling at 14:05 local time renders
    // as "14h05".
    return SimpleDateFormat("HH'h'mm").format(date)
  }

  /**
   * For diffing, two ads are the same item when their ids match, even if other fields changed.
   */
  override fun isTheSameAs(newItem: ListItem): Boolean = newItem is RideSharingAd && id == newItem.id
  /**
   * Content check relies on data class equals, so a difference in any constructor property,
   * including fetchedMoreInfo, counts as changed content.
   */
  override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is RideSharingAd && this == newItem
}
