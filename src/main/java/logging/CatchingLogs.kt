package logging

import com.calberio.log.Timber

/**
 * Logs, through the given forest, an item that could not be mapped, with the name of its type.
 */
object CatchingLogs {
    fun logCaughtError(error: Throwable, forest: Timber.Forest, name: String, item: Any?) {
        forest.tag(name).e(error, "Unable to map %s", item)
    }
}
