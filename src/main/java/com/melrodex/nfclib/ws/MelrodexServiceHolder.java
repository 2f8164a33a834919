/*
 * Builds and caches the Retrofit MelrodexService, choosing the base URL and the HTTP logging level
 * from a stored debug preference. init(Context) must be called before getService, which re-reads
 * the preference on each call. When the preference no longer matches the flag the cached instance
 * was built with, getService builds a new one.
 */
package com.melrodex.nfclib.ws;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrodex.nfclib.R;
import com.melrodex.nfclib.helper.PrefsHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MelrodexServiceHolder {

    /**
     * Read by getService and by the first build inside SingletonHolder, and null until init is
     * called.
     */
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static MelrodexService getService() {
        if (context == null) {
            throw new IllegalStateException("Method init(Context) must be called before.");
        }
        boolean isDebug = isDebugMode(context);
        // Reading SingletonHolder here loads that class and runs its first build with the context
        // already checked as non-null. If the cache was built with isDebug false and the
        // preference is now true, the service is rebuilt against the debug URL.
        if (isDebug != SingletonHolder.isDebug) {
            SingletonHolder.instance = SingletonHolder.init(context);
        }
        return SingletonHolder.instance;
    }

    /**
     * Returns false when the melrodex_debug_mode preference is unset.
     */
    private static boolean isDebugMode(Context appContext) {
        PrefsHelper prefs = new PrefsHelper(appContext);
        return prefs.getBoolean("melrodex_debug_mode", false);
    }

    private static class SingletonHolder {
        private static boolean isDebug;
        /**
         * isDebug has no initializer, so the value that init writes while building this instance
         * is kept, which keeps the flag matched to the cached service.
         */
        private static MelrodexService instance = init(context);

        private static MelrodexService init(Context context) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            String url;
            if (isDebugMode(context)) {
                isDebug = true;
                url = context.getString(R.string.melrodex_pf_url_debug);
                // Full request and response bodies are logged only in debug mode, while production
                // uses Level.NONE.
                logging.level(HttpLoggingInterceptor.Level.BODY);
            } else {
                isDebug = false;
                url = context.getString(R.string.melrodex_pf_url_prod);
                logging.level(HttpLoggingInterceptor.Level.NONE);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Gson gson = new GsonBuilder()
                    .setDateFormat(context.getString(R.string.date_format_iso_8601))
                    .create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
            return retrofit.create(MelrodexService.class);
        }
    }
}
