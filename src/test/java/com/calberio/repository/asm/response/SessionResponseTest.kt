package com.calberio.repository.asm.response

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A store session read back from the server keeps its application, which an update of the session sends back. */
class SessionResponseTest {

    @Test
    fun theSessionKeepsItsApplication() {
        val json = """{"id":"s1","application":"store","creationDate":"2024-05-01","updateDate":"2024-05-01",
            "accessDate":"2024-05-01","sessionContext":{"currentStep":"cart","resumeStepSuccess":"confirmation",
            "resumeStepError":"cart"},"data":{"isNfcSupported":true,"language":"fr"}}"""

        val session = Gson().fromJson(json, SessionResponse::class.java).toAppSession("https://store.example/")

        assertEquals("store", session.application)
    }
}
