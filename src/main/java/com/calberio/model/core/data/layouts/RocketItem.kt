/*
 * Describes a screen layout as plain immutable data: an optional update string and operator, plus
 * an ordered list of sections. Each section is a list of cards, a single card, or an embedded
 * view. Cards and sections carry actions drawn from one sealed hierarchy, and each action reports
 * its own availability and partner list. Sealed types let callers handle every section, action and
 * flow with an exhaustive `when`.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.network.AppNetwork

/**
 * Every parameter has a default, so `RocketItem()` yields no sections and null `lastUpdate` and
 * `operator`.
 */
data class RocketItem(
  val lastUpdate: String? = null,
  val sections: List<Section> = emptyList(),
  val operator: AppNetwork.Operator? = null,
) {
  abstract class BaseCard {
    abstract val name: String
  }

  interface Providable {
    val provider: AppNetwork.Partner?
  }

  data class Card(
    val titleResName: String?,
    val descriptionResName: String?,
    val actions: List<Action>,
    val service: RocketService,
    val iconResName: String?,
    override val provider: AppNetwork.Partner?,
  ) : BaseCard(), Providable {
    /**
     * Derived from `service` during construction, so `copy` with a different service also gives a
     * new name.
     */
    override val name = service.name

    /**
     * The object actions always report available and an empty partner list. The data-class actions
     * take both values from their constructor.
     */
    sealed class Action {
      abstract val available: Boolean
      abstract val providers: List<AppNetwork.Partner>

      object ShowBikeAllowanceHistory : Action() {
        override val available: Boolean
          get() = true
        override val providers: List<AppNetwork.Partner>
          get() = emptyList()
      }

      object EnterBikeAllowance : Action() {
        override val available: Boolean
          get() = true
        override val providers: List<AppNetwork.Partner>
          get() = emptyList()
      }

      object SelectSchedules : Action() {
        override val available: Boolean = true
        override val providers: List<AppNetwork.Partner> = emptyList()
      }

      data class CarSharingForm(
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class CarSharingStationMapDetailedView(
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class RideSharingForm(
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class RideHailingForm(
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class ScanQRCode(
        val transportMode: String?,
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class FilterHomeCategory(
        val category: String,
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      data class AddExpense(
        override val providers: List<AppNetwork.Partner>,
        override val available: Boolean,
      ) : Action()

      /**
       * Unlike the other data-class actions, `available` comes before `providers` here.
       */
      data class WebView(
        val url: String,
        override val available: Boolean,
        override val providers: List<AppNetwork.Partner>,
      ) : Action()
    }
  }

  /**
   * `Cards` and `Card` differ only in holding a list versus one element. Both accept any
   * `BaseCard`, not just `RocketItem.Card`.
   */
  sealed class Section {
    abstract val titleResName: String?
    abstract val subtitleResName: String?

    data class Cards(
      override val titleResName: String?,
      override val subtitleResName: String?,
      val actions: List<RocketItem.Card.Action>,
      val cards: List<BaseCard>,
    ) : Section()

    /**
     * Shares the name `Card` with `RocketItem.Card`, so the action type below is qualified by its
     * outer class.
     */
    data class Card(
      override val titleResName: String?,
      override val subtitleResName: String?,
      val actions: List<RocketItem.Card.Action>,
      val card: BaseCard,
    ) : Section()

    data class Embedded(
      override val titleResName: String?,
      override val subtitleResName: String?,
      val embeddedView: EmbeddedView,
    ) : Section()
  }

  data class EmbeddedView(
    val flow: Flow,
  ) {
    /**
     * With only two object cases, a `when` over `Flow` can be exhaustive without an `else`.
     */
    sealed class Flow {
      object Ticketing : Flow()

      object MaasProPaymentBalanceFlow : Flow()
    }
  }
}
