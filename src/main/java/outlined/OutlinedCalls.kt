package outlined

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit set-up shared by the service definitions: a Gson builder for a base URL, and the
 * service built on it with the given client.
 */
object OutlinedCalls {
    fun baseUrlBuilder(baseUrl: String): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())

    fun <T> createService(builder: Retrofit.Builder, client: OkHttpClient, service: Class<T>): T =
        builder.client(client).build().create(service)
}
