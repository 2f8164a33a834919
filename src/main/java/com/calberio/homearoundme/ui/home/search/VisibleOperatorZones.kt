/*
 * Defines a zone-string provider that always yields null.
 */
package com.calberio.homearoundme.ui.home.search

private val VisibleOperatorZones: () -> String? = { null }
