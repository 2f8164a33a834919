package com.calberio.webservice.core.data

/**
 * Kind of object named in a check data response, read by name.
 */
enum class CheckDataType {
    STOPAREA,
    EXTERNALLOCATION,
    ADDRESS,
    LINE
}
