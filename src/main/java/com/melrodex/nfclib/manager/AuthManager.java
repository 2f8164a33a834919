/*
 * Keeps a per-agent-level "authenticated" flag in a private preferences file and checks an
 * IdentityCard's signature against a fixed fingerprint string.
 */
package com.melrodex.nfclib.manager;

import android.content.Context;

import com.melrodex.nfcagent.IdentityCard;

public class AuthManager {

    private static final boolean CHECK_ONLY_HASH = true;

    private static final String NFCAGENT_SHA1 = "B8:0B:35:DC:36:37:36:A4:51:C0:C2:5E:27:5C:1A:6E:18:C2:29:E2";
    private static final String TRUSTED_INSTALLER = "com.android.vending";

    public static final String PREF_AUTH_FILENAME = "_AuthPref";
    public static final String PREF_AUTH_AGENT_KEY = "agent";

    public static boolean authenticateNfcAgent(IdentityCard info) {
        // Exact, case-sensitive string match, so a signature written in another case or format
        // gives false.
        return NFCAGENT_SHA1.equals(info.getSignature());
    }

    public static void setAuthenticateAgentDone(Context ctx, int agentLevel) {
        // The file is the app package name plus "_AuthPref", and the key is "agent" plus the
        // level, so level 2 sets "agent2" to true.
        ctx.getSharedPreferences(ctx.getPackageName() + PREF_AUTH_FILENAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_AUTH_AGENT_KEY + agentLevel, true).apply();
    }


    public static boolean isAuthenticateDone(Context ctx, int agentLevel) {
        return ctx.getSharedPreferences(ctx.getPackageName() + PREF_AUTH_FILENAME, Context.MODE_PRIVATE).getBoolean(PREF_AUTH_AGENT_KEY + agentLevel, false);
    }

    public static void clearAuthPrefs(Context ctx) {
        // Clears every level's flag at once.
        ctx.getSharedPreferences(ctx.getPackageName() + PREF_AUTH_FILENAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

}
