/*
 * Holds only a ticket repository; it declares no other members.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository

class FetchInvoiceUseCase(private val repo: TicketRepository)
