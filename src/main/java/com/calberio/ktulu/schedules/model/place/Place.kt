/*
 * Sealed base that StopArea and StopPoint extend, so a when over a Place can match each.
 */
package com.calberio.ktulu.schedules.model.place

sealed class Place
