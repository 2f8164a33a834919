/*
 * Holds the two colours for the book-ticket screens, given either as colour resource ids or as
 * colour strings, and turns them into UIColor values only when init gets a Context. In both
 * constructors the secondary colour defaults to the primary.
 */
package com.garlato.navitia.ui.bookticket.core

import android.content.Context

import androidx.annotation.ColorRes

import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.extension.generateUIColor

class BookTicketColors @JvmOverloads constructor(
  @param:ColorRes private var primaryColorRes: Int,
  @param:ColorRes private var secondaryColorRes: Int = primaryColorRes
) {
  /**
   * Lateinit, so reading either colour before init has run throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var primaryColor: UIColor
  internal lateinit var secondaryColor: UIColor

  private var primaryColorString = ""
  private var secondaryColorString = ""

  @JvmOverloads
  constructor(primaryColor: String, secondaryColor: String = primaryColor) : this(-1) {
    this.primaryColorString = primaryColor
    this.secondaryColorString = secondaryColor
  }

  internal fun init(context: Context) {
    primaryColor = context.generateUIColor(primaryColorRes, primaryColorString, "primary", "BookTicketColors")
    secondaryColor = context.generateUIColor(secondaryColorRes, secondaryColorString, "secondary", "BookTicketColors")
  }
}
