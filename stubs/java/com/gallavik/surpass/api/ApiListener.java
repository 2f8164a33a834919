// Stand-in for the Surpass SDK (com.gallavik.surpass), which no registry serves. Written from its callers.
package com.gallavik.surpass.api;

import org.json.JSONObject;

public interface ApiListener {

    void notifyAnswer(int errorCode, int returnCode, JSONObject answer);
}
