/*
 * Binds an NfcService to the SecureElement hosting it, together with its instance status, default
 * flag and mmi string, and moves this bundle through a Parcel. writeToParcel flattens the nested
 * service and secure element into primitive fields. readFromParcel reads them in the same order
 * and builds new NfcService and SecureElement objects from them.
 */
package com.melrodex.nfcagent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrodex.nfclib.response.ServiceNfcInstanceStatus;

public class NfcServiceInstance implements Parcelable {

	private static final String TAG = "NfcServiceInstance";
	public NfcService service;
	public SecureElement se;
	public ServiceNfcInstanceStatus status;
	public boolean useAsDefault;
	private String mmi;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// service, se and status must be non-null here, since each is dereferenced.
		dest.writeString(mmi);
		dest.writeInt(useAsDefault ? 1 : 0);
		dest.writeInt(status.getCode());
		dest.writeString(service.AID);
		dest.writeInt(service.id);
		dest.writeInt(service.isActive ? 1 : 0);
		dest.writeString(se.getId());
		// The type travels as its enum name, and SeType.fromName maps each constant's name back to
		// that same constant.
		dest.writeString(se.getType().name());
	}

	public NfcServiceInstance(Parcel in) {
		readFromParcel(in);
	}

	public NfcServiceInstance(NfcServiceInstance instance) {
		// Copies references, so the new instance shares its service and secure element objects
		// with the source.
		this.service = instance.service;
		this.se = instance.se;
		this.status = instance.status;
		this.mmi = instance.mmi;
		this.useAsDefault = instance.useAsDefault;
	}

	public NfcServiceInstance(NfcService service, SecureElement se, ServiceNfcInstanceStatus status, String mmi) {
		this.service = service;
		this.se = se;
		this.status = status;
		this.mmi = mmi;
	}

	public static final Parcelable.Creator<NfcServiceInstance> CREATOR
			= new Parcelable.Creator<NfcServiceInstance>() {

		@Override
		public NfcServiceInstance createFromParcel(Parcel source) {
			return new NfcServiceInstance(source);
		}

		@Override
		public NfcServiceInstance[] newArray(int size) {
			return new NfcServiceInstance[size];
		}

	};

	public void readFromParcel(Parcel in) {
		this.mmi = in.readString();
		this.useAsDefault = in.readInt() == 1;
		this.status = ServiceNfcInstanceStatus.fromCode(in.readInt());
		String aid = in.readString();
		int serviceId = in.readInt();
		boolean isActive = in.readInt() == 1;
		// An id already below 100000 passes through getServiceNfcId unchanged.
		this.service = new NfcService(serviceId, isActive);
		this.service.AID = aid;
		String seId = in.readString();
		SeType seType = SeType.fromName(in.readString());
		this.se = new SecureElement(seType, seId);
	}

	public boolean isActive() {
		if (status == null) {
			return false;
		}

		// INSTALLED, PERSONALIZED and ACTIVE count as active; every other status does not.
		switch (status) {
			case INSTALLED:
			case PERSONALIZED:
			case ACTIVE:
				return true;
			default:
				return false;
		}
	}

	public boolean available() {
		return se != null && se.isAvailable();
	}

	public boolean isHce() {
		return se != null && se.getType() == SeType.SSE;
	}

	/**
	 * Returns a string containing a ServiceNfcInstance representation fit for display.
	 */
	@Override
	public String toString() {
		return "{ " + service.id + "/" + mmi +
			" @ " + se.getId() + "-" + se.getType().name() +
			", " + status.name() + " }";
	}
}
