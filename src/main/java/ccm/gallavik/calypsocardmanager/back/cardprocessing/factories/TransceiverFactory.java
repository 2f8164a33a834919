/*
 * Abstract factory for transceivers, with a static getFactory that maps each of the four target
 * codes to its own concrete factory: external card, SIM, emulated card and Mifare. Unlike the
 * processor factory, the server type plays no part in the choice. getFactory does not throw: on an
 * unknown target, or if the configuration lookup throws, the exception goes to D.x and null is
 * returned.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.factories;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.constants.CCMKeys;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers.CalypsoSimTransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers.ExternalCardAndroidTransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers.MifareUltralightAndroidTransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers.SurpassTransceiverFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public abstract class TransceiverFactory {

    public final static int V = 4;

    /**
     * Implementations build a transceiver for the discovered NFC object and the context, and
     * receive any extra arguments as varargs.
     */
    public abstract Transceiver createTransceiver(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, final Context context, Object ... contructorArgs)throws Exception;

    public static TransceiverFactory getFactory(Context context) {
        TransceiverFactory transceiverFactory = null;
        try {

            int currentTarget = CCMConfigurationObject.getInstance(context).getCurrentTarget();
            // The returned server type is discarded, and only the target decides the branch below.
            CCMConfigurationObject.getInstance(context).getServerType();
            if (currentTarget == CCMKeys.CALYPSO_EXTERNAL_CARD) {
                D.c("EXTERNAL", V, "we are dealing with an external card");
                transceiverFactory = new ExternalCardAndroidTransceiverFactory();
            } else if (currentTarget == CCMKeys.CALYPSO_SIM) {
                D.c("SIM", V, "we are dealing with a SIM card");
                transceiverFactory = new CalypsoSimTransceiverFactory();
            } else if (currentTarget == CCMKeys.CALYPSO_SURPASS_EMULATED_CARD) {
                D.c("SURP", V, "we are dealing with a emulated surpass card");
                transceiverFactory = new SurpassTransceiverFactory();
            } else if (currentTarget == CCMKeys.MIFARE_EXTERNAL_CARD) {
                D.c("MIF", V, "we are dealing with a MIFARE_EXTERNAL_CARD card");
                transceiverFactory = new MifareUltralightAndroidTransceiverFactory();
            } else {
                // For example, a target of 4 lands here, and the method returns null.
                throw new Exception("unhandled target type");
            }
        } catch (Exception exc) {
            D.x("getFactory", TransceiverFactory.class, exc);
        }
        return transceiverFactory;
    }
}
