package unnamed

import android.content.Context
import android.content.Intent
import com.calberio.log.Timber

// Starts the service, logging any failure instead of throwing it.
fun Context.launchSafeService(intent: Intent) {
    // Exceptions from startService are swallowed, so the caller cannot tell whether the service
    // started.
    try {
        startService(intent)
    } catch (e: Exception) {
        Timber.d(e)
    }
}
