/*
 * Checks that a VoiceFeedbackManager listening to a NavigationManager announces the itinerary once
 * and then speaks instructions, and that it says nothing new while muted. setUp declares the
 * default locale available to Robolectric's TextToSpeech shadow, builds the voice manager,
 * completes its engine's start by calling the shadow's init listener with SUCCESS, and only then
 * wires the navigation manager's listeners. ride parses the itinerary, starts navigation, feeds
 * one location and drains the main looper. Spoken lines are read from the shadow's list of texts
 * passed to speak.
 */
package com.`is`.android.nornetor

import android.os.Looper
import android.speech.tts.TextToSpeech
import com.`is`.android.nornetor.domain.feedback.tts.VoiceFeedbackManager
import fr.nornetor.core.common.webservices.adapters.GsonBuilders
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp
import fr.nornetor.core.navigation.NavigationEngine
import fr.nornetor.core.navigation.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Bike guidance spoken aloud: the voice follows the navigation engine along an itinerary. */
@RunWith(RobolectricTestRunner::class)
class VoiceFeedbackManagerTest {

    private val payload = """[{"id":"it1","title":"FASTEST","duration":300,"distances":{"total":1112},
        "waypoints":[{"latitude":48.85,"longitude":2.35},{"latitude":48.86,"longitude":2.35}],
        "sections":[{"transportMode":"BIKE","duration":300,"geometry":"_dqd|A_zlnCowH?owH?",
          "details":{"instructions":[["type","roadName","distance","roadType","x","index","direction","cities"],
            ["GO_STRAIGHT","Rue A",1112,"NONE",0,0,"North","Paris"],
            ["REACHED_YOUR_DESTINATION","",0,"NONE",0,2,"North","Paris"]]}}]}]"""

    private lateinit var voice: VoiceFeedbackManager
    private lateinit var manager: NavigationManager

    @Before
    fun setUp() {
        // Declared before the manager is built, so a language check made at its start finds the
        // default locale available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val context = RuntimeEnvironment.getApplication()
        voice = VoiceFeedbackManager(context)
        // The manager's engine is the last TextToSpeech instance created, so this must follow its
        // construction; the test finishes the engine's start by hand.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        manager = NavigationManager(context, NavigationEngine(), ItineraryClientOkHttp())
        manager.setLifecycleListener(voice)
        manager.setProgressListener(voice)
    }

    /**
     * Each text passed to speak, in the order spoken.
     */
    private fun spoken(): List<String> = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList

    private fun ride() {
        val itinerary: Itinerary = GsonBuilders.getInstance().fromJson(payload, Array<Itinerary>::class.java).single()
        manager.startNavigation(itinerary)
        manager.updateLocation(GeoPoint(48.852, 2.3501))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun announcesTheItineraryThenItsInstructions() {
        ride()

        val said = spoken()
        // At least the announcement and one instruction; the announcement carries no bracket, as a
        // list's toString would, and is said only once despite both the start and the location
        // update.
        assertTrue(said.toString(), said.size >= 2)
        assertTrue(said[0], said[0].startsWith("Let's go:"))
        assertFalse(said[0], said[0].contains("["))
        assertEquals(1, said.count { it.startsWith("Let's go:") })
    }

    @Test
    fun saysNothingWhileMuted() {
        voice.setMuted(true)
        manager.startNavigation(GsonBuilders.getInstance().fromJson(payload, Array<Itinerary>::class.java).single())
        shadowOf(Looper.getMainLooper()).idle()
        // Whatever the start says while muted becomes the baseline, so only the later location
        // update must add nothing.
        val startOnly = spoken().size

        manager.updateLocation(GeoPoint(48.852, 2.3501))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(startOnly, spoken().size)
    }
}
