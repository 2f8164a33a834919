package com.`is`.android.nornetor.domain.feedback

/**
 * Speaks guidance text aloud; the engine behind it starts asynchronously and reports through state.
 */
interface SpeechService {

    val state: State

    fun init()

    fun isAvailable(): Boolean

    fun isEnabled(): Boolean

    fun release()

    fun say(text: String)

    enum class State {
        NOT_INITIALIZED, INITIALIZING, INITIALIZATION_SUCCESS, INITIALIZATION_FAILED,
    }
}
