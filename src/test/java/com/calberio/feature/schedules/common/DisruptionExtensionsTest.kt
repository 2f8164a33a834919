/*
 * Checks two helpers on disruption data. findWorstV4 picks the most severe effect from a V4 recap
 * of cause and effect pairs. findLocaleMessages keeps the messages in the device's language, or
 * the French ones when there are none in that language.
 */
package com.calberio.feature.schedules.common

import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.soywiz.klock.DateTimeTz
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a line's disruptions are summed up: the worst effect, and the messages in the reader's language. */
@RunWith(RobolectricTestRunner::class)
class DisruptionExtensionsTest {

    /**
     * Every disruption built here is the same strike with no service; only its messages, given as
     * locale-to-text pairs, change between calls.
     */
    private fun disruption(vararg messages: Pair<String, String>) = Disruption(
        id = "d1",
        externalId = null,
        sourceId = null,
        displayStartDate = DateTimeTz.nowLocal(),
        displayEndDate = DateTimeTz.nowLocal(),
        lastUpdate = null,
        impactedEntities = emptyList(),
        cause = KnownDisruptionCauses.STRIKE,
        effect = KnownDisruptionEffects.NO_SERVICE,
        applicationPatterns = emptyList(),
        messages = messages.map { (locale, text) -> DisruptionMessage("title", "TEXT_PLAIN", locale, text) },
    )

    @Test
    fun noServiceOutranksDelays() {
        val recap = DisruptionRecap.V4(
            listOf(
                KnownDisruptionCauses.STRIKE to KnownDisruptionEffects.SIGNIFICANT_DELAYS,
                KnownDisruptionCauses.STRIKE to KnownDisruptionEffects.NO_SERVICE,
            )
        )

        // findWorstV4 returns a nullable pair, so its effect is read with ?.second. A null result
        // would fail the equality check.
        assertEquals(KnownDisruptionEffects.NO_SERVICE, recap.findWorstV4()?.second)
    }

    @Test
    fun messagesFollowTheDeviceLanguageElseFrench() {
        val context = RuntimeEnvironment.getApplication()

        // Robolectric's default locale is English. The en_GB message matches despite its
        // underscore and region, and the fr-FR and de messages are dropped.
        val english = disruption("fr-FR" to "Travaux", "en_GB" to "Works", "de" to "Arbeiten").findLocaleMessages(context)
        // Without an English message the French one is kept, even with its region suffix, and the
        // German one is still dropped.
        val noEnglish = disruption("fr-FR" to "Travaux", "de" to "Arbeiten").findLocaleMessages(context)

        assertEquals(listOf("Works"), english.map { it.message })
        assertEquals(listOf("Travaux"), noEnglish.map { it.message })
    }
}
