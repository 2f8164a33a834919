/*
 * Declares a plain exception type with no message or cause of its own.
 */
package com.calberio.core.util

class NotLoadedFeatureException :
    Exception()
