/*
 * Error carrying a ValidationError code; it extends Throwable directly, so a catch on Exception
 * will not catch it.
 */
package com.calberio.android.eticketing.repositories

class ValidationException(val code: ValidationError) : Throwable()
