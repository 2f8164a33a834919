/*
 * Speaks transit departure information through Android's TextToSpeech engine, creating the engine
 * lazily on the first readString call. The text builders turn stop and departure data into one
 * string, using TTS_PAUSE_PATTERN to mark where pauses go. readString splits on that marker and
 * speaks each part, followed by 500 ms of silence. Engine startup is asynchronous: init sets state
 * to INITIALIZING, onTtsInit later records success or failure, and readString polls that state
 * before speaking. readingQueue holds texts that could not be spoken and reads them out, joined by
 * pauses, when initialization next succeeds.
 */
package com.`is`.android.helper

import com.`is`.android.nornetor.domain.feedback.tts.TtsInitDispatcher
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.TextUtils
import com.calberio.core.R
import com.calberio.core.util.FormatTools
import com.calberio.log.Timber
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

class TTSHelper(private val context: Context) {

    /**
     * Null means no engine exists yet, or it was dropped by shutUp(true) or a failed construction;
     * readString calls init again in that case.
     */
    private var mTTS: TextToSpeech? = null
    /**
     * Stays null until the first init. Each new engine gets a fresh empty list.
     */
    private var readingQueue: MutableList<String>? = null
    private var listener: TSSReadingListener? = null
    /**
     * Written only by init and onTtsInit; shutUp does not reset it.
     */
    private var state = State.NOT_INITIALIZED

    enum class State {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZATION_SUCCESS,
        INITIALIZATION_FAILED
    }

    /**
     * Below 60, only the minute plural is used. For 135, hours = 2 and minutes2 = 15, so the hour
     * plural for 2 and the minute plural for 15 are joined with no added separator. For 120, the
     * minute plural is built with 0.
     */
    private fun getHourAndMinutes(context: Context, minutes: Int): String {
        val minutesStr: String
        if (minutes < 60) {
            minutesStr = context.resources
                    .getQuantityString(R.plurals.aroundme_v3_tts_minutes, minutes, minutes)
        } else {
            val hours = minutes / 60
            val minutes2 = minutes % 60
            minutesStr = context.resources
                    .getQuantityString(R.plurals.aroundme_v3_tts_hours, hours, hours) +
                    context.resources
                            .getQuantityString(R.plurals.aroundme_v3_tts_minutes, minutes2, minutes2)
        }
        return minutesStr
    }

    /**
     * The engine's init status, handed on by [TtsInitDispatcher].
     */
    fun onTtsInit(status: Int) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
        state = if (status == TextToSpeech.SUCCESS) {
            // Note that a language may not be available, and the result will indicate this.
            val result = mTTS?.setLanguage(Locale.getDefault())
            // onDone runs once for each finished utterance, so a text spoken in several parts
            // notifies the listener once for each part.
            mTTS?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}

                override fun onDone(utteranceId: String) {
                    listener?.onFinishedReading()
                }

                override fun onError(utteranceId: String) {}
            })
            // A null result, which happens when mTTS is null, matches neither code and so counts
            // as success.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                val exception = Exception(
                        "This Language is not supported = " + Locale.getDefault())
                Timber.w(exception)
                State.INITIALIZATION_FAILED
            } else {
                Timber.d(String.format("TTSHelper: %s", "Text-To-Speech engine is initialized = " + Locale.getDefault()))
                State.INITIALIZATION_SUCCESS
            }
        } else {
            // Initialization failed.
            State.INITIALIZATION_FAILED
        }
        if (state == State.INITIALIZATION_SUCCESS){
            // Queued texts are joined with the pause marker so each one is spoken as its own part;
            // for ["a", "b"] the engine gets "a#SILENCE#b". The queue is cleared once the text has
            // been handed over.
            readingQueue?.takeIf { it.isNotEmpty() }?.let { readString(it.joinToString(TTS_PAUSE_PATTERN)) }
            readingQueue?.clear()
        }
    }

    /**
     * Does nothing while an engine exists. The init outcome arrives later through
     * TtsInitDispatcher and is recorded by onTtsInit.
     */
    private fun init() {
        if (mTTS == null) {
            readingQueue = ArrayList()
            state = State.INITIALIZING
            try {
                mTTS = TextToSpeech(context, TtsInitDispatcher(this, 1)).apply { setSpeechRate(TTS_SPEECH_RATE) }
            } catch (e: Exception) {
                Timber.w(e)
                mTTS = null
                // A constructor exception leaves no engine and a FAILED state, so the next
                // readString tries init again.
                state = State.INITIALIZATION_FAILED
            }
        }
    }


    /**
     * Calcul the text to read associated with the next departure
     * @param schedulesStopArea : Contain the stop area (stop point) informations which must contain some next scheduled departure
     * @param stopAreaName      : Name of the provided stop area
     * @param pausePattern      : Pattern to add in text to create a silence in computed text to speech. Defaults to TTS_PAUSE_PATTERN
     */
    @JvmOverloads
    fun getNextDepartureString(schedulesStopArea: SchedulesStopArea,
                               stopAreaName: String,
                               pausePattern: String = TTS_PAUSE_PATTERN): String {

        val textToRead = StringBuilder()

        val text = context.getString(R.string.aroundme_v3_tts_stop_point_simple, stopAreaName)
        textToRead.append(text)
        // The pause after the stop introduction makes it a separate utterance from the departures.
        textToRead.append(" ").append(pausePattern)

        // Times grouped by line name, then by direction, in reading order
        val groupedDeparturesByLineAndDirection =
                LinkedHashMap<String, MutableMap<String, MutableList<String>>>(schedulesStopArea.lines?.size ?: 0)
        // LinkedHashMap keeps lines and directions in first-seen order. Entries with the same line
        // TTS name or destination are merged into one group.
        schedulesStopArea.lines?.forEach { schedulesLinesDirections ->
            if (schedulesLinesDirections != null) {
                schedulesLinesDirections.directions?.forEach { direction ->
                    direction?.times?.forEach { departure ->
                        departure.completeWithLineDeparture(schedulesLinesDirections.line)
                        val departureWait = departure.departurewait
                        val lineTtsName = departure.linettsname
                        val stopAreaToName = departure.destinationdisplay
                        // Waits under 60 read as 0; others are divided by 60 with truncation, so
                        // 59 gives 0 and 150 gives 2.
                        val timeLabel = getHourAndMinutes(context, if (departureWait < 60) 0 else departureWait / 60)

                        val timesByDirection = groupedDeparturesByLineAndDirection[lineTtsName] ?: LinkedHashMap()
                        groupedDeparturesByLineAndDirection[lineTtsName] = timesByDirection
                        val times = timesByDirection[stopAreaToName] ?: ArrayList()
                        timesByDirection[stopAreaToName] = times
                        times.add(timeLabel)
                    }
                }
            }
        }

        groupedDeparturesByLineAndDirection.entries.forEachIndexed { i, (lineName, timesByDirections) ->
            if(i > 0){
                // Pause, space, pause leaves a blank part between two markers, so readString adds
                // two 500 ms silences between lines.
                textToRead.append(pausePattern).append(" ").append(pausePattern)
            }
            textToRead.append(context.getString(R.string.aroundme_v3_tts_next_departure_line, lineName))
            timesByDirections.entries.forEachIndexed { index, (directionName, timeAtDirections) ->
                if(index > 0){  // No pause before the first direction
                    textToRead.append(pausePattern)
                }
                // All times for one direction go in one sentence, joined by ", ", for example "2
                // minutes, 5 minutes".
                textToRead.append(context.getString(R.string.aroundme_v3_tts_next_departure_direction_time, directionName, TextUtils.join(", ", timeAtDirections)))
            }
        }
        return textToRead.toString()
    }

    fun readNextDeparture(schedulesStopArea: SchedulesStopArea, stopAreaName: String) {
        readString(getNextDepartureString(schedulesStopArea, stopAreaName))
    }

    /**
     * Uses the context passed in rather than the field.
     */
    fun readNextDepartureWithTime(context: Context, stopAreaName: String, stopAreaToName: String?, waitingTime: Int?) {
        val hourWording : String
        // A null wait or one under 60 is formatted as 0; 150 becomes 2.
        if (waitingTime != null && waitingTime >= 60) {
            hourWording = FormatTools.formatNextDepartureFormat(waitingTime / 60, context.getString(R.string.suffix_unit_hour))
        } else hourWording = FormatTools.formatNextDepartureFormat(0, context.getString(R.string.suffix_unit_hour))

        val textToRead = String.format("%s", context.getString(R.string.aroundme_v3_tts_next_departure, stopAreaName, stopAreaToName ?: "", hourWording))
        readString(textToRead)
    }

    fun readNextDepartures(stopAreaName: String, nextDeparturesList: MutableList<out NextDepartures>?, distance: Int) {
        var stopPointStr: String
        val nextDepartureStr: String
        // The distance template is used only for a positive distance.
        nextDepartureStr = if (distance > 0) {
            context.getString(R.string.aroundme_v3_tts_stop_point, stopAreaName, distance)
        } else {
            context.getString(R.string.aroundme_v3_tts_stop_point_simple, stopAreaName)
        }
        stopPointStr = ""
        //Gere une liste (nextDepartureList) à 2 niveau (associatedlines, nextdepartures).
        // On lit le premier element des nextdepartures de chaque associatedlines
        // Puis on lit le 2eme element des nextdepartures s'il existe
        if (nextDeparturesList != null && nextDeparturesList.isNotEmpty()) {
            for (associatedLinesNextDepartures in nextDeparturesList) {
                val nextDepartures = associatedLinesNextDepartures.nextdepartures
                if (nextDepartures != null) {
                    if (nextDepartures.isNotEmpty()) {
                        // Only the first two departures of each entry are read; later ones are
                        // ignored.
                        val firstnexdeparture = nextDepartures[0]
                        val firstWait = firstnexdeparture.departurewait
                        val hourAndMinutes = getHourAndMinutes(context, if (firstWait < 60) 0 else firstWait / 60)

                        var hourAndMinutes2 = ""
                        if (nextDepartures.size > 1) {
                            val secondWait = nextDepartures[1].departurewait
                            hourAndMinutes2 = getHourAndMinutes(context, if (secondWait < 60) 0 else secondWait / 60)
                        }
                        // A non-empty second label selects the template that speaks both waits.
                        if (TextUtils.isEmpty(hourAndMinutes2)) {
                            // "%s %s" leaves a leading space on the first entry; readString trims
                            // it before speaking.
                            stopPointStr = String.format("%s %s",
                                    stopPointStr,
                                    context.getString(R.string.aroundme_v3_tts_next_departure, firstnexdeparture.linettsname, firstnexdeparture.destinationdisplay, hourAndMinutes))
                        } else {
                            stopPointStr = String.format("%s %s",
                                    stopPointStr,
                                    context.getString(R.string.aroundme_v3_tts_second_next_departure, firstnexdeparture.linettsname, firstnexdeparture.destinationdisplay, hourAndMinutes, hourAndMinutes2))

                        }
                    }
                }
            }
        }
        // A single pause separates the stop header from all the departure sentences.
        readString(nextDepartureStr + TTS_PAUSE_PATTERN + stopPointStr)
    }

    fun readString(text: String) {
        try {
            // A FAILED state with no engine also lands here, so each call retries init.
            if (mTTS == null || state == State.INITIALIZING) {
                init()
                // The engine is not ready yet, so the text is not spoken now. The state is
                // checked after 6000 ms and then every 1000 ms while it is INITIALIZING. On
                // success, readString runs again and finds mTTS set. On failure, the text is put
                // back in the queue.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            if (state == State.INITIALIZING) {
                                Handler().postDelayed(this, 1000)
                            } else if (state == State.INITIALIZATION_SUCCESS) {
                                readString(text)
                            } else if (state == State.INITIALIZATION_FAILED) {
                                // Queued text is spoken by onTtsInit after a later successful
                                // initialization.
                                readingQueue?.add(text)
                                return
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                    }
                }, 6000)
                return
            }
            // "A #SILENCE#B" splits into "A " and "B". Trailing empty parts are dropped, but blank
            // inner parts are kept.
            val array = text.split(TTS_PAUSE_PATTERN.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            array.forEachIndexed { i, part ->
                val queueMode = if (i > 0) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH
                val params = Bundle()
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "")
                // Trimming removes whitespace and control characters at both ends of each part.
                val result = mTTS?.speak(part.trim { it <= ' ' }, queueMode, params, "readString")
                if (result == TextToSpeech.ERROR) {
                    // On a speak error the engine is shut down and a new one is created for later
                    // calls.
                    shutUp(true)
                    init()
                }
                // Silence follows every part, including the last one.
                mTTS?.playSilence(500, TextToSpeech.QUEUE_ADD, null)
            }

            Timber.d("TTSHelper: %s", "text to speech = $text")
        } catch (e: Exception) {
            // Any exception keeps the text for replay after the next successful initialization.
            readingQueue?.add(text)
            Timber.e(e)
        }
    }

    fun setListener(listener: TSSReadingListener) {
        this.listener = listener
    }

    /**
     * By default this only stops current speech. With shutDown it also releases the engine, so the
     * next readString builds a new one.
     */
    fun shutUp(shutDown: Boolean = false) {
        try {
            try {
                if (mTTS?.isSpeaking == true) {
                    mTTS?.stop()
                }
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        } finally {
            if (shutDown) {
                mTTS?.shutdown()
                mTTS = null
            }
        }

    }

    /**
     * Implemented by callers to learn when an utterance has finished; called from onDone.
     */
    interface TSSReadingListener {
        fun onFinishedReading()
    }

    companion object {
        /**
         * Used as a regex in readString; it contains no regex metacharacters. It must not appear
         * in text that is meant to be spoken.
         */
        private const val TTS_PAUSE_PATTERN = "#SILENCE#"
        /**
         * Lower than the engine's normal rate of 1.0, so speech is slower.
         */
        private const val TTS_SPEECH_RATE = 0.8f
    }
}
