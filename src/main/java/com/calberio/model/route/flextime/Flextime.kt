/*
 * Pairs a suggested Date with a count of saved minutes.
 */
package com.calberio.model.route.flextime

import java.util.Date

data class Flextime(val savedTimesInMins : Int, val suggestedTime : Date)
