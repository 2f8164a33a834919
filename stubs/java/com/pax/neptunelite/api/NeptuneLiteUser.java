// Stand-in for the PAX NeptuneLite SDK, which no registry serves: hands out the terminal's device
// access layer. This host is no PAX terminal, so there is none unless one is set (by a test).
// Written from its callers.
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;

public class NeptuneLiteUser {

    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();
    private IDAL dal;

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public void setDal(IDAL dal) {
        this.dal = dal;
    }

    /** Throws when no terminal is there, as on a phone. */
    public IDAL getDal(Context context) throws Exception {
        if (dal == null) throw new Exception("no PAX terminal on this device");
        return dal;
    }
}
