/*
 * IOException with a required cause, for wrapping failed network calls.
 */
package com.calberio.sdk.result

import java.io.IOException

class NetworkCallException(message: String?, cause: Throwable) : IOException(message, cause)
