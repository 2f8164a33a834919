/*
 * Checks parseError on failed Retrofit responses. Fields in the JSON error body override the HTTP
 * values, and an empty body still gives an error with a type.
 */
package com.calberio.sdk.result

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A failed call's error body becomes the Result.Error that the repositories hand to the screens. */
class ParseErrorTest {

    @Test
    fun serverFieldsWinOverHttpValues() {
        // The HTTP status is 500, but the body's status 409 becomes the code.
        val response = Response.error<Unit>(500, """{"status":409,"message":"Already a favorite","error":"DUPLICATE"}""".toResponseBody())
        val error = response.parseError()
        assertEquals(409, error.code)
        assertEquals("Already a favorite", error.body)
        assertEquals("DUPLICATE", error.type)
    }

    @Test
    fun emptyJsonBodyIsTypedNoContent() {
        // With an empty body the code stays the HTTP 404 and the type becomes NO_CONTENT.
        val error = Response.error<Unit>(404, "".toResponseBody()).parseError()
        assertEquals("NO_CONTENT", error.type)
        assertEquals(404, error.code)
    }
}
