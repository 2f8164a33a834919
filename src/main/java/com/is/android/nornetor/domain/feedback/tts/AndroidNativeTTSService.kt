/*
 * Wraps the platform TextToSpeech engine behind SpeechService through a small state machine. The
 * states run NOT_INITIALIZED, then INITIALIZING, then INITIALIZATION_SUCCESS or
 * INITIALIZATION_FAILED. Construction starts init, and the engine's asynchronous result arrives in
 * onEngineInit, which applies the default locale. say speaks at once when the engine is ready;
 * otherwise it may rebuild the engine and retries later through a Handler. release shuts the
 * engine down and returns to NOT_INITIALIZED, so the next say builds a fresh one.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.SpeechService
import com.`is`.android.nornetor.domain.feedback.SpeechService.State

import java.util.Locale

internal class AndroidNativeTTSService(
    private val context: Context,
) : SpeechService {

    /**
     * Null before the first build, after release, or when construction threw. say treats null as a
     * reason to call init.
     */
    private var textToSpeech: TextToSpeech? = null

    override var state: State = State.NOT_INITIALIZED
        private set

    init {
        init()
    }

    override fun init() {
        try {
            // The listener runs later, so state stays INITIALIZING until the engine reports
            // back.
            state = State.INITIALIZING
            // The dispatcher gets this instance so the engine's callback can reach onEngineInit.
            textToSpeech = TextToSpeech(context, TtsInitDispatcher(this, 0))
        } catch (e: Exception) {
            Timber.e(e)
            state = State.NOT_INITIALIZED
            textToSpeech = null
        }
    }

    /**
     * The engine's init result, handed on by [TtsInitDispatcher].
     */
    fun onEngineInit(result: Int) {
        var textToSpeechResult: Int? = null
        // The default locale is applied only on engine success. LANG_MISSING_DATA or
        // LANG_NOT_SUPPORTED gives FAILED, and any other result, including null when the engine is
        // gone, gives SUCCESS.
        state = if (result == TextToSpeech.SUCCESS) {
            textToSpeechResult = textToSpeech?.setLanguage(Locale.getDefault())
            if (textToSpeechResult == TextToSpeech.LANG_MISSING_DATA ||
                textToSpeechResult == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Timber.w(
                    Exception("This Language is not supported = ${Locale.getDefault()}")
                )
                State.INITIALIZATION_FAILED
            } else {
                Timber.d(
                    """AndroidNativeTTSService: 
                            | Text-To-Speech engine is initialized = ${Locale.getDefault()}
                            | Result is = $textToSpeechResult"""
                )
                State.INITIALIZATION_SUCCESS
            }
        } else {
            State.INITIALIZATION_FAILED
        }
    }

    /**
     * Only a finished, successful setup counts as available.
     */
    override fun isAvailable(): Boolean = state == State.INITIALIZATION_SUCCESS

    override fun isEnabled(): Boolean {
        // Not-initialized and initializing states still count as enabled; only a failed setup
        // disables the service.
        return state != State.INITIALIZATION_FAILED
    }

    override fun release() {
        // Ongoing speech is stopped before shutdown.
        if (textToSpeech?.isSpeaking == true) {
            textToSpeech?.stop()
        }
        textToSpeech?.shutdown()
        textToSpeech = null
        // Resetting to NOT_INITIALIZED lets a later say or init start over.
        state = State.NOT_INITIALIZED
    }

    override fun say(text: String) {
        try {
            // A missing engine is rebuilt, but an engine still initializing is left alone. In both
            // cases the text is deferred instead of spoken.
            if (textToSpeech == null || state == State.INITIALIZING) {
                if (textToSpeech == null) {
                    init()
                }

                // Setup is asynchronous, so the text is retried after 6 s, then polled every 1 s
                // while state is INITIALIZING. If setup failed, or the engine could not be built,
                // the text is silently dropped.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            when (state) {
                                State.INITIALIZATION_SUCCESS -> say(text)
                                // The same Runnable is posted again, so polling continues until
                                // the state leaves INITIALIZING.
                                State.INITIALIZING -> Handler().postDelayed(this, 1000)
                                State.INITIALIZATION_FAILED -> { }
                                // An engine released before the delay ends also drops the text.
                                State.NOT_INITIALIZED -> { }
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }, 6000)
                return
            }
            // QUEUE_ADD plays after any queued speech. The text doubles as the utterance id, so
            // identical texts share an id.
            val res = textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
            if (res == TextToSpeech.ERROR) { // speaking failed, restart the engine
                // The failed text is not spoken again; only the engine is rebuilt.
                release()
                init()
            }
            Timber.d("AndroidNativeTTSService: %s", "text to speech = $text")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
