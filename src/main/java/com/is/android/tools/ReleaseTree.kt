/*
 * Timber tree for release builds that writes only levels above INFO to logcat. Messages of 4000
 * characters or more are split at newlines and at that size cap.
 */
package com.`is`.android.tools

import android.annotation.SuppressLint
import android.util.Log
import com.calberio.log.Timber

class ReleaseTree : Timber.Tree() {
    companion object {
        private const val MAX_LOG_SIZE = 4000
    }

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority))
            return

        // Messages under the cap go out in one call, with ASSERT routed through wtf.
        if (message.length < MAX_LOG_SIZE) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }

        logMessage(priority, tag, message)
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
    }

    /**
     * Each line is emitted on its own, and a line longer than the cap is cut into pieces; a
     * 9000-character line gives 4000, 4000 and 1000. The i++ skips the newline itself, and ASSERT
     * pieces are written as warnings.
     */
    private fun logMessage(priority: Int, tag: String?, message: String) {
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            // Without a further newline, the rest of the message is treated as the last line.
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + MAX_LOG_SIZE)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.w(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }
}
