/*
 * Abstract factory for card objects, with a static selector that picks the concrete factory from
 * the configured current target. All three Calypso targets share one factory and the Mifare target
 * gets another. getFactory never throws: on a null context or an unknown target the exception is
 * passed to D.x and null is returned, so callers must check for null before calling createCard.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.factories;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.constants.CCMKeys;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.cards.BasicMifareCardFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.cards.NoNonsenseCalypsoCardFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;

public abstract class BasicCardFactory{

    public final static int V = 4;

    /**
     * Implementations build a card from the discovered NFC object and the context, and receive any
     * extra arguments as varargs.
     */
    public abstract BasicCard createCard(final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, final Context context, Object ... contructorArgs)throws Exception;

    public static BasicCardFactory getFactory(Context context) {
        BasicCardFactory basicCardFactory = null;
        try {
            if (context == null) throw new Exception("context is null");
            switch (CCMConfigurationObject.getInstance(context).getCurrentTarget()) {
                case CCMKeys.CALYPSO_EXTERNAL_CARD:
                case CCMKeys.CALYPSO_SIM:
                case CCMKeys.CALYPSO_SURPASS_EMULATED_CARD:
                    D.c("EXTERNAL", V, "we are dealing with a calypso card");
                    basicCardFactory = new NoNonsenseCalypsoCardFactory();
                    break;
                case CCMKeys.MIFARE_EXTERNAL_CARD:
                    D.c("MIFARE_EXTERNAL_CARD", V, "we are dealing with a MIFARE_EXTERNAL_CARD card");
                    basicCardFactory = new BasicMifareCardFactory();
                    break;
                default:
                    // For example, target 5 ends here, and the catch below turns it into a null
                    // result.
                    throw new Exception("unhandled target type");
            }
        } catch (Exception exc) {
            D.x("getFactory", BasicCardFactory.class, exc);
        }
        return basicCardFactory;
    }
}
