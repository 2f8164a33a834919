/*
 * Result row of LineQueries.selectAll, with the same fields as insert except order. The five
 * nullable fields match the nullable insert parameters. As a data class, its equality and copy
 * cover all ten fields, and toString replaces the default with a multi-line listing.
 */
package com.calberio.ktulu

public data class SelectAll(
  public val id: String,
  public val name: String,
  public val mode: String,
  public val number: String,
  public val color: String,
  public val textColor: String?,
  public val imageName: String?,
  public val commercialModeId: String?,
  public val commercialModeColor: String?,
  public val commercialModeName: String?,
) {
  public override fun toString(): String = """
  |SelectAll [
  |  id: $id
  |  name: $name
  |  mode: $mode
  |  number: $number
  |  color: $color
  |  textColor: $textColor
  |  imageName: $imageName
  |  commercialModeId: $commercialModeId
  |  commercialModeColor: $commercialModeColor
  |  commercialModeName: $commercialModeName
  |]
  """.trimMargin()
}
