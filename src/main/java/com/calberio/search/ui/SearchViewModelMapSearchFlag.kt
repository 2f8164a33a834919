/*
 * Answers whether map search is enabled by reading a boolean feature-flag resource through the
 * held Context on each call.
 */
package com.calberio.search.ui

import android.content.Context

import com.calberio.core.R
import com.`is`.android.sharedextensions.hasFeatureFlag

internal class SearchViewModelMapSearchFlag(
  private val context: Context,
) : () -> Boolean {
  override fun invoke(): Boolean =
    context.hasFeatureFlag(R.bool.pref_search_map_search)
}
