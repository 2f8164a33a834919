// Stand-in for Firebase Performance's OkHttp wrapper (not on Maven Central): enqueues the call
// untraced.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
