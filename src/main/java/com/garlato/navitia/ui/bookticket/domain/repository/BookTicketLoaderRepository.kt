/*
 * Declares a suspending ticket load that needs an Android Activity and a loading session id, and
 * returns a Result of BookTicketLoaderDomain.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import android.app.Activity
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookTicketLoaderDomain

interface BookTicketLoaderRepository {

    suspend fun tickets(activity: Activity, loadingSessionId: String): Result<BookTicketLoaderDomain>
}
