/*
 * Stub SAM source: createSAM ignores all its arguments, passes a message to D.c and always returns
 * null, so callers get no SAM.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.factories;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SAM;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public class SAMFactory {

    public final static int V = 8;



    public static SAM createSAM(Context context, String samId, Object... contructorArgs){
        D.c("SAMCREATION", V, "other projects do not need a SAM");
        return null;
    }
}
