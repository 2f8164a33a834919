/*
 * Builds a synchronous transaction processor for the configured server type and card target.
 * createProcessor goes on only for three fixed server type strings and returns null for any other.
 * For those it calls createTargetProcessor, which picks the processor class by target and checks
 * that the discovered object wraps the native type that target needs. It then wires in a card from
 * BasicCardFactory, the application context and an instantiator from InstantiatorFactory. These
 * three setters run after the class choice, so every returned processor already has them.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.factories;

import android.content.Context;
import android.nfc.Tag;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SynchronousTransactionProcessor;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.constants.CCMKeys;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.SynchronousTransactionProcessorKEOLIS;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.SynchronousTransactionProcessorKEOLISTestPhase1;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.ServerHandlerSVDKeolis;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.android.hce.calypso.contactlessHandlers.Transceiver;
import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.melrodex.nfclib.Melrodex;

public class SynchronousTransactionProcessorFactory {

    public final static int V = 10;

    private static SynchronousTransactionProcessor createTargetProcessor(final Context context, final NFCDiscoveryWatcher.DiscoveredObject discoveredObject) throws Exception {
        SynchronousTransactionProcessor<ServerHandlerSVDKeolis> transactionProcessor;

        D.c("CREATEPROCESSOR", V, "creating a Synchrounous TransctionProcessor for "
                + "TRANSITCO");

        if (context == null) {
            throw new Exception(" (external card)"+"createProcessorTRANSITCO createProcessor"
                    + " no args can be null");
        }
        String serverType = CCMConfigurationObject.getInstance(context).getServerType();
        int currentTarget = CCMConfigurationObject.getInstance(context).getCurrentTarget();


        // One of the accepted server type strings also takes this branch whatever the target. For
        // that server, a SIM or emulated target is handled as an external card and must supply an
        // Android Tag.
        if (currentTarget == CCMKeys.CALYPSO_EXTERNAL_CARD
                || serverType.equals("aa5e781f30d80864c778cb26bfc3ef2e6024355d")) {
            // A null discoveredObject skips the type check and is passed on to createCard as it
            // is.
            if (discoveredObject != null && !(discoveredObject.getDiscoveredNativeObject() instanceof Tag)) {
                throw new Exception(" (external card)"
                        + "createProcessorTRANSITCO createProcessor"
                        + " 2nd arg : discovered native object should be a TAG");
            }
            transactionProcessor = new SynchronousTransactionProcessorKEOLIS();
        } else if (currentTarget == CCMKeys.CALYPSO_SIM) {
            if (discoveredObject != null && !(discoveredObject.getDiscoveredNativeObject() instanceof Melrodex)) {
                throw new Exception(" (external card)"
                        + "createProcessorTRANSITCO createProcessor"
                        + " 2nd arg : discovered native object should be a Melrodex");
            }
            transactionProcessor = new SynchronousTransactionProcessorKEOLIS();
        } else if(currentTarget == CCMKeys.CALYPSO_SURPASS_EMULATED_CARD){
            if (discoveredObject != null && !(discoveredObject.getDiscoveredNativeObject() instanceof Transceiver)) {
                throw new Exception(" (emulated surpass card)"
                        + "createProcessorTRANSITCO createProcessor"
                        + " 2nd arg : discovered native object should be a Transceiver");
            }
            // The emulated target gets the test-phase processor class, while the external card and
            // SIM targets share one class.
            transactionProcessor = new SynchronousTransactionProcessorKEOLISTestPhase1();
        }else {
            // The Mifare target ends here unless the server type matched the string tested above.
            throw new Exception("TRANSITCO can only deal with targets CALYPSO_EXTERNAL_CARD, CALYPSO_SIM, or CALYPSO_SURPASS_EMULATED_CARD");
        }
        transactionProcessor.setCard(BasicCardFactory.getFactory(context).createCard(discoveredObject, context));
        // The processor stores the application context, not the caller's context, and the
        // instantiator below is given it too.
        transactionProcessor.setContext(context.getApplicationContext());
        transactionProcessor.setInstantiator(InstantiatorFactory.getFactory(context).createInstanciator(context.getApplicationContext()));
        return transactionProcessor;
    }

    /**
     * contructorArgs is not used in this method.
     */
    public static SynchronousTransactionProcessor createProcessor(final Context context, final NFCDiscoveryWatcher.DiscoveredObject discoveredObject, Object... contructorArgs) throws Exception {
        SynchronousTransactionProcessor transactionProcessor = null;

        String serverType = CCMConfigurationObject.getInstance(context).getServerType();

        // A switch on a String compares with equals, so a null serverType throws
        // NullPointerException here.
        switch (serverType){
            case "ce51d2383010f79688b8e4a12083bb6ae04179af" :
            case "aa5e781f30d80864c778cb26bfc3ef2e6024355d" :
            case "9947eb2d0a634b383f2d66278e4f486d552cfd2e" :{
                transactionProcessor = createTargetProcessor(context, discoveredObject);
            }break;
            // Any other server type leaves the processor null, so callers must check the result.
            default:
                break;
        }
        return transactionProcessor;
    }
}
