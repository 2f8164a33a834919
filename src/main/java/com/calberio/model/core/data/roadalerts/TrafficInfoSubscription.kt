/*
 * The outer class only groups the Alert type and holds no state.
 */
package com.calberio.model.core.data.roadalerts

/**
 * The user's road traffic alert subscriptions.
 */
class TrafficInfoSubscription {

    /**
     * One alert theme, whether it is on, its hours from beginHour to endHour and its days.
     */
    data class Alert(
      val themeKey: String,
      val enabled: Boolean,
      val themeLabel: String,
      val beginHour: Int,
      val endHour: Int,
      val days: List<String>,
    ) {
      /**
       * Lists every field in declaration order, the same text a data class's generated toString
       * gives.
       */
      override fun toString(): String =
        "Alert(themeKey=$themeKey, enabled=$enabled, themeLabel=$themeLabel, beginHour=$beginHour, endHour=$endHour, days=$days)"
    }
}
