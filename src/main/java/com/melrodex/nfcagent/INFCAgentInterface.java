/*
 * Carries calls to an NFC agent service across processes over Android Binder. A client turns an
 * IBinder into this interface with Stub.asInterface. It gets the service object itself when that
 * object lives in the same process, and a Proxy otherwise. Each Proxy method writes the interface
 * token and its arguments into a Parcel, sends them under a fixed transaction code, and reads back
 * an exception status and any result. On the service side, Stub.onTransact reads the arguments
 * back in the same order and calls the subclass's implementation. Calls the remote side does not
 * handle go to a process-wide fallback set through Stub.setDefaultImpl, such as Default.
 */
package com.melrodex.nfcagent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melrodex.nfcagent.model.NfcServiceInstance;

import java.util.List;

public interface INFCAgentInterface extends IInterface {
    /**
     * Synchronous: the version string comes back in the reply of code 1 and may be null.
     */
    public String getVersion() throws RemoteException;

    /**
     * Carries a callback binder and a caller-supplied requestId along with the slot and aid. The
     * reply of code 2 holds only the exception status, so no result value comes back from this
     * call itself.
     */
    public void checkEligibility(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException;

    /**
     * Only the callback and requestId travel with code 3; no slot or aid is sent.
     */
    public void getIdentityCard(INFCAgentCallback callback, long requestId) throws RemoteException;

    /**
     * activeService may be null; it crosses the wire behind a 1/0 presence marker.
     */
    public void declareActiveService(INFCAgentCallback callback, long requestId, int slotId, String aid, ActiveServiceEntity activeService) throws RemoteException;

    /**
     * Asynchronous form of sendApdu. It takes the same slot, aid, optional preCommand, command
     * list and close flag, plus a callback and requestId, and the reply holds no value.
     */
    public void sendApduAsync(INFCAgentCallback callback, long requestId, int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException;

    /**
     * Blocks until the service replies. The SendApduResponse travels behind a 1/0 marker, so a
     * null response survives the round trip. A null commands list also arrives as null.
     */
    public SendApduResponse sendApdu(int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException;

    /**
     * Shares checkEligibility's argument layout under code 7, so the two calls are told apart only
     * by their transaction code.
     */
    public void authenticateAgent(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException;

    public void sendForm(INFCAgentCallback callback, long requestId, int slotId, String aid, FormEntity form) throws RemoteException;

    /**
     * Takes no callback and returns nothing. preCommand and form are both optional, and each
     * carries its own presence marker.
     */
    public void requestInstall(int slotId, String aid, Apdu preCommand, FormEntity form) throws RemoteException;

    /**
     * No callback; form is the only optional argument.
     */
    public void requestUpgrade(int slotId, String aid, FormEntity form) throws RemoteException;

    /**
     * Sends only the slot and aid. The caller learns of failure only through an exception carried
     * back in the reply.
     */
    public void requestDelete(int slotId, String aid) throws RemoteException;

    /**
     * Same argument layout as checkEligibility, under code 12. The reply carries no status value,
     * only the exception status.
     */
    public void getServiceNfcInstanceStatus(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException;

    public void setSeId(String seId) throws RemoteException;

    /**
     * Both fields and the returned string pass through unchanged; nothing in this interface reads
     * or checks their contents.
     */
    public String getServicesInfos(String fields) throws RemoteException;

    /**
     * The boolean crosses the wire as an int, 1 for true and 0 for false.
     */
    public boolean isAuthenticated(int slotId) throws RemoteException;

    /**
     * Despite its name, no boolean crosses back in the reply. Only the callback, requestId and
     * slot are sent.
     */
    public void isBlacklisted(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException;

    public void requestAgentNFCVersion(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException;

    /**
     * Returns an int code that is passed back as-is; this interface gives its values no meaning.
     */
    public int hasIccCard() throws RemoteException;

    public int shouldCheckEligibility(int slotId) throws RemoteException;

    /**
     * Synchronous: the command list goes out and an int comes back in the reply.
     */
    public int sseReload(int slotId, List<Apdu> commands) throws RemoteException;

    /**
     * instance may be null; the int result is returned unchanged.
     */
    public int setDefaultInstanceForService(int slotId, NfcServiceInstance instance) throws RemoteException;

    /**
     * The list comes back through writeTypedList and createTypedArrayList. A null list on the
     * service side therefore reaches the caller as null, not as an empty list.
     */
    public List<NfcServiceInstance> getInstancesForService(int slotId) throws RemoteException;

    public NfcServiceInstance getDefaultInstanceForService(int slotId) throws RemoteException;

    /**
     * Takes a form and a slot but no aid, unlike requestInstall.
     */
    public void install(INFCAgentCallback callback, long requestId, int slotId, FormEntity form) throws RemoteException;

    /**
     * Names its target by an NfcServiceInstance rather than by an aid; upgradePackage has the same
     * layout.
     */
    public void delete(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException;

    public void upgradePackage(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException;

    /**
     * Targets an instance; no slotId or aid is sent.
     */
    public void sendApduToInstance(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException;

    /**
     * Registers a callback for a slot with no requestId. removeServiceInstancesListener sends the
     * same pair under code 29.
     */
    public void addServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException;

    public void removeServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException;

    /**
     * The three strings are written and read in the order seNonce, serviceId, signature. Because
     * they share a type, a swapped order would still compile and would silently misassign them.
     */
    public void sseReloadSignedData(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, String seNonce, String serviceId, String signature) throws RemoteException;

    /**
     * Sends only the callback, requestId and an optional instance.
     */
    public void sseRefreshToken(INFCAgentCallback callback, long requestId, NfcServiceInstance instance) throws RemoteException;

    /**
     * The long is returned unchanged; Default answers 0L.
     */
    public long getHceInstanceExpirationTimestamp(NfcServiceInstance instance) throws RemoteException;

    /**
     * No-op implementation of every method: void methods do nothing, and the others answer null,
     * false, 0 or 0L. Because asBinder returns null, it cannot be sent over Binder. It fits as the
     * fallback passed to Stub.setDefaultImpl.
     */
    public static class Default implements INFCAgentInterface {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // No binder backs this object.
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public String getVersion() throws RemoteException {
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void checkEligibility(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void getIdentityCard(INFCAgentCallback callback, long requestId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void declareActiveService(INFCAgentCallback callback, long requestId, int slotId, String aid, ActiveServiceEntity activeService) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void sendApduAsync(INFCAgentCallback callback, long requestId, int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public SendApduResponse sendApdu(int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
            // A fallback's caller must cope with a null response, the same case the Proxy produces
            // when the service replies with a 0 marker.
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void authenticateAgent(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void sendForm(INFCAgentCallback callback, long requestId, int slotId, String aid, FormEntity form) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void requestInstall(int slotId, String aid, Apdu preCommand, FormEntity form) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void requestUpgrade(int slotId, String aid, FormEntity form) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void requestDelete(int slotId, String aid) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void getServiceNfcInstanceStatus(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void setSeId(String seId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public String getServicesInfos(String fields) throws RemoteException {
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public boolean isAuthenticated(int slotId) throws RemoteException {
            // False, the same value the Proxy yields when the reply's int is 0.
            return false;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void isBlacklisted(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void requestAgentNFCVersion(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public int hasIccCard() throws RemoteException {
            return 0;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public int shouldCheckEligibility(int slotId) throws RemoteException {
            return 0;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public int sseReload(int slotId, List<Apdu> commands) throws RemoteException {
            return 0;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public int setDefaultInstanceForService(int slotId, NfcServiceInstance instance) throws RemoteException {
            return 0;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public List<NfcServiceInstance> getInstancesForService(int slotId) throws RemoteException {
            // Null rather than an empty list.
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public NfcServiceInstance getDefaultInstanceForService(int slotId) throws RemoteException {
            return null;
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void install(INFCAgentCallback callback, long requestId, int slotId, FormEntity form) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void delete(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void upgradePackage(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void sendApduToInstance(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void addServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void removeServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void sseReloadSignedData(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, String seNonce, String serviceId, String signature) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public void sseRefreshToken(INFCAgentCallback callback, long requestId, NfcServiceInstance instance) throws RemoteException {
        }

        @Override // com.melrodex.nfcagent.INFCAgentInterface
        public long getHceInstanceExpirationTimestamp(NfcServiceInstance instance) throws RemoteException {
            return 0L;
        }
    }

    /**
     * Service-side base class. A subclass supplies the interface methods, the constructor ties the
     * object to DESCRIPTOR, and onTransact turns each incoming Parcel into one call on those
     * methods.
     */
    public static abstract class Stub extends Binder implements INFCAgentInterface {
        /**
         * Interface token written first by every Proxy call and checked by enforceInterface in
         * every handled case. Both processes must use the identical string, or every call fails
         * that check.
         */
        private static final String DESCRIPTOR = "com.melrodex.nfcagent.INFCAgentInterface";
        /**
         * These transaction codes are the wire contract shared with the Proxy, which passes the
         * same numbers: as literals up to 24 and as these constants after that. Codes 1 through 32
         * are each used once. Changing or reusing a number makes a peer built with the old
         * numbering run the wrong method or none.
         */
        static final int TRANSACTION_addServiceInstancesListener = 28;
        static final int TRANSACTION_authenticateAgent = 7;
        static final int TRANSACTION_checkEligibility = 2;
        static final int TRANSACTION_declareActiveService = 4;
        static final int TRANSACTION_delete = 25;
        static final int TRANSACTION_getDefaultInstanceForService = 23;
        static final int TRANSACTION_getHceInstanceExpirationTimestamp = 32;
        static final int TRANSACTION_getIdentityCard = 3;
        static final int TRANSACTION_getInstancesForService = 22;
        static final int TRANSACTION_getServiceNfcInstanceStatus = 12;
        static final int TRANSACTION_getServicesInfos = 14;
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_hasIccCard = 18;
        static final int TRANSACTION_install = 24;
        static final int TRANSACTION_isAuthenticated = 15;
        static final int TRANSACTION_isBlacklisted = 16;
        static final int TRANSACTION_removeServiceInstancesListener = 29;
        static final int TRANSACTION_requestAgentNFCVersion = 17;
        static final int TRANSACTION_requestDelete = 11;
        static final int TRANSACTION_requestInstall = 9;
        static final int TRANSACTION_requestUpgrade = 10;
        static final int TRANSACTION_sendApdu = 6;
        static final int TRANSACTION_sendApduAsync = 5;
        static final int TRANSACTION_sendApduToInstance = 27;
        static final int TRANSACTION_sendForm = 8;
        static final int TRANSACTION_setDefaultInstanceForService = 21;
        static final int TRANSACTION_setSeId = 13;
        static final int TRANSACTION_shouldCheckEligibility = 19;
        static final int TRANSACTION_sseRefreshToken = 31;
        static final int TRANSACTION_sseReload = 20;
        static final int TRANSACTION_sseReloadSignedData = 30;
        static final int TRANSACTION_upgradePackage = 26;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so same-process callers skip Parcel marshalling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Example: a binder whose owner is a Stub in this process yields that Stub cast to the
         * interface, and calls run directly. A binder from another process has no local interface,
         * so it is wrapped in a new Proxy on each call.
         */
        public static INFCAgentInterface asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder gives null here rather than a Proxy.
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local interface of another type registered under the same descriptor is not cast;
            // it takes the Proxy path instead.
            if (localInterface == null || !(localInterface instanceof INFCAgentInterface)) {
                return new Proxy(binder);
            }
            return (INFCAgentInterface) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is its own binder, unlike a Proxy, whose binder is the remote one.
            return this;
        }

        /**
         * Every case follows one rule: check the token, read the arguments in exactly the order
         * the matching Proxy method wrote them, call the implementation, then write the exception
         * status followed by any result. An exception thrown by the implementation propagates out
         * of this method.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION: reply with the descriptor
            if (code != 1598968902) {
                // Declared before the switch and left null, so cases 9, 21 and 31 fill them only
                // when the presence marker is nonzero and otherwise pass null.
                NfcServiceInstance nfcServiceInstance = null;
                FormEntity formEntity = null;
                switch (code) {
                    case TRANSACTION_getVersion /* 1 */:
                        // enforceInterface reads the token the Proxy wrote first and throws a
                        // SecurityException if it is not DESCRIPTOR, before any argument is read.
                        data.enforceInterface(descriptor);
                        String version = getVersion();
                        // The exception status must come before any result, because the Proxy
                        // calls readException before reading a value.
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    case TRANSACTION_checkEligibility /* 2 */:
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so these reads happen in the
                        // Proxy's write order: callback binder, requestId, slotId, aid. Reordering
                        // the parameters on only one side would hand each value to the wrong
                        // parameter or misread the parcel.
                        checkEligibility(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getIdentityCard /* 3 */:
                        data.enforceInterface(descriptor);
                        getIdentityCard(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_declareActiveService /* 4 */:
                        data.enforceInterface(descriptor);
                        // The marker int is read first, and createFromParcel runs only when it is
                        // nonzero. This matches the Proxy writing either 1 followed by the object,
                        // or just 0.
                        declareActiveService(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString(), data.readInt() != 0 ? ActiveServiceEntity.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendApduAsync /* 5 */:
                        data.enforceInterface(descriptor);
                        // Read order here: binder, long, slot, aid, preCommand marker and body,
                        // the typed list, then the close flag. The list is null when its length
                        // was written as -1, and any nonzero int for the flag means true.
                        sendApduAsync(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString(), data.readInt() != 0 ? Apdu.CREATOR.createFromParcel(data) : null, data.createTypedArrayList(Apdu.CREATOR), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendApdu /* 6 */:
                        data.enforceInterface(descriptor);
                        // As the synchronous counterpart, sendApdu has no callback binder at the
                        // front of the data.
                        SendApduResponse response = sendApdu(data.readInt(), data.readString(), data.readInt() != 0 ? Apdu.CREATOR.createFromParcel(data) : null, data.createTypedArrayList(Apdu.CREATOR), data.readInt() != 0);
                        reply.writeNoException();
                        // A non-null response is sent as the int 1 (TRANSACTION_getVersion, whose
                        // value is 1, serves only as that number). The object follows, written
                        // with flag 1, which is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. A null
                        // response is just the int 0, which the Proxy turns back into null.
                        if (response != null) {
                            reply.writeInt(TRANSACTION_getVersion);
                            response.writeToParcel(reply, TRANSACTION_getVersion);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_authenticateAgent /* 7 */:
                        data.enforceInterface(descriptor);
                        authenticateAgent(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendForm /* 8 */:
                        data.enforceInterface(descriptor);
                        sendForm(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString(), data.readInt() != 0 ? FormEntity.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_requestInstall /* 9 */:
                        data.enforceInterface(descriptor);
                        // Reading into locals keeps the order explicit: slot, aid, preCommand
                        // marker and body, then form marker and body. This is the same order
                        // Proxy.requestInstall writes them in.
                        int installSlotId = data.readInt();
                        String installAid = data.readString();
                        Apdu installPreCommand = data.readInt() != 0 ? Apdu.CREATOR.createFromParcel(data) : null;
                        if (data.readInt() != 0) {
                            formEntity = FormEntity.CREATOR.createFromParcel(data);
                        }
                        requestInstall(installSlotId, installAid, installPreCommand, formEntity);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_requestUpgrade /* 10 */:
                        data.enforceInterface(descriptor);
                        // The form marker is read after the slot and aid; with marker 0 the form
                        // passed on is null.
                        requestUpgrade(data.readInt(), data.readString(), data.readInt() != 0 ? FormEntity.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_requestDelete /* 11 */:
                        data.enforceInterface(descriptor);
                        // Only the slot and aid are read, and the reply carries nothing after the
                        // exception status.
                        requestDelete(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getServiceNfcInstanceStatus /* 12 */:
                        data.enforceInterface(descriptor);
                        getServiceNfcInstanceStatus(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setSeId /* 13 */:
                        data.enforceInterface(descriptor);
                        setSeId(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getServicesInfos /* 14 */:
                        data.enforceInterface(descriptor);
                        String servicesInfos = getServicesInfos(data.readString());
                        reply.writeNoException();
                        // A null result is written as a null string and read back as null by the
                        // Proxy.
                        reply.writeString(servicesInfos);
                        return true;
                    case TRANSACTION_isAuthenticated /* 15 */:
                        data.enforceInterface(descriptor);
                        boolean isAuthenticated = isAuthenticated(data.readInt());
                        reply.writeNoException();
                        // true becomes 1 and false becomes 0; the Proxy treats any nonzero int as
                        // true.
                        reply.writeInt(isAuthenticated ? TRANSACTION_getVersion : 0);
                        return true;
                    case TRANSACTION_isBlacklisted /* 16 */:
                        data.enforceInterface(descriptor);
                        isBlacklisted(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_requestAgentNFCVersion /* 17 */:
                        data.enforceInterface(descriptor);
                        requestAgentNFCVersion(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_hasIccCard /* 18 */:
                        data.enforceInterface(descriptor);
                        int hasIccCard = hasIccCard();
                        reply.writeNoException();
                        // Any int value, negative ones included, is passed through as-is.
                        reply.writeInt(hasIccCard);
                        return true;
                    case TRANSACTION_shouldCheckEligibility /* 19 */:
                        data.enforceInterface(descriptor);
                        int shouldCheckEligibility = shouldCheckEligibility(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(shouldCheckEligibility);
                        return true;
                    case TRANSACTION_sseReload /* 20 */:
                        data.enforceInterface(descriptor);
                        // A commands list sent as null arrives as null, since writeTypedList wrote
                        // -1 for its length.
                        int sseReload = sseReload(data.readInt(), data.createTypedArrayList(Apdu.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(sseReload);
                        return true;
                    case TRANSACTION_setDefaultInstanceForService /* 21 */:
                        data.enforceInterface(descriptor);
                        int defaultSlotId = data.readInt();
                        // The instance marker is read after the slot; marker 0 leaves
                        // nfcServiceInstance null.
                        if (data.readInt() != 0) {
                            nfcServiceInstance = NfcServiceInstance.CREATOR.createFromParcel(data);
                        }
                        int setDefaultResult = setDefaultInstanceForService(defaultSlotId, nfcServiceInstance);
                        reply.writeNoException();
                        reply.writeInt(setDefaultResult);
                        return true;
                    case TRANSACTION_getInstancesForService /* 22 */:
                        data.enforceInterface(descriptor);
                        List<NfcServiceInstance> instancesForService = getInstancesForService(data.readInt());
                        reply.writeNoException();
                        // writeTypedList writes -1 for a null list and the item count otherwise,
                        // so the Proxy can tell null from empty.
                        reply.writeTypedList(instancesForService);
                        return true;
                    case TRANSACTION_getDefaultInstanceForService /* 23 */:
                        data.enforceInterface(descriptor);
                        NfcServiceInstance defaultInstance = getDefaultInstanceForService(data.readInt());
                        reply.writeNoException();
                        // Same presence encoding as the sendApdu reply: either 1 plus the object
                        // written with PARCELABLE_WRITE_RETURN_VALUE, or just 0.
                        if (defaultInstance != null) {
                            reply.writeInt(TRANSACTION_getVersion);
                            defaultInstance.writeToParcel(reply, TRANSACTION_getVersion);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The literal 24 is TRANSACTION_install's value. The form follows the
                    // callback, requestId and slot, behind its marker.
                    case 24:
                        data.enforceInterface(descriptor);
                        install(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readInt() != 0 ? FormEntity.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_delete /* 25 */:
                        data.enforceInterface(descriptor);
                        // delete and upgradePackage share this layout: callback, requestId, slot,
                        // then an optional NfcServiceInstance.
                        delete(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readInt() != 0 ? NfcServiceInstance.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_upgradePackage /* 26 */:
                        data.enforceInterface(descriptor);
                        upgradePackage(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt(), data.readInt() != 0 ? NfcServiceInstance.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sendApduToInstance /* 27 */:
                        data.enforceInterface(descriptor);
                        // No slot or aid is read here. The instance marker and body come right
                        // after requestId, then the command list and the close flag.
                        sendApduToInstance(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt() != 0 ? NfcServiceInstance.CREATOR.createFromParcel(data) : null, data.createTypedArrayList(Apdu.CREATOR), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addServiceInstancesListener /* 28 */:
                        data.enforceInterface(descriptor);
                        // Only the callback and slot are read; code 29 reads the same pair for
                        // removal.
                        addServiceInstancesListener(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeServiceInstancesListener /* 29 */:
                        data.enforceInterface(descriptor);
                        removeServiceInstancesListener(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sseReloadSignedData /* 30 */:
                        data.enforceInterface(descriptor);
                        // After the instance come three strings, in the fixed order seNonce,
                        // serviceId, signature.
                        sseReloadSignedData(INFCAgentCallback.Stub.asInterface(data.readStrongBinder()), data.readLong(), data.readInt() != 0 ? NfcServiceInstance.CREATOR.createFromParcel(data) : null, data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_sseRefreshToken /* 31 */:
                        data.enforceInterface(descriptor);
                        // Locals keep the order fixed: callback, requestId, then the optional
                        // instance, which shares nfcServiceInstance with case 21.
                        INFCAgentCallback refreshCallback = INFCAgentCallback.Stub.asInterface(data.readStrongBinder());
                        long refreshRequestId = data.readLong();
                        if (data.readInt() != 0) {
                            nfcServiceInstance = NfcServiceInstance.CREATOR.createFromParcel(data);
                        }
                        sseRefreshToken(refreshCallback, refreshRequestId, nfcServiceInstance);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getHceInstanceExpirationTimestamp /* 32 */:
                        data.enforceInterface(descriptor);
                        // The instance is the only argument, and the reply ends with a long rather
                        // than an int.
                        long hceInstanceExpirationTimestamp = getHceInstanceExpirationTimestamp(data.readInt() != 0 ? NfcServiceInstance.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeLong(hceInstanceExpirationTimestamp);
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which returns false for codes it
                        // does not handle. The calling Proxy then sees transact return false and
                        // turns to the default implementation, if one is set.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Nothing precedes the descriptor string in this reply, unlike the other cases, which
            // start with writeNoException.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Client side of the contract, wrapping a remote binder. Every method follows one pattern:
         * obtain two pooled Parcels, write the token and arguments, then call transact with flags
         * 0, so the call blocks until the reply arrives. It then either reads the exception status
         * and result or, when transact returns false and a default implementation is set, repeats
         * the call on that implementation. Both Parcels are recycled in finally, so they are
         * released even when readException throws.
         */
        private static class Proxy implements INFCAgentInterface {
            /**
             * Static, so one fallback serves every Proxy in the process. It is written only by
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static INFCAgentInterface sDefaultImpl;
            /**
             * The remote binder, fixed at construction; every call goes through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of the interface; it reports the same token that every call writes first.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public String getVersion() throws RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once, which the
                // finally block does.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written before any argument, because the service's
                    // enforceInterface reads it first.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The reply is read in two cases: when transact succeeded, and when it
                    // returned false but no fallback exists. Only a false return with a fallback
                    // set skips the reply and delegates.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    // Fallback path: the remote did not handle code 1, so the registered
                    // implementation answers.
                    return Stub.getDefaultImpl().getVersion();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void checkEligibility(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The callback's own binder travels so the service can later call into this
                    // process. A null callback is written as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    // readException rethrows an exception the service reported; on success, this
                    // void call has nothing else to read.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().checkEligibility(callback, requestId, slotId, aid);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void getIdentityCard(INFCAgentCallback callback, long requestId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().getIdentityCard(callback, requestId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void declareActiveService(INFCAgentCallback callback, long requestId, int slotId, String aid, ActiveServiceEntity activeService) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    if (activeService != null) {
                        // Presence marker 1, then the object written with flags 0, matching the
                        // read in case 4.
                        data.writeInt(1);
                        activeService.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().declareActiveService(callback, requestId, slotId, aid, activeService);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void sendApduAsync(INFCAgentCallback callback, long requestId, int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    // preCommand is optional; the marker lets case 5 pass null through when it is
                    // absent.
                    if (preCommand != null) {
                        data.writeInt(1);
                        preCommand.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null commands list is written with length -1 and comes out as null on the
                    // service side.
                    data.writeTypedList(commands);
                    // The boolean is sent as 1 or 0, and the service reads any nonzero value as
                    // true.
                    data.writeInt(closeChannelAfterUse ? 1 : 0);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().sendApduAsync(callback, requestId, slotId, aid, preCommand, commands, closeChannelAfterUse);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public SendApduResponse sendApdu(int slotId, String aid, Apdu preCommand, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    if (preCommand != null) {
                        data.writeInt(1);
                        preCommand.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeTypedList(commands);
                    data.writeInt(closeChannelAfterUse ? 1 : 0);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // On the reply path the marker comes first: 0 yields null, and a nonzero
                        // value yields a SendApduResponse read from the rest of the reply.
                        return reply.readInt() != 0 ? SendApduResponse.CREATOR.createFromParcel(reply) : null;
                    }
                    // Fallback: the registered implementation's response is returned with no
                    // Parcel round trip.
                    return Stub.getDefaultImpl().sendApdu(slotId, aid, preCommand, commands, closeChannelAfterUse);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void authenticateAgent(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().authenticateAgent(callback, requestId, slotId, aid);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void sendForm(INFCAgentCallback callback, long requestId, int slotId, String aid, FormEntity form) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    if (form != null) {
                        data.writeInt(1);
                        form.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().sendForm(callback, requestId, slotId, aid, form);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void requestInstall(int slotId, String aid, Apdu preCommand, FormEntity form) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    if (preCommand != null) {
                        data.writeInt(1);
                        preCommand.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The form has its own marker after preCommand's, so either one can be null
                    // independently.
                    if (form != null) {
                        data.writeInt(1);
                        form.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().requestInstall(slotId, aid, preCommand, form);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void requestUpgrade(int slotId, String aid, FormEntity form) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    // The form is the only optional argument, and the slot and aid come before it.
                    if (form != null) {
                        data.writeInt(1);
                        form.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().requestUpgrade(slotId, aid, form);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void requestDelete(int slotId, String aid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    // The reply holds only the exception status.
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().requestDelete(slotId, aid);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void getServiceNfcInstanceStatus(INFCAgentCallback callback, long requestId, int slotId, String aid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    data.writeString(aid);
                    // Same argument layout as checkEligibility, sent under code 12.
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().getServiceNfcInstanceStatus(callback, requestId, slotId, aid);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void setSeId(String seId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null seId is written as a null string and arrives as null.
                    data.writeString(seId);
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSeId(seId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public String getServicesInfos(String fields) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(fields);
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // May return null if the service wrote a null string.
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getServicesInfos(fields);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public boolean isAuthenticated(int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    // Starts false and flips only on a nonzero reply int. The test below is the
                    // other methods' condition negated, so the fallback is still used only when
                    // transact returns false and a default exists.
                    boolean authenticated = false;
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAuthenticated(slotId);
                    }
                    reply.readException();
                    // Any nonzero int reads as true, matching the service writing 1 or 0.
                    if (reply.readInt() != 0) {
                        authenticated = true;
                    }
                    return authenticated;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void isBlacklisted(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    // Sends the callback, requestId and slot, without an aid, under code 16.
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().isBlacklisted(callback, requestId, slotId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void requestAgentNFCVersion(INFCAgentCallback callback, long requestId, int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    // Same layout as isBlacklisted, under code 17.
                    if (this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().requestAgentNFCVersion(callback, requestId, slotId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public int hasIccCard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().hasIccCard();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public int shouldCheckEligibility(int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The eligibility int is passed back unchanged.
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().shouldCheckEligibility(slotId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public int sseReload(int slotId, List<Apdu> commands) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    // The list follows the slot; a null list is sent as length -1.
                    data.writeTypedList(commands);
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().sseReload(slotId, commands);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public int setDefaultInstanceForService(int slotId, NfcServiceInstance instance) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    if (instance != null) {
                        data.writeInt(1);
                        // Marker 1 and the instance, or just 0 for null, matching the read in case
                        // 21.
                        instance.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setDefaultInstanceForService(slotId, instance);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public List<NfcServiceInstance> getInstancesForService(int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    if (this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Returns null when the service wrote a null list, and an empty list when
                        // it wrote zero items.
                        return reply.createTypedArrayList(NfcServiceInstance.CREATOR);
                    }
                    return Stub.getDefaultImpl().getInstancesForService(slotId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public NfcServiceInstance getDefaultInstanceForService(int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(slotId);
                    if (this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Marker 0 means the service's implementation returned null, and null is
                        // returned here too.
                        if (reply.readInt() != 0) {
                            return NfcServiceInstance.CREATOR.createFromParcel(reply);
                        }
                        return null;
                    }
                    return Stub.getDefaultImpl().getDefaultInstanceForService(slotId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void install(INFCAgentCallback callback, long requestId, int slotId, FormEntity form) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The callback is written the same way as in checkEligibility; the form
                    // follows the slot behind its marker.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    if (form != null) {
                        data.writeInt(1);
                        form.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().install(callback, requestId, slotId, form);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void delete(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // From here on the Stub constants are passed instead of literals, with the
                    // same values the cases in onTransact expect.
                    if (this.mRemote.transact(Stub.TRANSACTION_delete, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().delete(callback, requestId, slotId, service);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void upgradePackage(INFCAgentCallback callback, long requestId, int slotId, NfcServiceInstance service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    data.writeInt(slotId);
                    // The instance is optional; for null, only the 0 marker is written.
                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_upgradePackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().upgradePackage(callback, requestId, slotId, service);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void sendApduToInstance(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, List<Apdu> commands, boolean closeChannelAfterUse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    // There is no slot argument: the instance follows requestId directly.
                    if (instance != null) {
                        data.writeInt(1);
                        instance.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The command list and then the close flag, the order in which case 27 reads
                    // them.
                    data.writeTypedList(commands);
                    data.writeInt(closeChannelAfterUse ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_sendApduToInstance, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().sendApduToInstance(callback, requestId, instance, commands, closeChannelAfterUse);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void addServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback becomes a null binder before it reaches the service.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(slotId);
                    if (this.mRemote.transact(Stub.TRANSACTION_addServiceInstancesListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addServiceInstancesListener(callback, slotId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void removeServiceInstancesListener(INFCAgentCallback callback, int slotId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(slotId);
                    // Same two fields as addServiceInstancesListener, sent under code 29.
                    if (this.mRemote.transact(Stub.TRANSACTION_removeServiceInstancesListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeServiceInstancesListener(callback, slotId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void sseReloadSignedData(INFCAgentCallback callback, long requestId, NfcServiceInstance instance, String seNonce, String serviceId, String signature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    if (instance != null) {
                        data.writeInt(1);
                        instance.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Any of the three strings may be null, and their order must match what case
                    // 30 reads.
                    data.writeString(seNonce);
                    data.writeString(serviceId);
                    data.writeString(signature);
                    if (this.mRemote.transact(Stub.TRANSACTION_sseReloadSignedData, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().sseReloadSignedData(callback, requestId, instance, seNonce, serviceId, signature);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public void sseRefreshToken(INFCAgentCallback callback, long requestId, NfcServiceInstance instance) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeLong(requestId);
                    // Only the optional instance follows the callback and requestId.
                    if (instance != null) {
                        data.writeInt(1);
                        instance.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_sseRefreshToken, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().sseRefreshToken(callback, requestId, instance);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.melrodex.nfcagent.INFCAgentInterface
            public long getHceInstanceExpirationTimestamp(NfcServiceInstance instance) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The instance is the only argument, behind its marker.
                    if (instance != null) {
                        data.writeInt(1);
                        instance.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_getHceInstanceExpirationTimestamp, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The reply ends with a long, so it is read with readLong rather than
                        // readInt.
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getHceInstanceExpirationTimestamp(instance);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * One-shot registration: it succeeds only when no fallback is set yet and impl is not
         * null. Example: setDefaultImpl(a) returns true and stores a; a later setDefaultImpl(b)
         * returns false and a stays; setDefaultImpl(null) always returns false. Nothing here
         * clears the fallback once it is set.
         */
        public static boolean setDefaultImpl(INFCAgentInterface impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Consulted by every Proxy method after transact returns false; when it is null, the reply
         * is read even then.
         */
        public static INFCAgentInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
