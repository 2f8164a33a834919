/*
 * Binder interface the agent uses to call back. Stub is the receiving side: its onTransact reads
 * each numbered transaction's arguments off the parcel and dispatches them to the abstract
 * methods. Proxy is the sending side: it writes the same arguments in the same order and transacts
 * them to the remote binder. asInterface chooses between the two, returning the local object when
 * caller and implementation share a process. Every call except onServiceIntancesChanged sends the
 * request id first. Each single Parcelable argument is preceded by a presence flag so that null
 * can cross.
 */
package com.melrodex.nfcagent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The callback through which the NFC agent answers the library's asynchronous requests, each
 * answer carrying the id of its request (binder interface, in the form of INFCAgentInterface).
 */
public interface INFCAgentCallback extends IInterface {
    /**
     * Answer to an eligibility request. result arrives as null when the sender passed null.
     */
    public void onEligibility(long id, Eligibility result) throws RemoteException;
    public void onCardIdentity(long id, IdentityCard result) throws RemoteException;
    public void onAuthenticateAgent(long id, int result) throws RemoteException;
    public void onDeclareActive(long id) throws RemoteException;
    public void onError(long id, int errorCode) throws RemoteException;
    /**
     * Progress of a running operation. The three strings may arrive as null, and no range is
     * checked on percentage or on the time estimate.
     */
    public void onProgress(long id, int percentage, String message, String seId, String seType, int timeLeftOperationEstimationInseconds) throws RemoteException;
    public void onApdu(long id, List<Apdu> responses) throws RemoteException;
    public void onSendForm(long id, int result) throws RemoteException;
    public void onInstall(long id, int result) throws RemoteException;
    /**
     * The only call that carries no request id, so it is not tied to any one request.
     */
    public void onServiceIntancesChanged(int serviceId) throws RemoteException;

    /**
     * Base class an implementation extends to receive callbacks. Its constructor registers the
     * object under DESCRIPTOR so that queryLocalInterface finds it in the same process.
     */
    public static abstract class Stub extends Binder implements INFCAgentCallback {
        /**
         * Every Proxy call writes this as the interface token, and every Stub case checks it with
         * enforceInterface. Both sides must use the same string, and INTERFACE_TRANSACTION answers
         * with it.
         */
        private static final String DESCRIPTOR = "com.melrodex.nfcagent.INFCAgentCallback";
        /**
         * Transaction codes shared by Stub and Proxy. The code is what selects the method on the
         * receiving side, so both ends of the binder must agree on each number.
         */
        static final int TRANSACTION_onEligibility = 1;
        static final int TRANSACTION_onCardIdentity = 2;
        static final int TRANSACTION_onAuthenticateAgent = 3;
        static final int TRANSACTION_onDeclareActive = 4;
        static final int TRANSACTION_onError = 5;
        static final int TRANSACTION_onProgress = 6;
        static final int TRANSACTION_onApdu = 7;
        static final int TRANSACTION_onSendForm = 8;
        static final int TRANSACTION_onInstall = 9;
        static final int TRANSACTION_onServiceIntancesChanged = 10;

        /**
         * attachInterface makes queryLocalInterface return this object when asked for DESCRIPTOR,
         * which asInterface relies on.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into an INFCAgentCallback. Null stays null. A binder owned by a Stub in
         * this process is returned as it is, so calls skip parceling. Any other binder is wrapped
         * in a Proxy.
         */
        public static INFCAgentCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof INFCAgentCallback) {
                return (INFCAgentCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the system's query for the interface name. Answering with
            // DESCRIPTOR lets the caller check which interface it reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case checks the token and reads the arguments in exactly the order the matching
            // Proxy method writes them. It then calls the implementation and writes an empty
            // exception header, which Proxy's readException consumes.
            switch (code) {
                case TRANSACTION_onEligibility:
                    data.enforceInterface(DESCRIPTOR);
                    // The int read before the Eligibility is the presence flag Proxy writes: 0
                    // gives null, and any other value reads the object. Java evaluates arguments
                    // left to right, so the id is read before the flag.
                    onEligibility(data.readLong(), data.readInt() != 0 ? Eligibility.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCardIdentity:
                    data.enforceInterface(DESCRIPTOR);
                    onCardIdentity(data.readLong(), data.readInt() != 0 ? IdentityCard.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAuthenticateAgent:
                    data.enforceInterface(DESCRIPTOR);
                    onAuthenticateAgent(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDeclareActive:
                    data.enforceInterface(DESCRIPTOR);
                    onDeclareActive(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onProgress:
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right evaluation reads the strings as message, seId and seType, the
                    // same order Proxy writes them.
                    onProgress(data.readLong(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onApdu:
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList reads the count and then each Apdu through its CREATOR,
                    // mirroring writeTypedList.
                    onApdu(data.readLong(), data.createTypedArrayList(Apdu.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSendForm:
                    data.enforceInterface(DESCRIPTOR);
                    onSendForm(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onInstall:
                    data.enforceInterface(DESCRIPTOR);
                    onInstall(data.readLong(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceIntancesChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // The first value here is an int, not a long id. Reading a long would misalign
                    // with what Proxy writes.
                    onServiceIntancesChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder, which handles the system codes and returns false
                    // for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side. Each method obtains two pooled parcels and writes the token and arguments.
         * It then transacts with flags 0, so the call waits for the reply, and readException
         * rethrows any exception the receiver reported.
         */
        private static class Proxy implements INFCAgentCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so handing it on to another call
                // passes the same remote object.
                return mRemote;
            }

            @Override
            public void onEligibility(long id, Eligibility result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    // Presence flag: 1 followed by the object, or 0 alone. This way a null result
                    // reaches Stub as null instead of failing in writeToParcel.
                    if (result != null) { data.writeInt(1); result.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onEligibility, data, reply, 0);
                    reply.readException();
                } finally {
                    // The parcels return to the pool even when transact or readException throws.
                    // Neither parcel may be used after recycle.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCardIdentity(long id, IdentityCard result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    if (result != null) { data.writeInt(1); result.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onCardIdentity, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAuthenticateAgent(long id, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(result);
                    mRemote.transact(TRANSACTION_onAuthenticateAgent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDeclareActive(long id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    mRemote.transact(TRANSACTION_onDeclareActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(long id, int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(errorCode);
                    mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(long id, int percentage, String message, String seId, String seType, int timeLeftOperationEstimationInseconds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(percentage);
                    data.writeString(message);
                    data.writeString(seId);
                    data.writeString(seType);
                    data.writeInt(timeLeftOperationEstimationInseconds);
                    mRemote.transact(TRANSACTION_onProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onApdu(long id, List<Apdu> responses) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    // writeTypedList writes the size, then each Apdu's own writeToParcel. A null
                    // list is written as -1 and read back as null.
                    data.writeTypedList(responses);
                    mRemote.transact(TRANSACTION_onApdu, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSendForm(long id, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(result);
                    mRemote.transact(TRANSACTION_onSendForm, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onInstall(long id, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(result);
                    mRemote.transact(TRANSACTION_onInstall, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onServiceIntancesChanged(int serviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No id is written here, matching Stub's single readInt for this code.
                    data.writeInt(serviceId);
                    mRemote.transact(TRANSACTION_onServiceIntancesChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
