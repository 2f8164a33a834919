/*
 * Holds the configuration of one transit network as the app sees it: its identity, contacts, time
 * zone, map position and bounds, screen layouts, transport modes, operators, brands, options,
 * network maps and disruption board settings. Each nested type models one part of that
 * configuration. The non-enum classes either write equals, hashCode and toString by hand over all
 * their constructor fields, private ones included, or, for the Option subclasses, get them as data
 * classes. Two instances built from the same data therefore compare equal and hash alike. Options
 * form a sealed list of integer or string entries that the lookup methods scan in a line. Partner
 * is the only Parcelable type, and it writes and reads its fields in one fixed order.
 */
package com.calberio.model.core.data.network

import android.os.Parcel
import android.os.Parcelable
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.transport.Modes

/**
 * The contact field is private and has no getter, yet it still takes part in equals, hashCode and
 * toString.
 */
public class AppNetwork(
  public val id: Int,
  public val name: String,
  private val contact: String?,
  public val contacts: List<AppNetwork.Contact>,
  public val timeZone: String,
  public val position: LatLng,
  public val bounds: LatLngBounds,
  public val layouts: AppNetwork.Layouts,
  public val modes: List<Modes>,
  public val operators: List<AppNetwork.Operator>,
  public val brands: Map<String, AppNetwork.Operator>,
  public val options: List<AppNetwork.Option>,
  public val externalGuidanceModes: List<Modes>,
  public val maps: List<AppNetwork.NetworkMap>,
  public val disruptions: DisruptionsConfig,
) {
  /**
   * Lists compare element by element in order, so the same operators in a different order make two
   * networks unequal, while brands is a map and its order does not count. Any field added here
   * must also be added to hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppNetwork) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (contact != other.contact) return false
    if (contacts != other.contacts) return false
    if (timeZone != other.timeZone) return false
    if (position != other.position) return false
    if (bounds != other.bounds) return false
    if (layouts != other.layouts) return false
    if (modes != other.modes) return false
    if (operators != other.operators) return false
    if (brands != other.brands) return false
    if (options != other.options) return false
    if (externalGuidanceModes != other.externalGuidanceModes) return false
    if (maps != other.maps) return false
    if (disruptions != other.disruptions) return false
    return true
  }

  /**
   * Folds the fields in the same order as equals, each step multiplying by 31. A null contact
   * counts as 0.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (contact?.hashCode() ?: 0)
    result = 31 * result + contacts.hashCode()
    result = 31 * result + timeZone.hashCode()
    result = 31 * result + position.hashCode()
    result = 31 * result + bounds.hashCode()
    result = 31 * result + layouts.hashCode()
    result = 31 * result + modes.hashCode()
    result = 31 * result + operators.hashCode()
    result = 31 * result + brands.hashCode()
    result = 31 * result + options.hashCode()
    result = 31 * result + externalGuidanceModes.hashCode()
    result = 31 * result + maps.hashCode()
    result = 31 * result + disruptions.hashCode()
    return result
  }

  public override fun toString(): String =
      "AppNetwork(id=$id, name=$name, contact=$contact, contacts=$contacts, " +
      "timeZone=$timeZone, position=$position, bounds=$bounds, layouts=$layouts, modes=$modes, " +
      "operators=$operators, brands=$brands, options=$options, " +
      "externalGuidanceModes=$externalGuidanceModes, maps=$maps, disruptions=$disruptions)"

  /**
   * Keeps only IntOption entries and takes the first one whose id matches, returning -1 when none
   * does. A StringOption with the same id is skipped. With options [StringOption("k","x"),
   * IntOption("k",3)], the call getIntOption("k") returns 3. A stored value of -1 reads the same
   * as a missing key.
   */
  public fun getIntOption(optionKey: String): Int = options.filterIsInstance<Option.IntOption>().find {
      it.id == optionKey }?.value ?: -1

  /**
   * True only when some matching IntOption holds exactly 1, so 0, 2 and -1 all give false. It
   * checks every match, not just the first: with IntOption("k",0) followed by IntOption("k",1),
   * getIntOption gives 0 but this gives true.
   */
  public fun hasOption(optionKey: String): Boolean = options.any { it is Option.IntOption && it.id ==
      optionKey && it.value == 1 }

  /**
   * Compares the string value exactly and case-sensitively. An IntOption with the same id never
   * matches here.
   */
  public fun hasOption(optionKey: String, optionValue: String): Boolean = options.any { it is
      Option.StringOption && it.id == optionKey && it.value == optionValue }

  /**
   * Only value, type, order and lang are required. labelKey and name may be null, and a null
   * counts as 0 in the hash.
   */
  public class Contact(
    public val labelKey: String?,
    public val name: String?,
    public val value: String,
    public val type: ContactType,
    public val order: Int,
    public val lang: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contact) return false
      if (labelKey != other.labelKey) return false
      if (name != other.name) return false
      if (value != other.value) return false
      if (type != other.type) return false
      if (order != other.order) return false
      if (lang != other.lang) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = labelKey?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + value.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + order
      result = 31 * result + lang.hashCode()
      return result
    }

    public override fun toString(): String =
        "Contact(labelKey=$labelKey, name=$name, value=$value, type=$type, order=$order, lang=$lang)"
  }

  public enum class ContactType {
    EMAIL,
    PHONE,
    MESSENGER,
    URL,
    DEFAULT,
  }

  /**
   * The board defaults to null, so two DisruptionsConfig() instances are equal and both hash to 0.
   */
  public class DisruptionsConfig(
    public val board: BoardConfig? = null,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisruptionsConfig) return false
      if (board != other.board) return false
      return true
    }

    public override fun hashCode(): Int = board?.hashCode() ?: 0

    public override fun toString(): String = "DisruptionsConfig(board=$board)"

    /**
     * Equality and hash depend on maxPriority alone.
     */
    public class BoardConfig(
      public val maxPriority: Int,
    ) {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardConfig) return false
        return maxPriority == other.maxPriority
      }

      public override fun hashCode(): Int = maxPriority.hashCode()

      public override fun toString(): String = "BoardConfig(maxPriority=$maxPriority)"
    }
  }

  /**
   * Most fields are lists whose order counts for equality. networkMapsTabNames is nullable, so
   * null and an empty list are not equal. hasCrowdsourcing is private but is still compared,
   * hashed and printed.
   */
  public class Layouts(
    public val disruption: List<Disruption>,
    public val homePanel: List<HomePanels>,
    public val itinerary: List<RouteTabs.Itinerary>,
    public val itineraryTabs: List<RouteTabs>,
    public val itineraryOptions: List<ItineraryOption>,
    public val moving: List<String>,
    public val proximities: List<ProximityFilters>,
    public val schedule: List<String>,
    public val displayTab: Boolean,
    public val useSectionsInPlacesSearch: Boolean,
    public val networkMapsTabNames: List<String>?,
    public val displayBannerNotification: Boolean,
    private val hasCrowdsourcing: Boolean,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Layouts) return false
      if (disruption != other.disruption) return false
      if (homePanel != other.homePanel) return false
      if (itinerary != other.itinerary) return false
      if (itineraryTabs != other.itineraryTabs) return false
      if (itineraryOptions != other.itineraryOptions) return false
      if (moving != other.moving) return false
      if (proximities != other.proximities) return false
      if (schedule != other.schedule) return false
      if (displayTab != other.displayTab) return false
      if (useSectionsInPlacesSearch != other.useSectionsInPlacesSearch) return false
      if (networkMapsTabNames != other.networkMapsTabNames) return false
      if (displayBannerNotification != other.displayBannerNotification) return false
      if (hasCrowdsourcing != other.hasCrowdsourcing) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = disruption.hashCode()
      result = 31 * result + homePanel.hashCode()
      result = 31 * result + itinerary.hashCode()
      result = 31 * result + itineraryTabs.hashCode()
      result = 31 * result + itineraryOptions.hashCode()
      result = 31 * result + moving.hashCode()
      result = 31 * result + proximities.hashCode()
      result = 31 * result + schedule.hashCode()
      // Each Boolean adds 1 when true and 0 when false, kept in the same order as equals.
      result = 31 * result + (if (displayTab) 1 else 0)
      result = 31 * result + (if (useSectionsInPlacesSearch) 1 else 0)
      result = 31 * result + (networkMapsTabNames?.hashCode() ?: 0)
      result = 31 * result + (if (displayBannerNotification) 1 else 0)
      result = 31 * result + (if (hasCrowdsourcing) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "Layouts(disruption=$disruption, homePanel=$homePanel, itinerary=$itinerary, " +
        "itineraryTabs=$itineraryTabs, itineraryOptions=$itineraryOptions, moving=$moving, " +
        "proximities=$proximities, schedule=$schedule, displayTab=$displayTab, " +
        "useSectionsInPlacesSearch=$useSectionsInPlacesSearch, " +
        "networkMapsTabNames=$networkMapsTabNames, " +
        "displayBannerNotification=$displayBannerNotification, " +
        "hasCrowdsourcing=$hasCrowdsourcing)"

    public enum class Disruption {
      FAV_WITH_DISRUPTIONS_BOARD,
      FAV_WITH_DISRUPTIONS_BOARDS_SUBNETWORKS,
      DISRUPTIONS,
      DISRUPTIONS_LINES,
      FAV_WITH_DISRUPTIONS_BOARDS_LINES,
      FAV_WITH_DISRUPTIONS_BOARDS_LINES_WITHDISRUPTIONSONLY,
      FAV_WITH_DISRUPTIONS_BOARDS_AREAS_WITHDISRUPTIONSONLY,
    }

    public enum class ItineraryOption {
      EVICT,
      MODE,
      ACCESSIBILITY,
      WALKSPEED,
      WALKDISTANCE,
      BIKELEVEL,
      CRITERION,
      AVOIDTOLLS,
      VIA,
      SCHOLAR,
      VIAWITHDURATION,
      MULTIVIAWITHDURATION,
      AVOIDDISRUPTIONS,
      TRANSITPASS,
      VTT,
      VAE,
    }

    /**
     * Declared inside Layouts, but no Layouts field holds it. Its equality also relies on Action's
     * own equals and hashCode.
     */
    public class AppShortcut(
      public val key: String,
      public val action: Action,
    ) {
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppShortcut) return false
        if (key != other.key) return false
        if (action != other.action) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + action.hashCode()
        return result
      }

      public override fun toString(): String = "AppShortcut(key=$key, action=$action)"
    }
  }

  /**
   * The private id is still compared, so two maps with the same name and url but different ids are
   * unequal.
   */
  public class NetworkMap(
    private val id: Int,
    public val name: String,
    public val url: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkMap) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    public override fun toString(): String =
        "NetworkMap(id=$id, name=$name, url=$url)"
  }

  /**
   * hasServiceZones defaults to false. primaryColor and gtuUrl may be null and hash as 0 when they
   * are.
   */
  public class Operator(
    public val id: String,
    public val name: String,
    public val logoUrl: String,
    public val modes: List<Modes>,
    public val primaryColor: String?,
    public val gtuUrl: String?,
    public val hasServiceZones: Boolean = false,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Operator) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (logoUrl != other.logoUrl) return false
      if (modes != other.modes) return false
      if (primaryColor != other.primaryColor) return false
      if (gtuUrl != other.gtuUrl) return false
      if (hasServiceZones != other.hasServiceZones) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + logoUrl.hashCode()
      result = 31 * result + modes.hashCode()
      result = 31 * result + (primaryColor?.hashCode() ?: 0)
      result = 31 * result + (gtuUrl?.hashCode() ?: 0)
      result = 31 * result + (if (hasServiceZones) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "Operator(id=$id, name=$name, logoUrl=$logoUrl, modes=$modes, " +
        "primaryColor=$primaryColor, gtuUrl=$gtuUrl, hasServiceZones=$hasServiceZones)"
  }

  /**
   * id is open and overridden in each subclass, so each data class's generated equals and hashCode
   * cover both id and value. An IntOption and a StringOption with the same id are never equal.
   */
  public sealed class Option(
    public open val id: String,
  ) {
    public companion object

    public data class IntOption(
      override val id: String,
      public val value: Int,
    ) : Option(id)

    public data class StringOption(
      override val id: String,
      public val value: String,
    ) : Option(id)
  }

  /**
   * Parcelable, so a Partner can travel in an Android Bundle or Intent. The constructor reads and
   * writeToParcel writes the same fields in the same order.
   */
  public class Partner(
    public val id: String,
    public val name: String,
    public val mode: Modes?,
    public val logo: String?,
  ) : Parcelable {
    /**
     * Reads id, name, a mode flag, an optional mode name and logo, in that order. A null id or
     * name fails the !! with a NullPointerException. A flag of 0 gives a null mode and reads no
     * string. Any other flag reads a name, and Modes.valueOf throws IllegalArgumentException if
     * that name is not a constant.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        mode = parcel.readInt().takeIf { it != 0 }?.let { Modes.valueOf(parcel.readString()!!) },
        logo = parcel.readString(),
    )

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Partner) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (mode != other.mode) return false
      if (logo != other.logo) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (mode?.hashCode() ?: 0)
      result = 31 * result + (logo?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "Partner(id=$id, name=$name, mode=$mode, logo=$logo)"

    /**
     * The write order must match the parcel constructor. For mode = null the parcel holds id,
     * name, 0, logo. For a set mode it holds id, name, 1, mode.name, logo.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(name)
      // The int flag tells the reader whether a mode name follows. Without it the reader could not
      // tell a missing mode from the logo string and would read the wrong fields.
      if (mode == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(mode.name)
      }
      parcel.writeString(logo)
    }

    /**
     * Returns 0, the value for content that holds no file descriptors.
     */
    public override fun describeContents(): Int = 0

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Partner> = object : Parcelable.Creator<Partner> {
        public override fun createFromParcel(parcel: Parcel): Partner = Partner(parcel)

        // Returns an array of the given size with every slot null, for the parcel machinery to
        // fill.
        public override fun newArray(size: Int): Array<Partner?> = arrayOfNulls(size)
      }
    }
  }
}
