/*
 * Base for profile list rows compared through DiffComparator, each exposing a Long id.
 */
package com.calberio.android.eticketing.data.profile

import com.calberio.model.core.util.adapters.DiffComparator

abstract class TicketingProfileItem : DiffComparator<TicketingProfileItem> {
    abstract val id: Long
}
