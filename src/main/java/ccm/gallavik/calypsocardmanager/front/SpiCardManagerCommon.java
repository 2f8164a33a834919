/*
 * Shared part of a card-manager API for Android host apps: setup calls, NFC binding to a screen,
 * target selection, and a family of card and server operations that all report back through
 * CardListener events. The code requires initialize first, then aidRegister, then appBind on the
 * foreground screen (with appUnbind on leaving it), then targetSelect. Discovery callbacks from a
 * lazily built watcher record the current discovered object, and each later operation hands that
 * object to createProcessor. Each operation checks the registered server type, wraps a
 * SynchronousTransactionProcessor call in an anonymous Transaction, starts it and keeps it as
 * mCurrentTransaction. Failures become JSON error objects through exceptionToJSONError, and target
 * choices are kept in sPrefs and in a static field shared by all instances.
 */
package ccm.gallavik.calypsocardmanager.front;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SynchronousTransactionProcessor;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.CardProcessingException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.IdNotLegitException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.MissingDocException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.RequestOrderException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.ServerException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.SynchronousTransactionProcessorFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.keolis.KeolisDocumentToUpload;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sDateTools;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Three checks are left to subclasses: rightPermissions, targetChoiceCompatibleWithServerType and
 * checkIntegrityOfAIDRegisterAdditionalData. The shared state here is guarded by the mInitialized,
 * mRegistered and mBound flags, which the public calls test before doing any work.
 */
public abstract class SpiCardManagerCommon extends SpiCardManager{
    /**
     * Application context, set at initialization
     */
   protected Context mContext;

   protected PendingIntent mPendingIntent=null;

   /**
    * Listener for NFC events of the currently bound screen
    */
   protected CardListener mNFCEventsListener=null;

   /**
    * Current Transaction associated to current call.
    */
   protected Transaction mCurrentTransaction;

   /**
    * currently Discovered Tag. can be null
    */
   protected NFCDiscoveryWatcher.DiscoveredObject mCurrentDiscoveredObject=null;

   /**
    * Set by initialize and never cleared in this class. aidRegister, appBind, targetSelect,
    * getInformation and createProcessor refuse to run while it is false, and appUnbind returns at
    * once without touching anything.
    */
   protected boolean  mInitialized = false;

    /**
    * discovery listener forwarding discovery events to mNFCEventsListener
    */
    private NFCDiscoveryWatcher.DiscoveryListener discoveryListener;

   /**
    * Becomes true only after aidRegister has built the configuration object without throwing, and
    * appBind refuses to bind until then. Nothing here resets it, so one successful registration is
    * enough for every later bind.
    */
   protected boolean mRegistered=false;

    /**
     * True between a completed appBind and the next appUnbind. targetSelect requires it, and
     * appBind refuses a second bind while it is set. It is raised before the watcher starts, so an
     * exception while starting leaves it true.
     */
    protected boolean mBound=false;
    // is true as soon as card is detected. false as soon as app is unbound
    protected boolean mCardDetected=false;

    /**
     * watches for card discovery, created lazily
     */
     private NFCDiscoveryWatcher discoveryWatcher=null;

   /**
    * mPreferredTargetType is static, so building any instance resets the shared in-memory
    * preferred target to 0. Because of this, getPreferredTarget returns 0 rather than the value
    * saved in preferences until setPreferredTargetType changes the field.
    */
   public SpiCardManagerCommon(){
         mPreferredTargetType=0;
    }

   /**
    *
    * @param step the progress between 0 and 100
    * @return the JSON we send to the caller
    */
   private JSONObject createStepObject(double step){
       // Builds the progress payload that profileCreate forwards. If a put fails, the error is
       // only logged and the object is returned holding whatever was added before the failure;
       // org.json rejects NaN and infinite doubles this way.
       JSONObject res=new JSONObject();
       try{
           res.put("step",  step   );
           // success is an exact comparison with 100, so a step of 99.9 gives false and 100.0
           // gives true. The caller must report completion as exactly 100 for the flag to turn on.
           res.put("success", step == 100);

           }    catch(Exception e){
            D.x("createWaitingOutputForListener", getClass(), e);
       }
       return res;
   }

    /**
     * The shorter aidRegister overloads all funnel into the seven-argument version. A single AID
     * name is wrapped in a one-element list, a missing build becomes null, and missing additional
     * data becomes a fresh empty JSONObject, so the integrity check always gets a non-null object
     * from these paths.
     */
    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, String aidName, String serverType) throws Exception {
        List<String> aidNames=new ArrayList<>();
        aidNames.add(aidName);
        aidRegister(aid, aidMask,  matchingMode, aidNames, serverType, null, new JSONObject());
    }


    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, String aidName, String serverType, String build) throws Exception {
        List<String> aidNames=new ArrayList<>();
        aidNames.add(aidName);
        aidRegister(aid, aidMask,  matchingMode, aidNames, serverType, build, new JSONObject());
    }

    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType) throws Exception {
        aidRegister(aid, aidMask, matchingMode, aidNames, serverType, null, new JSONObject());
    }

    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType, String build) throws Exception {
        aidRegister(aid, aidMask, matchingMode, aidNames, serverType, build, new JSONObject());
    }

    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidName, String serverType, String build, JSONObject additionalData ) throws Exception {
        // The checks run in a fixed order: initialization, then server type, then the subclass
        // check of additionalData. Every failure is thrown to the caller; no listener event is
        // fired from aidRegister.
        if (!mInitialized)
            throw new Exception("NO_INITIALIZATION. call initialize first");
        if (!isServerTypeAccepted(serverType))
            throw new Exception("ILLEGAL_SERVER_TYPE: this server type "+serverType+" is not accepted by this build of CCM");

        try{
            checkIntegrityOfAIDRegisterAdditionalData(additionalData);
        }  catch (Exception e){
            // The subclass message is kept after the INCORRECT_PARAMETERS: prefix, which
            // exceptionToJSONError maps to errorCode -113 with that message as description.
            throw new Exception("INCORRECT_PARAMETERS:"+e.getMessage());
        }
        D.c("CONFIGURATION", 2, "AID registering. We start configuration of CCM by creating and initializing the CCMConfigurationObject");
        D.c("CONFIGURATION", 2, "with information coming from host app");
        D.c("AIDREGISTER", "register server type "+serverType+" ");
        // Each call builds the configuration anew from the host's values, so calling aidRegister
        // again replaces it. mRegistered is set only after this returns, so a create that throws
        // leaves the manager unregistered.
        CCMConfigurationObject.create( mContext, aid, aidMask, matchingMode, aidName, serverType, build, additionalData);
        mRegistered = true;
    }

    @Override
    public void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType, JSONObject additionalData) throws Exception {
        aidRegister(aid, aidMask, matchingMode, aidNames, serverType, null, additionalData);
    }

    /**
     * Returns false for null; otherwise the value is tested against a fixed constant string with
     * String.contains. The same constant is repeated in the log text of every operation below, so
     * changing the accepted values means editing those messages as well.
     */
    private boolean isServerTypeAccepted(String serverType){
        return serverType!=null && "aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e".contains(serverType);
    }

    /**
     * Every outcome is reported as event 975: success through notifyBound with a null error,
     * failures with an error object. Failures are sent to the listener passed in here, because
     * mNFCEventsListener is stored only after all the checks pass.
     */
    @Override
    public void appBind(Activity activity, final CardListener mNFCEventsListenerLoc) {
        D.c("BIND", 2, "binding the foreground screen as first concerned when nfc events are fired");
        try {
            if (!mInitialized)
                throw new Exception("NO_INITIALIZATION");
            if (!mRegistered)
                throw new Exception("You must have called aidRegister at least once before making a appBind");

            // getDiscoveryWatcher creates the watcher on first use. A factory failure here
            // therefore lands in the catch below while mBound is still false.
            if (getDiscoveryWatcher().getNFCAvailability() != NFCDiscoveryWatcher.NFCReadingState.kNfcActive) {
                D.c("BOUNDFAILED", 2, "inactive NFC binding failed");

                // mBound is forced false to mark an unfinished bind. The early return skips the
                // catch, so the error is sent with the plain NFC inactive message, which matches
                // no branch and gets errorCode -106.
                mBound = false;
                mNFCEventsListenerLoc.onEvent(975, null, exceptionToJSONError(new Exception("NFC inactive")));

                return;
            }

            if (!rightPermissions()) {
                D.c("SIMPREPARATION", 2, "there is a permission problem");
                D.c("SIMPREPARATION", 2, "ulterior calls will fire errors as long as the permissions are not granted");
                D.c("BOUNDFAILED", 2, "binding failed");

                mBound = false;
                // The message is exactly PERMISSIONSEXCEPTION, the only form that
                // exceptionToJSONError turns into errorCode -115.
                mNFCEventsListenerLoc.onEvent(975, null, exceptionToJSONError(new Exception("PERMISSIONSEXCEPTION")));

                return;
            }

            // A second bind changes neither mBound nor the stored listener. The new listener only
            // gets an error event, so the screen bound first keeps receiving card events until
            // appUnbind is called.
            if (appIsBound()) {
                D.c("BOUNDFAILED", 2, "app is already bound, no need to rebound it");

                mNFCEventsListenerLoc.onEvent(975, null, exceptionToJSONError(new Exception("app is already in bound state. Either you are calling appBind 2 times, either you forgot to call appUnbind on leaving previous screen onPause")));
                return;
            }
            D.c("BIND", 2, "keep the listener for when the NFC events will come");
            // The listener and the flag are set before the watcher receives its listener and
            // starts. This way the discovery listener already finds mNFCEventsListener in place
            // when the first card arrives.
            mNFCEventsListener = mNFCEventsListenerLoc;

            mBound = true;   // we should treat discovery events.
            D.c("BIND", 2, "start the watching tool that will warn us when card is dicovered");
            D.c("BIND", 2, "with a listener that will defer to our mNFCEventsListener when a discovery is happening ");
            // getDiscoveryListener creates its listener only once, so the same instance is handed
            // to the watcher on every bind.
            getDiscoveryWatcher().setListener(getDiscoveryListener());
            getDiscoveryWatcher().startWatcher(CCMConfigurationObject.getInstance(getContext()), activity);
            D.c("BIND", 2, "inform host app that the binding process was successful");
            notifyBound();

        } catch (Exception e) {
            D.x("appBind", getClass(), e);
            // if the error happens before the end of binding, we inform the caller
            JSONObject excep;
            // Example: appBind before initialize throws NO_INITIALIZATION inside the try. mBound
            // is false, so the message becomes "binding error: NO_INITIALIZATION (...)", which
            // still contains NO_INITIALIZATION and maps to -116. An exception from startWatcher or
            // notifyBound comes after mBound is true and is passed on unchanged.
            if (!mBound) {
                D.c("BINDINGERROR", 2, "there was an error before the end of binding process, inform caller");
                excep = (exceptionToJSONError(new Exception("binding error: " + e.getMessage()+" (have you specified an appUnbind for every appBind?)")));
            } else {
                D.c("BINDINGERROR", 2, "inform caller of the problem in the general case");
                excep = exceptionToJSONError(e);
            }
            mNFCEventsListenerLoc.onEvent(975, null, excep);

        }
    }

    /**
     * Sends the success form of event 975, with no data and a null error. Nothing is sent if no
     * listener is stored.
     */
    private void notifyBound(){
        D.c( "BOUND", 2, "notifying host app that app is now in bound state "+mNFCEventsListener+" "+ mPreferredTargetType);
        if ( mNFCEventsListener!= null)
            mNFCEventsListener .onEvent(975, null , null);
    }

    @Override
    public boolean appIsBound() {
        return mBound;
    }

    /**
     * netoie les variables d'état
     * Arrête les listener forground du NFCDispatcher
     * @param activity
     */
    @Override
    public void appUnbind(Activity activity) {
        // Returns before any flag is touched when the manager was never initialized.
        if (!mInitialized)
            return;

        D.c( "UNBIND", 2, "unbinding present activity "+activity);
        try {
            // getDiscoveryWatcher builds the watcher if needed, so an unbind before any bind may
            // create it just to stop it. Any failure here is only logged.
            getDiscoveryWatcher().endWatcher();
            mNFCEventsListener = null;
            D.c( "UNBIND", 2, "bound false");
            mBound = false;
        } catch (Exception e) {
            D.x("appUnbind", getClass(), e);
        }
        // Repeated after the try so the bound state is cleared even when endWatcher throws.
        // mCardDetected is reset too, so the next bind starts with no detected card.
        mBound = false;
        mCardDetected=false;
    }

   /**
    * Consulted by appBind, which reports a failure as event 975 with -115, and by targetSelect,
    * which throws to its caller.
    */
   protected abstract boolean rightPermissions();

    /**
     * Reads the server type that aidRegister saved in the configuration object and applies the
     * same test. Every operation below calls this first; on failure it throws ILLEGAL_SERVER_TYPE,
     * which matches no branch in exceptionToJSONError and is reported as -106 with the original
     * message.
     */
    protected boolean authorizedServerType(){

        return isServerTypeAccepted(CCMConfigurationObject.getInstance(getContext()).getServerType());
    }


    /**
     * getCurrentDiscovered returns null when no discovery has been recorded; the value is passed
     * to the factory unchanged. The NO_INITIALIZATION thrown here is caught by each operation and
     * reported as -116.
     */
    protected SynchronousTransactionProcessor createProcessor(NFCDiscoveryWatcher.DiscoveredObject o) throws Exception {
        if (!isInitialized())
            throw new Exception("NO_INITIALIZATION");

        return SynchronousTransactionProcessorFactory.createProcessor( getContext(),o);
    }

    /**
     * handles the exceptions launched from the back side... or almost
     * @param e
     * @return a JSON exception for the client.
     */
    protected JSONObject exceptionToJSONError(Exception e) {
        // Converts an exception into the error object sent to listeners. errorCode and description
        // are pre-filled with -106 and the message, and the first matching branch overwrites them.
        // ServerException and RequestOrderException are tested first, then the message prefixes,
        // then the two CardProcessingException cases, so a CardProcessingException whose message
        // starts with one of the prefixes is reported by that prefix branch. A null input gives
        // null, which is how success reaches the listeners.
        D.c( "EXCEPTIONHANDLING", 2, "we will handle an exception by transforming it into a JSON understandable by calling host app");
        if (e == null)
            return null;

        JSONObject out = new JSONObject();
        try {
            D.c( "EXCEPTIONHANDLING", 2, "we will prepopulate the JSON, for the general case,");
            D.c( "EXCEPTIONHANDLING", 2, "we will prepopulate the JSON, for the general case,");
            D.c( "EXCEPTIONHANDLING", 2, "then update it according to the exception type or contents");
            out.put("errorCode", -106 );
            // With org.json, putting a null value removes the key. An exception without a message
            // therefore yields only errorCode -106, and every message-based branch below is
            // skipped for it.
            out.put("description", e.getMessage());
            D.c( "EXCEPTIONHANDLING", 2, "process the exception according to its type, or its contents:");
            // exception comes from serverWebService direct call
            if (e instanceof ServerException) {
                D.c( "EXCEPTIONHANDLING", 2, "the exception was raised most likely inside the exchangeSoap method of BasicOnlineTransactions");
                ServerException excep = (ServerException) e;
                // The server's own code replaces -106. Warnings are copied only when present and
                // non-empty.
                out.put("errorCode", excep.mCode);
                out.put("description",  excep.getMessage());
                if (excep.getWarnings() != null && excep.getWarnings().length() != 0)
                    out.put("warnings", excep.getWarnings());
            } else if (e instanceof RequestOrderException) {
                D.c( "EXCEPTIONHANDLING", 2, "an exception was raised in OnlineOperations, because of a incorrect request order.");
                D.c( "EXCEPTIONHANDLING", 2, "indeed, the server expects the requests to be done in a certain order,");
                D.c( "EXCEPTIONHANDLING", 2, "so the manager will take it upon itself to prevent host app from");
                D.c( "EXCEPTIONHANDLING", 2, "making calls in the wrong order");
                RequestOrderException excep = (RequestOrderException) e;
                // A fixed code of -117 is used for calls made out of the order the server expects.
                // The message and any non-empty warnings are kept.
                out.put("errorCode", -117);
                out.put("description", excep.getMessage());
                if (excep.getWarnings() != null && excep.getWarnings().length()!= 0 )
                    out.put("warnings", excep.getWarnings());
                // sometimes, a missing Doc error comes from Transaction Processor
            } else if ( e.getMessage() != null && (e instanceof MissingDocException)) {
                D.c( "EXCEPTIONHANDLING", 2, "an exception was raised in TransactionProcessor, because of a missing document (in profile creation most likely).");
                // MissingDocException and the INCORRECT_PARAMETERS prefix both produce -113, so
                // the listener can tell them apart only by description.
                out.put("errorCode", -113);
                out.put("description", e.getMessage());
                // sometimes, an incorrect ID is thrown back
            } else if (e.getMessage() != null && (e instanceof IdNotLegitException)) {
                IdNotLegitException excep = (IdNotLegitException) e;
                D.c("EXCEPTIONHANDLING", 2, "There is an ID_NOT_LEGIT PB. at one point, user added an incorrect productId, or this productId is not purchasable  ("+excep+")");
                // The exception's message is replaced by a fixed description, and the list of
                // acceptable ids from the exception goes under additionalData.
                out.put("errorCode", -110);
                out.put("description", "this ID is not found in the appropriate fare offer. " );
                out.put("additionalData",  excep.getLegitIds());
            } else if (e.getMessage()!=null && e.getMessage().equals("UNKOWN_OPERATION")){
                D.c("EXCEPTIONHANDLING", 2, "the transactionProcessor is asked to do a task whose identifier it does not know");
                D.c("EXCEPTIONHANDLING", 2, "this is a developpement incompletion problem");
                // This branch needs an exact match of the whole message. UNKOWN_LOAD_ID below only
                // has to be a prefix, and NO_INITIALIZATION may appear anywhere in the message,
                // which is how the wrapped binding error from appBind is still recognised.
                out.put("errorCode",   -118);
                out.put("description",  "the CCM has no treatment function associated with this call. (developer problem) ");
            } else if (e.getMessage() != null && e.getMessage().startsWith( "UNKOWN_LOAD_ID"   )) {
                out.put("errorCode", -109);
                out.put("description", "This loading session id is problematic : " + e.getMessage());
            } else if (e.getMessage() != null && e.getMessage().contains("NO_INITIALIZATION")) {
                D.c("EXCEPTIONHANDLING", 2, "CCM is not initialized");
                out.put("errorCode", -116);
                out.put("description", "before making any call, SpiCardManager must be initialized");
            } else if (e.getMessage() != null && e.getMessage().equals("PERMISSIONSEXCEPTION")) {
                D.c("EXCEPTIONHANDLING", 2, "in this case, the task is impossible due to lack of android permission");
                // The message must equal PERMISSIONSEXCEPTION exactly, as appBind sends it; any
                // longer text falls through to later branches.
                out.put("errorCode", -115);
                out.put("description", "app must have READ_PHONE_STATE permission granted before CCM initialization");
            } else if (e.getMessage() != null && e.getMessage().startsWith("INCORRECT_PARAMETERS")) {
                D.c("EXCEPTIONHANDLING", 2, "host dev entered incorrect parameters");
                out.put("errorCode", -113);
                out.put("description", e.getMessage());
            } else if (e.getMessage() != null && e.getMessage().startsWith("UNAVAILABLE_TARGET")) {
                D.c("EXCEPTIONHANDLING", 2, "the target (SIM or external card) is not ready to perform a task");
                D.c("EXCEPTIONHANDLING", 2, "whether because it is not initialized, card is not reachable by the phone etc.");
                out.put("errorCode", -114);
                // setPreferredTargetType throws messages that start with UNAVAILABLE_TARGET. The
                // original message is kept inside a longer description.
                out.put("description", "target is not ready: " + e.getMessage() + ". It is often because you forgot to call targetSelect and wait for the event CARD_DETECTED. ");
            } else if (e.getMessage() != null && e.getMessage().startsWith("FAILED_PERSONALIZATION")) {
                // Codes -121, -122 and -123 keep the exception message as description; only the
                // prefix decides the code.
                out.put("errorCode", -121);
                // we keep the original description that has meaning.
                out.put("description", e.getMessage());
            } else if (e.getMessage() != null && e.getMessage().startsWith("REFUSED_PERSONALIZATION")) {
                out.put("errorCode", -122);
                // we keep the original description that has meaning.
                out.put("description", e.getMessage());
            } else if (e.getMessage() != null && e.getMessage().startsWith("ASSOCIATION_ERROR")) {
                out.put("errorCode", -123);
                // we keep the original description that has meaning.
                out.put("description", e.getMessage());
            } else if ( (e instanceof CardProcessingException) && ((CardProcessingException)e).mMoreThanOneContractToValidate ){
                D.c("EXCEPTIONHANDLING", 2, "validity disambiguation");
                D.c("EXCEPTIONHANDLING", 2, "CCM encountered more than one validable contract and wants you to choose");
                CardProcessingException excep= (CardProcessingException) e;
                // Chosen when the processor found several contracts it could validate. The
                // competing contracts go under additionalData.concurrentContracts, so the host can
                // pick one and pass it to validateCard as contractToValidate.
                out.put("errorCode", -120);
                out.put("description", "host app must choose a contract to validate ");
                JSONObject additionalData=new JSONObject().put("concurrentContracts",excep.getListOfConcurrentContractsForValidation());
                out.put("additionalData",  additionalData);
            } else if ( (e instanceof CardProcessingException) && ((CardProcessingException)e).getExceptionType() == CardProcessingException.ExceptionType.VALIDATION_REFUSAL ){
                D.c("EXCEPTIONHANDLING", 2, "validity refusal");
                D.c("EXCEPTIONHANDLING", 2, "CCM deemed this contract not validable");
                CardProcessingException excep= (CardProcessingException) e;
                // A refusal keeps its message and adds the card serial number and card type under
                // additionalData.
                out.put("errorCode", -124);
                out.put("description", e.getMessage());
                JSONObject additionalData=new JSONObject().put("serialNumber",excep.getSerialNumber()).put("cardType",excep.getCardType());
                out.put("additionalData",  additionalData);
            }

        } catch (Exception e2) {
            // A failing put is only logged, and the partly filled object is still returned, so no
            // exception ever escapes to the callers.
            D.x("exceptionToJSONError", getClass(), e2  );
        }

        return out;
    }

    /**
     * lazily creates the listener that records the discovered target and notifies mNFCEventsListener
     * @return
     */
    protected NFCDiscoveryWatcher.DiscoveryListener getDiscoveryListener() {
        // Each discovery first tries to make the discovered target type the preferred one. If that
        // type is not in the list saved by targetSelect, setPreferredTargetType throws, the catch
        // only logs, and neither mCurrentDiscoveredObject nor the host is updated. Example: with
        // saved targets [1,3], a type 3 discovery is stored and fires 972 when a listener is
        // bound; a type 2 discovery is dropped without any event.
        if (discoveryListener==null)
            discoveryListener=   new NFCDiscoveryWatcher.DiscoveryListener() {
                @Override
                public void onDiscovery(NFCDiscoveryWatcher.DiscoveredObject discovered, JSONObject failureInfo) {
                    // we upgrade the current discovered.
                    Integer targetType = discovered.getTargetType();
                    try {
                        setPreferredTargetType(targetType);
                        // The object is stored before the host is notified, so operations started
                        // from the 972 handler already get it through getCurrentDiscovered.
                        mCurrentDiscoveredObject = discovered;

                        if (mNFCEventsListener != null && failureInfo == null) {
                            D.c("ONDISCOVERY", 2, "firing card_detected with discovered native " + mCurrentDiscoveredObject.getDiscoveredNativeObject() + " ");
                            // mCardDetected is raised only on a clean discovery with a listener
                            // present; failed discoveries leave it as it was.
                            mCardDetected = true;
                            mNFCEventsListener.onEvent(972, null, null);
                        } else if (mNFCEventsListener != null) {
                            // Card is detected but there was an error OR the device is blocked a different way. Inform the host app of this.
                            D.c("ONDISCOVERY", 2, "we are dealing with a case where a malfunction in teh discovery process led to the fact that a target is undiscoverable");
                            D.c("ONDISCOVERY", 2, "I mean, not just NOT THERE. Cannot be discovered at all even if it was there. Example, melrodex misbind, or Surpass misenrollment" );
                            // A discovery carrying failureInfo still replaces the current
                            // discovered object above. The host gets 972 with an error whose
                            // message starts with "some malfunction", which matches no branch and
                            // carries -106, with failureInfo's data text or "no data" when that
                            // key is absent.
                            mNFCEventsListener.onEvent(972, null, exceptionToJSONError(new Exception("some malfunction prevents card discovery: " + failureInfo.optString("data", "no data"))));
                        }
                    } catch (Exception e) {
                        D.x("onDiscovery", getClass(), e  );
                    }

                }
            };
        return discoveryListener;

    }

    /**
     * Lets subclasses report a discovery failure with the same event and error shape as the
     * failure branch of onDiscovery. Nothing is sent when no listener is stored, for example after
     * appUnbind.
     */
    protected void fireDiscoveryFailureEvent(String reason){
        D.c("DISCOVERYFAILURE", 2, "failed to discover card");
        if (mNFCEventsListener != null)
            mNFCEventsListener.onEvent(972, null, exceptionToJSONError(new Exception("some malfunction prevents card discovery: " + reason)));
    }


    /**
     * lazily creates the watcher that detects the card.
     * @return
     * @throws Exception if the watcher cannot be created
     */
    protected NFCDiscoveryWatcher getDiscoveryWatcher() throws Exception {
        D.c("TAG", 2, "getting dicovery watcher");
            // The watcher is created on first use and then reused; appUnbind only stops it and
            // keeps the reference.
            if (discoveryWatcher == null) {
                D.c("TAG", 2, "creating DW");
                discoveryWatcher = (NFCDiscoveryWatcherFactory.create(getContext()));
            }

        return discoveryWatcher;
    }


    /**
     * @return context from Manager's initialisation. Passed by the hosting app
     */
    protected Context getContext() {
        // mContext is set only by initialize, so every caller of this depends on initialize having
        // run first.
        return mContext.getApplicationContext();
    }

    protected NFCDiscoveryWatcher.DiscoveredObject getCurrentDiscovered() {
        return mCurrentDiscoveredObject;
    }

    @Override
    public int getCurrentTarget() {
        return mPreferredTargetType;
    }

    public Transaction getCurrentTransaction() {
        return mCurrentTransaction;
    }

    /**
     * Static, so shared by every instance. It holds the last discovered type that passed
     * setPreferredTargetType, which is also saved under SpiCardConst.kTarget.
     */
    protected static Integer mPreferredTargetType ;


    /**
     * A type is accepted only if it appears in the list saved by targetSelect; the in-memory field
     * and the preference are then both updated. An empty or unreadable saved list makes every type
     * unavailable.
     */
    protected void setPreferredTargetType( Integer type) throws Exception{
        JSONArray targets = getTargetTypes();
        boolean compatible = false;

        // we refuse to save as prefered a target type that is not supported somehow
        for(int i=0; i< targets.length(); i++  )
            if( targets.getInt(i) == type)
                compatible = true;

        if(compatible) {
            mPreferredTargetType=type;
            sPrefs.getInstance(mContext).putPrefInt(SpiCardConst.kTarget, type);
        } else
            throw new Exception("UNAVAILABLE_TARGET: found Target "+type+" is not among list of target you accept");
    }

    /**
     * Returns the in-memory value when it is set. Only a null field causes the saved kTarget
     * preference to be loaded into it.
     */
    protected int getPreferredTarget() {
        if ( mPreferredTargetType == null )
            mPreferredTargetType = sPrefs.getInstance(mContext).getPrefInt(SpiCardConst.kTarget);

        return mPreferredTargetType;
    }


    /**
     * Reads the JSON array text written by targetSelect. A missing preference gives [], and a
     * parse error is logged and also gives an empty array, so callers never see an exception.
     */
    protected JSONArray getTargetTypes() {
        JSONArray out = new JSONArray();
        String s = sPrefs.getInstance(mContext).getPrefString(SpiCardConst.kTargets, "[]");
        try {
            out = new JSONArray(s);
        } catch (Exception e) {
            D.x("getTargetTypes", getClass(), e  , " error getting targets. targets: "+s+" ");
        }
        return out;
    }

    /**
     * handles app data intialisation
     */
    @Override
    public void initialize(Context context )   {
        // Only the first context is kept, as its application context; later calls keep it but
        // still mark the manager initialized. A null context on the first call fails at
        // getApplicationContext.
        if( mContext==null )
            mContext=context.getApplicationContext();
        D.c( "INIT", 2, "now the initialization is complete");
        mInitialized=true;
    }

    protected boolean isInitialized(){
        return mInitialized ;
    }


    @Override
    public void targetSelect( int... targetTypes) throws Exception {
        // Each check below throws to the caller rather than sending an event. The order is
        // initialization, permissions, bound state, subclass compatibility with the server type,
        // and finally the registered server type.
        D.c("TARGETSELECT", 2, "target selection. We want to aime detection towards a specific set of cards");
        if (    !mInitialized )
            throw new Exception("NO_INITIALIZATION. call initialize first please");

        if (!rightPermissions())
            throw new Exception("PERMISSIONSEXCEPTION: missing android permissions");

        if (!mBound) {
            D.c( "CHECKING", 2, "we are not between appbind and appUnbind, so we refuse this call");
            throw new Exception("APP_UNBOUND : app must be bound with appBind() call");
        }

        if (!targetChoiceCompatibleWithServerType(targetTypes)) {
            D.c( "CHECKING", 2, "this choice of target is illegal for our current serverType");
            throw new Exception("ILLEGAL_TARGET_FOR_CURRENT_SERVER_TYPE: this choice of target is illegal for our current serverType: " + targetTypes+" ");
        }

        if (!authorizedServerType()) {
            D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
            throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
        }


        // Example: targetSelect(1, 3) saves the text [1,3] under kTargets. The list is written
        // before the watcher is told of the change, and setPreferredTargetType reads it on every
        // later discovery.
        JSONArray s1=new JSONArray();
        for(int tg : targetTypes)
            s1.put(tg);
        sPrefs.getInstance( mContext).putPrefString(SpiCardConst.kTargets,s1.toString());

        ( getDiscoveryWatcher()).onTargetSelectionChanged();
    }

    /**
     * whether the chosen targets are legal for the current server type
     * @return
     */
    protected abstract boolean targetChoiceCompatibleWithServerType(int... targets );


    @Override
    public void getInformation(CardListener listener) {
        // Reports fixed version data as event 978. Only initialize is required; registration and
        // binding are not.
        D.c("GETINFO", 2, "putting in JSON all available info and versions about this solution");
        try {
            if (!mInitialized)
                throw new Exception("NO_INITIALIZATION");

            String ccmDate= "2021-10-25";

            JSONObject res = new JSONObject();
            res.put("ccmVersion", 557);
            res.put("ccmDate",ccmDate);

            listener.onEvent(978, res, null);
        } catch (Exception e) {
            D.x("getInformation", getClass(), e  );
            listener.onEvent(978, null, exceptionToJSONError(e));
        }
    }


    /**
     * Every operation below follows the same pattern: check the server type, build a processor for
     * the current discovered object, and wrap the matching back call in a Transaction. The
     * transaction is started with a type and JSON args and then kept in mCurrentTransaction.
     * Result and failure reach the listener under one event code per operation, 991 here, and an
     * exception thrown before or by doTransaction is caught and reported under that same code with
     * a null result.
     */
    @Override
    public void validateCard(final Integer contractToValidate, String lineId, String stationId, String branch, String direction, final CardListener listener, Object... extra) {
        D.c("VALIDATE", 2, "validateCard call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("VALIDATE", 2, "create the transaction processor that will be the principe actif of the call");
            // Before initialize, createProcessor throws NO_INITIALIZATION, which the catch reports
            // as event 991 with -116.
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("VALIDATE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backValidateCard(args);
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    // exceptionToJSONError(null) returns null, so a successful transaction reaches
                    // the listener with its output and a null error.
                    listener.onEvent(991, output, exceptionToJSONError(problem));
                }

                @Override
                public void onProgress(TransactionType type, double progressPercentage, int value) {
                }
            };
            D.c("VALIDATE", 2, "create the intiial JSON args to transmit to transaction");
            JSONObject args = new JSONObject();
            // Only non-null filters are added, so absent values never appear as keys. branch and
            // direction are sent under the names branchId and directionId.
            if (contractToValidate != null)
                args.put("contractToValidate", contractToValidate);
            if (lineId != null)
                args.put("lineId", lineId);
            if (stationId != null)
                args.put("stationId", stationId);
            if (branch != null)
                args.put("branchId", branch);
            if (direction != null)
                args.put("directionId", direction);

            D.c("VALIDATE", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpValidateCard, args);
            // Assigned only after doTransaction returns without throwing, so a failed start leaves
            // the previous transaction in mCurrentTransaction.
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("validateCard", getClass(), e  );
            listener.onEvent(991, null, exceptionToJSONError(e));
        }
    }

    /**
     * Load is the only operation here whose progress reaches the listener through event 986. The
     * same code also carries the final result and errors, so listeners must tell progress from the
     * outcome by the content of the payload.
     */
    @Override
    public void productLoad(final String idSession, final CardListener listener, Object... extra) {
        D.c("LOAD", 2, "productLoad call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }
            D.c( "LOAD", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "LOAD", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {

                @Override
                // repasse la sessionId dans le chargement/
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProductLoad(args);
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(986, output, exceptionToJSONError(problem));
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {

                    // The integer value is sent as step, and the percentage argument is not used.
                    // Example: onProgress(type, 40.0, 2) sends {step: 2}.
                    JSONObject value1 = new JSONObject();
                    try {
                        value1.put("step", value);
                    } catch (Exception e) {
                        D.x("onProgress", getClass(), e  );
                    }
                    listener.onEvent(986, value1, null);


                }

            };
            D.c( "LOAD", 2, "bulid args for transaction start");
            // The session id is the only argument, under sessionId; a null id leaves the key out
            // because org.json drops null values.
            JSONObject args = new JSONObject().put("sessionId", idSession);
            D.c( "LOAD", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpLoad, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("productLoad", getClass(), e  );
            listener.onEvent(986, null, exceptionToJSONError(e));
        }


    }



    /**
     * The pass parameter is sent under the appId key, and accumulate is always true. The result
     * comes as event 987.
     */
    @Override
    public void personalizeCard(String firstName, String lastName, Date birthDate, String email, String pass, final CardListener listener) {
        D.c("PERSONNALIZECARD", 2, "personalizeCard call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c( "PERSONNALIZECARD", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "PERSONNALIZECARD", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backPersonnalizeCard(args);
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(987, output, exceptionToJSONError(problem));

                }
                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }
            };

            D.c( "PERSONNALIZECARD", 2, "bulid args for transaction start");
            // The birth date is formatted as two-digit day, two-digit month and four-digit year
            // with a French locale. A null date becomes an empty string rather than a missing key.
            SimpleDateFormat date=new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            String birthdateToString=(birthDate==null)?"":date.format(birthDate);

            JSONObject args = new JSONObject()
                    .put("appId",pass)
                    .put("firstName", firstName)
                    .put("lastName", lastName)
                    .put("birthDate",birthdateToString )
                    .put("email", email)
                    .put("accumulate", true);

            D.c( "PERSONNALIZECARD", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpPersonalization, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("personnalizeCard", getClass(), e  );
            listener.onEvent(987, null, exceptionToJSONError(e));
        }
    }

    /**
     * Works like validateCard, but the contract id goes under contractToControl, the processor
     * call is backControlCard and the result comes as event 990.
     */
    @Override
    public void controlCard(final Integer idToControl, String lineId, String station, String branch, String direction, final CardListener listener, Object... extra) {
        D.c("CONTROL", 2, "controlCard call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("CONTROL", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("CONTROL", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            final Transaction t = new Transaction() {
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(990, output, exceptionToJSONError(problem));
                }
                @Override
                public void onProgress(TransactionType type, double progressPercentage, int value) {

                }
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backControlCard(args);
                }
            };
            D.c("CONTROL", 2, "create the intiial JSON args to transmit to transaction");
            JSONObject args = new JSONObject();
            // Only non-null filters are added, with the same key names as validateCard apart from
            // the contract key.
            if (idToControl != null)
                args.put("contractToControl", idToControl);
            if (lineId != null)
                args.put("lineId", lineId);
            if (station != null)
                args.put("stationId", station);
            if (branch != null)
                args.put("branchId", branch);
            if (direction != null)
                args.put("directionId", direction);
            D.c("CONTROL", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpControlCard, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("controlCard", getClass(), e  );
            listener.onEvent(990, null, exceptionToJSONError(e));
        }
    }



    /**
     * Result and errors come as event 985. Failures in building the arguments, such as a null
     * civility when do3Ds is true, are caught and reported under the same code.
     */
    @Override
    protected void productPurchase(SpiCardManager.Civilite civility, final String firstName, final String lastName, String email, JSONObject address, boolean keepData, boolean do3Ds, CardListener listener, Object... parameters)
      {
        D.c("PURCHASE", 2, "productPurchase call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("PURCHASE", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = SpiCardManagerCommon.this.createProcessor(getCurrentDiscovered());
            D.c( "PURCHASE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {
                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(985, output, exceptionToJSONError(problem));
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProductPurchase(args);
                }
            };
            D.c( "PURCHASE", 2, "bulid args for transaction start");

            // Without 3DS the args hold only email and 3DS set to false. With 3DS, identity,
            // address and keepData are added, and civility must be non-null because name() is
            // called on it.
            JSONObject args1 = new JSONObject().put( "email", email)
                    .put("3DS", do3Ds);
            if (do3Ds) {
                args1.put("firstName", firstName)
                        .put("lastName", lastName)
                        .put("civility", civility.name())
                        .put("address", address)
                .put("keepData",keepData)
                ;
            }

            D.c( "PURCHASE", 2, "fire the transaction");


            t.doTransaction(Transaction.TransactionType.kOpPay, args1);



            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("productPurchase", getClass(), e  );
            listener.onEvent(985, null, exceptionToJSONError(e));
        }
    }


    /**
     * The online flag picks both the processor method and the transaction type, so the two always
     * match. The args are an empty object, and the result comes as event 973.
     */
    @Override
    public void contentsRead(final boolean online, final CardListener listener)
    {
        D.c("CONTENTSREAD", 2, "contentsRead call  "+mNFCEventsListener);

        try{
            if (!authorizedServerType()){
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("CONTENTSREAD", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "CONTENTSREAD", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    // online is captured from the call, so every run of this transaction keeps the
                    // mode it was created with.
                    if (online)
                        return processor.backContentsReadOnline(args);
                    else
                        return processor.backContentsRead(args);
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(973, output, exceptionToJSONError(problem));
                }
                @Override
                public void onProgress(TransactionType type, double progress, int value) {

                }

            };
            D.c("CONTENTSREAD", 2, "fire the transaction");
            // The type chosen here matches the branch chosen in onExecute above: kOpReadOnline
            // with backContentsReadOnline, kOpRead with backContentsRead.
            t.doTransaction(online?Transaction.TransactionType.kOpReadOnline:Transaction.TransactionType.kOpRead, new JSONObject());
            mCurrentTransaction = t;

        }catch(Exception e){
            D.x("contentsRead", getClass(), e  );
            listener.onEvent(973, null, exceptionToJSONError(e));
        }
    }


    /**
     * The product id is the only argument, under productId. The result comes as event 981.
     */
    @Override
    public void productDetails(final int product, final CardListener listener, Object... extra) {
        D.c("PRODUCTDETAILS", 2, "productDetails call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("PRODUCTDETAILS", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "PRODUCTDETAILS", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(981, output, exceptionToJSONError(problem));
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProductDetails(args);
                }
            };

            D.c("PRODUCTDETAILS", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject().put("productId", product);

            D.c("PRODUCTDETAILS", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpProductDetails, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("productDetails", getClass(), e  );
            listener.onEvent(981, null, exceptionToJSONError(e));
        }
    }


    /**
     * adapted chooses between the adapted and general fare offer both in onExecute and in the
     * transaction type. idApplicatif is the only argument, and the result comes as event 974.
     */
    @Override
    public void productGetFareOffer(final String idApplicatif, boolean adapted, final CardListener listener, Object... extra) {

        D.c("GETFO", 2, "productGetFareOffer call "+mNFCEventsListener);
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }
            D.c("GETFO", 2, "create the transaction processor that will be the principe actif of the call");
            final SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "GETFO", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction() {
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    // The choice is made at run time from the captured flag and mirrors the
                    // transaction type passed to doTransaction below.
                    if (adapted)
                        return processor.backProductGetFareOffer_Adapted(args);
                    else
                        return processor.backProductGetFareOffer_General(args);
                }
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }
                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(974, output, exceptionToJSONError(problem));
                }


            };

            D.c( "GETFO", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject().put("idApplicatif", idApplicatif  );

            D.c("GETFO", 2, "fire the transaction");
            t.doTransaction(adapted ? Transaction.TransactionType.kOpGetAdaptedFareOffer : Transaction.TransactionType.kOpGetFareOffer, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("productGetFareOffer", getClass(), e  );
            listener.onEvent(974, null, exceptionToJSONError(e));
        }
    }


    /**
     * The result comes as event 982. Example: productId 5, quantity 2 and a null start date send
     * {productId: 5, quantityId: 2}.
     */
    @Override
    public void productAdd(final Integer productId, Integer quantity, Date startDate, final CardListener listener)   {
        D.c("PRODADD", 2, "productAdd call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("PRODADD", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("PRODADD", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction( )  {

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProductAdd(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }
                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(982, output, exceptionToJSONError(problem));
                }
            };
            D.c( "PRODADD", 2, "bulid args for transaction start");
            SimpleDateFormat df=  new SimpleDateFormat( "dd/MM/yyyy",Locale.FRANCE);

            // startDate and quantity are exclusive. The check runs after the processor and
            // transaction are built but before doTransaction, so a violation starts nothing and
            // sends event 982 with -106.
            if (startDate != null && quantity != null)
                throw new Exception("start date and quantity cannot be both non null");


            JSONObject args = new JSONObject().put("productId", productId);
            if (quantity != null)
                args .put("quantityId", quantity);
            // The start date is formatted as two-digit day, two-digit month and four-digit year
            // with a French locale.
            if (startDate != null)
                   args.put("startDate", df.format(startDate));

            D.c( "PRODADD", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpAddProductToCart, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("productAdd", getClass(), e  );
            listener.onEvent(982, null, exceptionToJSONError(e));
        }

    }

    /**
     * Takes the same arguments and the same exclusivity rule as productAdd, but starts
     * kOpEditProductInCart and calls backProductEdit.
     */
    @Override
    public void productEdit(Integer productId, Integer quantity, Date startDate, final CardListener listener)   {
        D.c("PRODEDIT", 2, "productAdd call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }
            D.c( "PRODEDIT", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "PRODEDIT", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction( )  {

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProductEdit(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }


                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    // This operation reports under event 900 for result, error and early failure
                    // alike.
                    listener.onEvent(900, output, exceptionToJSONError(problem));
                }
            };
            D.c("PRODEDIT", 2, "bulid args for transaction start");
            SimpleDateFormat df=  new SimpleDateFormat( "dd/MM/yyyy",Locale.FRANCE);

            if (startDate != null && quantity != null)
                throw new Exception("start date and quantity cannot be both non null");

            JSONObject args = new JSONObject().put("productId", productId);
            if (quantity != null)
                args.put("quantityId", quantity);
            if (startDate != null)
                args.put("startDate", df.format(startDate));

            D.c( "PRODEDIT", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpEditProductInCart, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("productEdit", getClass(), e  );
            listener.onEvent(900, null, exceptionToJSONError(e));
        }

    }


    /**
     * Only productId is sent. The result comes as event 983.
     */
    @Override
    public void productRemove(final Integer productId, final CardListener listener)   {
        D.c("PRODREMOVE", 2, "productRemove call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }
            D.c("PRODREMOVE", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("PRODREMOVE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction()  {
                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(983, output, exceptionToJSONError(problem));
                }

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }
                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return            processor.backProductRemove(args);
                }
            };

            D.c("PRODREMOVE", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject().put("productId", productId);

            D.c("PRODREMOVE", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpRemoveProductFromCart, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("productRemove", getClass(), e  );
            listener.onEvent(983, null, exceptionToJSONError(e));
        }
    }


    /**
     * Clears the cart through backProductDropCart and reports the result as event 984.
     */
    @Override
    public void productDropCart( final CardListener listener)   {
        D.c("DROP", 2, "productDropCart call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }
            D.c("DROP", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("DROP", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction( )  {
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return  processor.backProductDropCart(args);
                }
                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }


                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(984, output, exceptionToJSONError(problem));
                }
            };


            D.c("DROP", 2, "fire the transaction");
            // Unlike every other operation here, the transaction is started with null args instead
            // of a JSONObject.
            t.doTransaction(Transaction.TransactionType.kOpCancelCart, null);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("productDropCart", getClass(), e  );
            listener.onEvent(984, null, exceptionToJSONError(e));
        }
    }

    /**
     * Starts kOpGetPayInfos with an empty args object. The result comes as event 995.
     */
    @Override
    public void productGetPayInfos( final CardListener listener, Object... extras)   {
        D.c("INVOICING", 2, "productGetPayINfos call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c( "INVOICING", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "INVOICING", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction( )  {

                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }


                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return  processor.backProductGetPayInfos(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(995, output, exceptionToJSONError(problem));
                }
            };
            D.c("INVOICING", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject();
            D.c("INVOICING", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpGetPayInfos, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("productGetPayInfos", getClass(), e  );
            listener.onEvent(995, null, exceptionToJSONError(e));
        }
    }

   /**
    * Called by aidRegister before any configuration is built. Any exception it throws is rewrapped
    * with the INCORRECT_PARAMETERS: prefix, and the registration stops.
    */
   protected abstract void checkIntegrityOfAIDRegisterAdditionalData(JSONObject additionalData) throws Exception;


    /**
     * Runs backClientGetState as kOpClientGetState and reports the result as event 994.
     */
    @Override
    public void profilePrepare(String appId, final CardListener listener) {
        D.c("GETSTATE", 2, "start  fetching of client state");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c( "GETSTATE", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "GETSTATE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction( )  {
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backClientGetState(args);
                }
                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(994, output, exceptionToJSONError(problem));
                }
            };


            D.c("GETSTATE", 2, "bulid args for transaction start");
            // The appId parameter is sent under the key idApplicatif, while
            // getListOfAvailableProfiles uses appId.
            JSONObject args = new JSONObject().put("idApplicatif",  appId);



            D.c("GETSTATE", 2, "fire the transaction with args "+args);
            t.doTransaction(Transaction.TransactionType.kOpClientGetState, args );
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("clientGetState", getClass(), e  );
            listener.onEvent(994, null, exceptionToJSONError(e));
        }
    }


    /**
     * Checks only for nulls and that the filename contains a dot. The returned object is the
     * concrete upload type that profileCreate and sendDocuments cast to, so documents passed to
     * them should come from here.
     */
    @Override
    public SpiCardManager.Document createDocument(String filename, String contentsAsBase64, SpiCardManager.DocumentType typeOfDocument) throws Exception {
        if( filename==null  || contentsAsBase64==null    || typeOfDocument==null )
            throw new Exception("no parameter of createDocument should be null. ");

        // Example: "id" is rejected and "id.pdf" is accepted. The contents are not decoded or
        // checked here.
        if (!filename.contains("."))
            throw new Exception("name "+filename+" should have an extension (for example .pdf)  ");

        return new KeolisDocumentToUpload(typeOfDocument, filename , contentsAsBase64);
    }

    /**
     * onExecute calls backProfileGet while the transaction type is kOpProfileCreation. Progress
     * and the final result both use event 992; progress goes through createStepObject, so only a
     * step of exactly 100 is flagged success.
     */
    @Override
    public void profileCreate(String idApplicatif, SpiCardManager.Civilite civility, String firstName, String lastName, Date birthDate, String email, String phoneNumber, String extraInfo, JSONObject address, SpiCardManager.Document idDocument, SpiCardManager.Document proofOfResidenceDocument, SpiCardManager.Document proofOfCafDocument, boolean socialRate, int rate, final CardListener listener, Object... extra) {
         D.c("CREATIONPROFILE", 2, "start profile creation");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c( "CREATIONPROFILE", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c( "CREATIONPROFILE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction(){
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backProfileGet(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                    // The progress percentage is used here, while productLoad forwards the integer
                    // value instead.
                    listener.onEvent(992, createStepObject(progress), null);
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(992, output, exceptionToJSONError(problem));
                }

            };
            D.c("DLPROFILE", 2, "bulid args for transaction start");
            // civility must be non-null because name() is called on it; other null text values are
            // dropped as keys by org.json. accumulate is always true, and socialRate and rate go
            // under tarificationSociale and montantCaf.
            JSONObject args = new JSONObject()
                    .put("idApplicatif", idApplicatif)
                    .put("firstName", firstName)
                    .put("lastName", lastName)
                    .put("birthDate", sDateTools.dateToString(birthDate, "dd/MM/yyyy"))
                    .put("email", email)
                    .put("civilite", civility.name())
                    .put("address", address)
                    .put("phoneNumber", phoneNumber)
                    .put("tarificationSociale", socialRate)
                    .put("montantCaf", rate)
                    .put("accumulate", true);
            // Each document is added only when given and is cast to the type createDocument
            // returns. Any other Document implementation throws ClassCastException, which the
            // catch reports as event 992 with -106.
            if (idDocument != null)
                args.put("justificatifIdentite", ((KeolisDocumentToUpload) idDocument).toJSON());
            if ( proofOfResidenceDocument != null)
                args.put("justificatifDomicile", ((KeolisDocumentToUpload) proofOfResidenceDocument).toJSON());
            if (proofOfCafDocument != null)
                args.put("justificatifCaf", ((KeolisDocumentToUpload) proofOfCafDocument).toJSON());
            D.c("DLPROFILE", 2, "fire the transaction with args "+args);
            t.doTransaction(Transaction.TransactionType.kOpProfileCreation, args);
            mCurrentTransaction = t;

        } catch (Exception e) {
            D.x("createProfile", getClass(), e  );
            listener.onEvent(992, null, exceptionToJSONError(e));
        }

    }

    // builds the documents from their extensions and base64 contents, social rate is on when an amount is given
    @Override
    public void profileCreate(String idApplicatif, SpiCardManager.Civilite civility, String firstName, String lastName, Date birthDate, String email, String phoneNumber, JSONObject address, String idExtension, String idContentsAsBase64, String residenceExtension, String residenceContentsAsBase64, String cafExtension, String cafContentsAsBase64, int cafAmount, CardListener listener) {
        // Each document is built only when both its extension and its contents are non-null, from
        // a fixed base name plus the extension; for example, extension pdf gives proofOfId.pdf,
        // which always passes createDocument's dot check. extraInfo is passed as an empty string.
        try {
            profileCreate(idApplicatif, civility, firstName, lastName, birthDate, email, phoneNumber, "", address,
                    idExtension != null && idContentsAsBase64 != null ? createDocument("proofOfId." + idExtension, idContentsAsBase64, SpiCardManager.DocumentType.ID) : null,
                    residenceExtension != null && residenceContentsAsBase64 != null ? createDocument("proofOfResidence." + residenceExtension, residenceContentsAsBase64, SpiCardManager.DocumentType.PROOF_OF_RESIDENCE) : null,
                    cafExtension != null && cafContentsAsBase64 != null ? createDocument("attestationCAF." + cafExtension, cafContentsAsBase64, SpiCardManager.DocumentType.PROOF_OF_SOCIAL_SITUATION) : null,
                    cafAmount != 0, cafAmount, listener);
        } catch (Exception e) {
            D.x("profileGet", getClass(), e  );
            listener.onEvent(992, null, exceptionToJSONError(e));
        }
    }


    /**
     * serialAsHex is sent under targetSN, and the transaction type is kOpProfilation. The result
     * comes as event 988.
     */
    @Override
    public void downloadRemoteProfile(String idApplicatif, String firstName, String lastName, Date birthDate, String email,String serialAsHex, final CardListener listener)  {
        D.c("DLPROFILE", 2, "downloadRemoteProfile call");

        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("DLPROFILE", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("DLPROFILE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction(){
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return  processor.backDownloadRemoteProfile(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(988, output, exceptionToJSONError(problem));
                }
            };
            D.c( "DLPROFILE", 2, "bulid args for transaction start");

            SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            // Same format as the other birth dates; a null date becomes an empty string rather
            // than a missing key.
            String dateToString=birthDate!=null?dateFormat.format(birthDate): "";

            JSONObject args = new JSONObject()
                    .put("idApplicatif",  idApplicatif)
                    .put("firstName", firstName)
                    .put("lastName", lastName)
                    .put("birthDate", dateToString)
                    .put("email", email)
                    .put("targetSN", serialAsHex);

            D.c("DLPROFILE", 2, "fire the transaction");
           t.doTransaction(Transaction.TransactionType.kOpProfilation, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("downloadRemoteProfile", getClass(), e  );
            listener.onEvent(988, null, exceptionToJSONError(e));
        }
    }

    /**
     * appId is sent under the key appId, and the transaction type is kOpGetProfileList. The result
     * comes as event 989.
     */
    @Override
    public void getListOfAvailableProfiles(String appId, final CardListener listener) {
        D.c("LISTPROFILES", 2, "getListOfAvailableProfiles call");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("LISTPROFILES", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("LISTPROFILES", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction(){
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backGetListOfAvailableProfiles(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(989, output, exceptionToJSONError(problem));
                }
            };
            D.c("LISTPROFILES", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject().put("appId", appId);
            D.c("LISTPROFILES", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpGetProfileList, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("getListOfAvailableProfiles", getClass(), e  );
            listener.onEvent(989, null, exceptionToJSONError(e));
        }
    }

    /**
     * Every document must be of the type createDocument returns. An empty list sends an empty
     * documents array, while a null list throws before the transaction starts and is reported as
     * event 993.
     */
    @Override
    public void sendDocuments(List<SpiCardManager.Document> documents, final CardListener listener) {
        D.c("SENDDOC", 2, "sending document");
        try {
            if (!authorizedServerType()) {
                D.c( "CHECKING", 2, "this choice of server type is not supported by current build of the CCM (authorized: aa5e781f30d80864c778cb26bfc3ef2e6024355d -&- ce51d2383010f79688b8e4a12083bb6ae04179af -&- 9947eb2d0a634b383f2d66278e4f486d552cfd2e )");
                throw new Exception("ILLEGAL_SERVER_TYPE: this choice of server type is not supported by current build of the CCM. Have you called aidRegister with the correct server type?");
            }

            D.c("DLPROFILE", 2, "create the transaction processor that will be the principe actif of the call");
            SynchronousTransactionProcessor processor = createProcessor(getCurrentDiscovered());
            D.c("DLPROFILE", 2, "create the transaction that will be the wrapper of this call, and associate the processor");
            Transaction t = new Transaction(){
                @Override
                public SynchronousTransactionProcessor getSynchronousProcessor() {
                    return processor;
                }

                @Override
                public JSONObject onExecute(JSONObject args) throws Exception {
                    return processor.backSendDocuments(args);
                }

                @Override
                public void onProgress(TransactionType type, double progress, int value) {
                }

                @Override
                public void onTransactionOver(JSONObject output, Exception problem) {
                    listener.onEvent(993, output, exceptionToJSONError(problem));
                }
            };
            D.c("DLPROFILE", 2, "bulid args for transaction start");
            JSONObject args = new JSONObject();
            JSONArray documentsJson = new JSONArray();
            // Documents are serialised in list order. A single document of a foreign type aborts
            // the whole call through the cast.
            for (SpiCardManager.Document document : documents)
                documentsJson.put(((KeolisDocumentToUpload) document).toJSON());
            args.put("documents", documentsJson);
            D.c("DLPROFILE", 2, "fire the transaction");
            t.doTransaction(Transaction.TransactionType.kOpSendDocuments, args);
            mCurrentTransaction = t;
        } catch (Exception e) {
            D.x("sendDocuments", getClass(), e  );
            listener.onEvent(993, null, exceptionToJSONError(e));
        }
    }



}
