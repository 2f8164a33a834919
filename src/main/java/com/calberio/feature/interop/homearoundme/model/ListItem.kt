/*
 * Base for list rows: an around-me item with diff comparison against other rows.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.model.core.util.adapters.DiffComparator

abstract class ListItem : AroundMeItem(), DiffComparator<ListItem> {
    abstract override val id: String
}
