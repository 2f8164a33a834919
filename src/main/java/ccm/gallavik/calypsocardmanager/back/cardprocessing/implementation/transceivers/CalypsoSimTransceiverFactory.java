/*
 * Builds a CalypsoSimTranceiver from a discovered object whose native component is a Melrodex
 * connection, passing the Android context through for configuration lookups.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.transceivers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.TransceiverFactory;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.melrodex.nfclib.Melrodex;

public class CalypsoSimTransceiverFactory extends TransceiverFactory {
	@Override
	public Transceiver createTransceiver(NFCDiscoveryWatcher.DiscoveredObject discoveredObject,Context context, Object... options) throws Exception {
		D.c("CREATETRANSCEIVER",4,"checking params");

		// A non-null object of any other native type is rejected. A null object yields a
		// transceiver with no Melrodex, whose isReady is false and whose transceive calls return
		// null. The options arguments are not read.
		if(discoveredObject != null && !(discoveredObject.getDiscoveredNativeObject() instanceof Melrodex))
			throw new Exception("(SIM)createTransceiver 1st arg's native component must be a MelroDex");

		Melrodex melrodex = (discoveredObject != null ? (Melrodex) discoveredObject.getDiscoveredNativeObject() : null);

		CalypsoSimTranceiver simTransceiver = new CalypsoSimTranceiver(melrodex,context);

		return simTransceiver;
	}
}
