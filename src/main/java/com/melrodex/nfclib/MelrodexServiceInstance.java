package com.melrodex.nfclib;

import com.melrodex.nfcagent.ActiveServiceEntity;
import com.melrodex.nfcagent.Apdu;
import com.melrodex.nfcagent.model.NfcServiceInstance;
import com.melrodex.nfcagent.model.SecureElement;
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;
import com.melrodex.nfclib.response.MelrodexError;

import java.util.ArrayList;
import java.util.List;

/**
 * A service instance. The highest-level abstract view of an instance.
 */
public class MelrodexServiceInstance extends NfcServiceInstance {

	private static final String TAG = "MelrodexServiceInstance";
	private boolean blacklisted; //true if the instance is blacklisted
	protected Melrodex melrodex;

	protected MelrodexServiceInstance(NfcServiceInstance instance, Melrodex melrodex, boolean isBlacklisted) {
		super(instance);
		this.blacklisted = isBlacklisted;
		this.melrodex = melrodex;
	}

	/**
	 * Wraps each platform instance, choosing the HCE subclass for SSE elements; a null or empty
	 * input gives an empty list, all with the same blacklist flag.
	 */
	protected static List<MelrodexServiceInstance> fromList(List<NfcServiceInstance> angryNfcServiceInstances,
	                                                      Melrodex melrodex,
	                                                      boolean isBlacklisted)
	{
		List<MelrodexServiceInstance> melrodexServiceInstances = new ArrayList<>();
		if (angryNfcServiceInstances != null && !angryNfcServiceInstances.isEmpty()) {
			for (NfcServiceInstance instance : angryNfcServiceInstances) {
				if (instance.isHce()) {
					melrodexServiceInstances.add(new HceServiceInstance(instance, melrodex, isBlacklisted));
				} else {
					melrodexServiceInstances.add(new MelrodexServiceInstance(instance, melrodex, isBlacklisted));
				}
			}
		}
		return melrodexServiceInstances;
	}

	protected static MelrodexServiceInstance fromNfcServiceInstance(NfcServiceInstance instance, Melrodex melrodex, boolean isBlacklisted) {
		if (instance.isHce()) {
			return new HceServiceInstance(instance, melrodex, isBlacklisted);
		} else {
			return new MelrodexServiceInstance(instance, melrodex, isBlacklisted);
		}
	}

	/**
	 * Send APDUs to this service instance.
	 *
	 * @param apdus a collection of incoming APDUs to send serially
	 */
	public void sendApdu(final Callback<List<Apdu>> callback, List<Apdu> apdus, boolean useSecuredApdu) {
		melrodex.sendApdu(callback, this, apdus, useSecuredApdu);
	}

	/**
	 * Retrieve the state of this service instance on the platform.
	 *
	 * @param callback Called with the service instance status, or an error code if it cannot be retrieved
	 */
	public void getStatus(final Callback<ServiceNfcInstanceStatus> callback) {
		// The empty string is passed as the second argument for every status request.
		melrodex.getServiceNfcInstanceStatus(callback, this.service.id, "");
	}

	/**
	 * Toggles this instance as the default for the service.
	 */
	public boolean setAsDefault() {
		int errorCode = melrodex.setDefaultInstanceForService(this.service.id, this);
		// A result of -1 is taken as success; any other code means the default was not set.
		return errorCode == -1;
	}

	/**
	 * Requests the deletion of the instance hosted on the NFC Agent.
	 * Succeeds only if the instance ends up TERMINATED.
	 *
	 */
	public void delete(final Callback callback) {
		// Wraps the callback so that a reported success with any status other than TERMINATED is
		// turned into a failure.
		melrodex.deleteInstance(new Callback<ServiceNfcInstanceStatus>() {
			@Override
			protected void onSuccess(ServiceNfcInstanceStatus response) {
				if (response == ServiceNfcInstanceStatus.TERMINATED) {
					// The caller gets null on success since the raw Callback carries no result
					// type.
					callback.onSuccess(null);
				} else {
					callback.onFailure(MelrodexError.SERVICE_NFC_INSTANCE_STATUS_INCORRECT);
				}
			}

			@Override
			protected void onFailure(MelrodexError melrodexError) {
				callback.onFailure(melrodexError);
			}

			@Override
			protected void onProgress(int action, String message, SecureElement currentSE, int progress) {
				// Progress is passed through unchanged to the caller's callback.
				callback.onProgress(action, message, currentSE, progress);
			}
		}, this);
	}

	/**
	 * Request an upgrade of this service instance.
	 */
	public void upgrade(Callback callback) {
		this.melrodex.upgradePackage(callback, this);
	}

	public void declareActive(Callback callback, ActiveServiceEntity activeServiceEntity) {
		melrodex.declareActiveService(callback, this.service.id, "",
				activeServiceEntity);
	}

	public boolean isBlacklisted() {
		return blacklisted;
	}
}
