/*
 * Gives callers one shared SuspiciousDog. The first getInstance call creates a
 * DefaultSuspiciousDog from its context, and later calls return that same object and ignore their
 * argument.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

import android.content.Context;

public abstract class  SuspiciousDog {

    private static SuspiciousDog mInstance;


    public static SuspiciousDog getInstance(Context applicationContext) {
        if (mInstance==null)
        mInstance=new DefaultSuspiciousDog(applicationContext);
        return mInstance;
    }


    public  abstract MefianceResult mefiance();

    int V=10;

}
