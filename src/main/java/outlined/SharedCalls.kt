package outlined

import com.calberio.log.Timber

/**
 * Logs, through the given forest, an item that could not be mapped, with the name of its type.
 */
object SharedCalls {
    fun logParseFailure(type: Class<*>, forest: Timber.Forest, message: String, error: Throwable) {
        forest.tag(type.simpleName).e(error, message)
    }
}
