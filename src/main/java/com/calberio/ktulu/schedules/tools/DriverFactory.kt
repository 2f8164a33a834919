/*
 * Builds the SchedulesDB database object on top of a given SQLDelight SqlDriver.
 */
package com.calberio.ktulu.schedules.tools

import com.calberio.ktulu.SchedulesDB
import com.squareup.sqldelight.db.SqlDriver

@Suppress("FunctionName")
fun createQueryWrapper(driver: SqlDriver): SchedulesDB = SchedulesDB(driver)
