// Stand-in for firebase-perf's OkHttp hook (no registry serves it here): enqueues the call as OkHttp does,
// without measuring it.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
