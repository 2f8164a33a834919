/*
 * Extensions on SchedulesDB::class return its schema and build SchedulesDBImpl from a driver, so
 * callers never need to name the internal class.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SchedulesDB
import com.squareup.sqldelight.db.SqlDriver

import kotlin.reflect.KClass

val KClass<SchedulesDB>.Schema: SqlDriver.Schema
  get() = SchedulesDBImpl.Schema

fun KClass<SchedulesDB>.newInstance(driver: SqlDriver): SchedulesDB = SchedulesDBImpl(driver)
