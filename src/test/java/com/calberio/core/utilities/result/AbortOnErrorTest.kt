package com.calberio.core.utilities.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** abortOnError over a kotlin.Result: a null value passes when the type allows it, a failure ends the comprehension. */
class AbortOnErrorTest {

    @Test
    fun nullSuccessIsTheValueOfANullableType() {
        val mapping: kotlin.Result<String?> = kotlin.Result.success(null)
        assertEquals(Result.Success("none"), result { abortOnError(mapping) ?: "none" })
    }

    @Test
    fun failureEndsTheComprehensionWithItsException() {
        val failure = IllegalStateException("no mapping")
        val mapping: kotlin.Result<String?> = kotlin.Result.failure(failure)
        val outcome = result { mapping.abortOnError() ?: "none" }
        assertTrue(outcome is Result.Error)
        assertSame(failure, (outcome as Result.Error).exception)
    }
}
