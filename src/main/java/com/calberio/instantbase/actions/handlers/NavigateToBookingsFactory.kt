/*
 * Koin definition returning a new NavigateToBookings each time it runs, without resolving any
 * dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings
import org.koin.core.definition.Definition

internal val NavigateToBookingsFactory: Definition<NavigateToBookings> = { NavigateToBookings() }
