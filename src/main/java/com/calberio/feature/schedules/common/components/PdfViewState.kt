/*
 * Holds loading and available flags; defaults mean not loading and available.
 */
package com.calberio.feature.schedules.common.components

data class PdfViewState(val loading: Boolean = false, val available: Boolean = true)
