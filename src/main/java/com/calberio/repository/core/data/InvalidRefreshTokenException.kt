/*
 * IOException without message or cause, so handlers catching IOException also receive it.
 */
package com.calberio.repository.core.data

import java.io.IOException

class InvalidRefreshTokenException : IOException()
