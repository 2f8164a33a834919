/*
 * A plain Exception subclass that carries only a message, for alerting failures.
 */
package com.calberio.feature.interop.instantbase.alerting

class AlertingException(message: String) : Exception(message)
