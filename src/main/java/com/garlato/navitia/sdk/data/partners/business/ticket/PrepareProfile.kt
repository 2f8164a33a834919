/*
 * Says whether identity or residence is required, plus a list of cities.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class PrepareProfile(val isIdRequired: Boolean,
                          val isResidenceRequired: Boolean,
                          val cities: List<City>)
