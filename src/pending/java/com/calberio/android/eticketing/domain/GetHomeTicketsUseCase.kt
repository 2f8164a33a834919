package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.home.HomeTicketHeader
import com.calberio.core.R
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.utilities.result.Result

/**
 * Builds the home ticket section. A failed ticket fetch still returns Success, just with an empty
 * list, so the home screen never fails on tickets.
 */
class GetHomeTicketsUseCase(private val tickets: GetTicketsUseCase) {
  @OptIn(ExperimentalStdlibApi::class)
  suspend operator fun invoke(): Result<List<HomeItem>> = buildList {
    when (val result = tickets()) {
      is Result.Error -> Unit
      is Result.Success ->
        addAll(
          result.data.map {
            HomeTicket(it.id, it.label, it.activeTickets, it.qrCode)
          }
        )
    }
    if (isNotEmpty()) {
      // The header goes first, and only when at least one ticket exists. An empty list gets no
      // orphan header.
      add(0, HomeTicketHeader(R.string.home_bottom_eticket_title))
    }
  }.asSuccess()
}
