package com.garlato.navitia.sdk.engine.toolbox.extension

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Converts DateTime instance to String using the given [pattern].
 */
fun DateTime.format(pattern: String): String = toString(DateTimeFormat.forPattern(pattern))
