package com.calberio.model.core.data.transport

/**
 * An identifier of a stop or a line in another coding system, e.g. its code for the operator.
 */
data class Code(val type: String, val value: String)
