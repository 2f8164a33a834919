/*
 * Wraps an IBinder for the ISignInService interface named in the constructor. Each method writes
 * the callbacks object and then the sign-in options into the parcel from zba, and passes that
 * parcel to zbb with its own code.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbs extends com.google.android.gms.internal.auth_api.zba {
	public zbs(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
	}

	public final void zbc(zbr callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
		Parcel parcel = zba();
		com.google.android.gms.internal.auth_api.zbc.zbd(parcel, callbacks);
		com.google.android.gms.internal.auth_api.zbc.zbc(parcel, googleSignInOptions);
		// Code 103 here, against 102 in zbd, is the only difference between the two methods.
		zbb(103, parcel);
	}

	public final void zbd(zbr callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
		Parcel parcel = zba();
		com.google.android.gms.internal.auth_api.zbc.zbd(parcel, callbacks);
		com.google.android.gms.internal.auth_api.zbc.zbc(parcel, googleSignInOptions);
		zbb(102, parcel);
	}
}
