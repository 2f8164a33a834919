// Stand-in for the app's backend: starts a small server for the app's own API and points the app at it.
package standin.server

import android.content.Context
import androidx.preference.PreferenceManager
import com.`is`.android.Parameters
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress

/**
 * The app's backend, served on localhost at a free port. [start] writes the server's URL (with its trailing slash)
 * into the app's own address setting, the `KEY_ADDRESS_IP_CUSTOM_2` default-shared preference, which
 * `Parameters.getOrConfigureAddress` and `getStoredServerAddress` read; the app's services add their paths
 * (`InstantCore/v1/`, `InstantUser/`, ...) to it. The book-ticket SDK's account server and the bike guidance SDK's route
 * planner are served under `moncompte/` and `routeplanner/`, where [start] points those SDKs' own settings.
 */
class BackendStandIn private constructor(val network: StandInNetwork, private val server: MockWebServer) {

    /** The server's address, as the app stores it. */
    val url: String = server.url("/").toString()

    fun stop() = server.shutdown()

    companion object {
        const val ADDRESS_KEY = "KEY_ADDRESS_IP_CUSTOM_2"
        const val SDK_PREFERENCES = "com.garlato.navitia.sdk.data.partners.Preferences"

        /** Starts a server over [network] and points the app of [context] at it. */
        fun start(context: Context, network: StandInNetwork = StandInNetwork()): BackendStandIn {
            val server = MockWebServer()
            server.dispatcher = StandInDispatcher(network)
            server.start(InetAddress.getByName("localhost"), 0)
            val standIn = BackendStandIn(network, server)
            // Parameters keeps the preferences it read first; where that is another instance (an earlier app in
            // the same process, as under tests), the address goes there too.
            listOf(PreferenceManager.getDefaultSharedPreferences(context), Parameters.getSharedPreferences(context))
                .distinct()
                .forEach { it.edit().putString(ADDRESS_KEY, standIn.url).commit() }
            // The book-ticket SDK's account server setting (its partners preferences), read when the SDK starts.
            context.getSharedPreferences(SDK_PREFERENCES, Context.MODE_PRIVATE).edit().putString("monCompteUrl", standIn.url + "moncompte").commit()
            // The bike guidance SDK's route planner, its host setting (NornetorApiUrlBuilder's server_host).
            NornetorApiUrlBuilder::class.java.getDeclaredField("server_host").apply { isAccessible = true }.set(null, standIn.url + "routeplanner")
            return standIn
        }
    }
}
