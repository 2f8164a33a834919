/*
 * Drives an online SOAP transaction between a contactless card and a remote ticketing server,
 * relays server-issued card commands, and enforces the order in which shop, reload and profile
 * requests are made. Each public request copies the shared static kLastTransactionId into
 * mBasicOnlineTransactionsManager.fTransactionId, calls one manager method and, for tracked
 * requests, records its key in the static callRegistry. checkOrderPrerequisites reads that
 * registry, so initialization must come before the fare offer, which comes before contract
 * selection, cart addition, shop validation and finally reload. processCommandISO loops server
 * command batches through processApduList and the card transceiver until the server marks the
 * command finished, while checkRedirection turns server error and warning redirections into
 * ServerException codes.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.SynchronousTransactionProcessor;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.IdNotLegitException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.RequestOrderException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.ServerException;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.keolis.KeolisDocumentToUpload;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sDateTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ServerHandlerSVDKeolis {

    // Keys identifying each SVD call, used to check and record the order of calls.
    private interface SvdOrderKeys {
        /**
         * The values are opaque keys compared only by equality, as callRegistry map keys and as
         * switch labels, so each must stay distinct from the others; their contents carry no
         * meaning in this class.
         */
        String PROCESS_COMMAND_ISO = "c4d93cff69539ed4857e79b4d750aeac82b2deed";
        String PROCESS_APDU_LIST = "b22c90227ab321994810ca5cef0916983b36d8bf";
        String GET_REFERENTIAL_PRODUCT_BY_PIM = "37cda6a8ef7cda3c23a54b069b78e43e0c23b25f";
        String GET_REFERENTIAL_PRODUCT_BY_SVD = "0f226ad15e98ea9d0b02356201cf3d40e80cf0df";
        String INITIALIZE = "3b78194164569abb3d0be29110b67d9adb8013e8";
        String INITIALIZE_WITH_ID_APP = "e3731a6e6c141d9f255f783a98a0fa680065edb6";
        String RELOAD = "0b24bb1f5110b1033b09dce71ede3c5e6c4a1ef3";
        String SELECT_CONTRACT = "ec5fee9c5493e736645f0f988ab0bb9ab938dae4";
        String GET_MESSAGE = "5aadfa5c7aa0c92b0d8408186e5847a2a72df032";
        String VALIDATE_SHOP = "a0aed5d7ebdd5220e3a9531ddf2b7d69c8bd3e72";
        String ADD_PRODUCT_TO_CART = "66010045ed1ff7d8566daeb90720437b148dab6d";
        String START_CART_EDITION = "4f1359d10f55082c17ce2ab851dec775aa1e3b9f";
        String REMOVE_PRODUCT_FROM_CART = "d8a426f921db731d61482efae8fa878d09c8e219";
        String OBTAIN_RELOAD_PROOF = "65c3b4a2b82006fb9c3000339225aab1a9f7c3ca";
        String DROP_CART = "883c36a66918de3d7f581b0ed9f6142a452cf240";
        String GET_LIST_FOR_PROFILATION = "d158cdc1670368d52b5515fd323cccf6cdfa6b10";
        String PROFILATION = "6d8a2d1e28444ee968b98a493f423cef990fbb46";
        String PERSONALIZATION = "6b95d1b955b5593ca683292532fe575236deba00";
        String GET_MAIN_SERVICES = "2186124267ad6e3869b30dd44c07a78aee924d6a";
        String GET_CARD_CONTENTS = "8c64e30af430e60de41fdfdbe2f036c9b7104fe0";
        String UPDATE_FARE_OFFER = "1573706018324bb48fdfdecca48ab1fb7f026003";
        String CLOSE_TRANSACTION = "961d8e99988f89c51d6d424a92ece2bae5c6fa92";
        String GET_BILLING_INFO = "eade53b1e51cc54edcf06eeb382a926ebe6c1eac";
    }

    /**
     * Public, so callers can reach the SOAP manager directly; its fTransactionId is overwritten
     * with kLastTransactionId before nearly every request here, so a value set from outside lasts
     * only until the next call.
     */
    public BasicOnlineTransactions mBasicOnlineTransactionsManager;

    /**
     * Kept for cardTerminate; the constructor also reads the card's transceiver from it, so it
     * must be non-null at construction.
     */
    private SynchronousTransactionProcessor transactionProcessor;
    /**
     * Used by processApduList to send each server command to the card and read back the card's
     * response as a string.
     */
    private Transceiver transceiver;

    /**
     * Static, so the record of completed calls is shared by every instance of this class; it is
     * created lazily by registerCall or hasCompletedCall and replaced by resetOnlineCallsLog at
     * each initialization.
     */
    private static HashMap<String, Boolean> callRegistry;
    private static final int LOG_LEVEL = 6;
    private static final int INITIAL_STATE = 0;
    private Context context;

    // Last values obtained during the SVD transaction.
    public static String kLastTypeConfig = "";
    /**
     * The shared transaction id is set after the initialization request, cleared by
     * closeSvdTransaction and resetOnlineCallsLog, and required to be non-empty by every case of
     * checkOrderPrerequisites.
     */
    public static String kLastTransactionId = "";

    private static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    byte[] scratchBytes = new byte[4];
    /**
     * Bound to the application's main looper so that processCommandISO can deliver onProgress
     * callbacks on the main thread.
     */
    private Handler mainHandler;

    /**
     * Callers that pass null to processApduList or processCommandISO receive no callbacks at all.
     */
    public interface OnlineOperationProgressListener {
        /**
         * Posted through mainHandler, so it runs on the main thread some time after the loop step
         * that scheduled it; progress starts above 0.3 and step is the loop count.
         */
        void onProgress(double progress, int step);
        /**
         * Called directly on the thread running processApduList, not posted, whenever a card
         * response begins with 948A; apdu is that full response.
         */
        void onSecureSessionOpened(String apdu);
    }

    /**
     * The manager is built with the configured server URL from CCMConfigurationObject plus a fixed
     * second endpoint. The transceiver is read once here, so a later change of card inside
     * transactionProcessor is not seen by processApduList.
     */
    public ServerHandlerSVDKeolis(SynchronousTransactionProcessor transactionProcessor, Context context) {
        D.c("ONLINE", LOG_LEVEL, "Initialize private variables ");

        this.context = context.getApplicationContext();
        mainHandler = new Handler(this.context.getMainLooper());
        mBasicOnlineTransactionsManager = new BasicOnlineTransactions(this.context,
                CCMConfigurationObject.getInstance(context).getURL(),
                "http://preprod-mticket.transit.example/mTicketUtil.asmx");

        this.transactionProcessor = transactionProcessor;
        this.transceiver = transactionProcessor.getCard().getTransceiver();
    }

    /**
     * Returns fallback only for null; an empty string is kept as it is.
     */
    private String valueOrDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private String valueOrEmpty(String value) {
        return valueOrDefault(value, "");
    }

    /**
     * Only checkRedirection uses this, to obtain the redirection value that marks a server error;
     * the result comes from UrlsAndPasswordsUtil.decrypt with a fixed second argument.
     */
    protected String decryptValue(String s) {
        return UrlsAndPasswordsUtil.decrypt(s, "<DECRYPTION_KEY>");
    }

    /**
     * Returns the server's warning text when a warning was accepted and continued past, or null
     * when there was neither error nor warning; errors always throw. When nextCall is null or
     * empty, the Redirection property of soapObject is used instead, and an absent property or a
     * null soapObject yields an empty string, which matches neither case and returns null.
     */
    private String checkRedirection(SoapObject soapObject, String nextCall, boolean ignoreWarnings) throws Exception {
        if ((nextCall == null || nextCall.equals(""))) {
            nextCall = soapObject != null && soapObject.hasProperty("Redirection") ? soapObject.getPrimitivePropertyAsString("Redirection") : "";
        }
        D.c("ANALYSE", LOG_LEVEL, "analyse redirection " + nextCall + " to know wether we can keep going");

        // A match means the server reported an error: getError fetches the message, and a
        // ServerException with code -99 is thrown either way, with the Message property when
        // present or the whole response text otherwise.
        if (nextCall.equals(decryptValue("ZUJEOrD/0HmFURRvzsAMeEMCEAovlcNn"))) {
            D.c("ANALYSE", LOG_LEVEL, "there is an error. We will request the error message and abort");
            SoapObject error = getError();
            if (error.hasProperty("Message"))
                throw new ServerException("Refus du serveur : " + error.getPropertyAsString("Message"), -99);
            else
                throw new ServerException("Refus du serveur : " + error.toString(), -99);
        }
        // Stays null unless the info-message branch below finishes without throwing.
        String warningMessage = null;
        // A warning redirection; the outcome depends on ignoreWarnings and on the server's
        // OptionsContinuer flag.
        if (nextCall.equals("AffichageMessageInfo")) {
            D.c("ANALYSE", LOG_LEVEL, "there is a warning. Let's see what we do");

            SoapObject infoMessage = getInfoMessage();
            // A warning without a Message property is treated as a server malfunction and gets
            // code -104.
            if (!infoMessage.hasProperty("Message")) {
                D.c("ANALYSE", LOG_LEVEL, "server says it has a message, but provides no message. we consider it as an error");
                throw new ServerException("Message with no message. (server malfunction)", -104);
            }
            warningMessage = infoMessage.getPropertyAsString("Message");
            D.x("analyseRequestIntegrity", getClass(), null, warningMessage);
            // There are three outcomes: continue past the warning when warnings are ignored and
            // OptionsContinuer is exactly the string true; code -99 when warnings are ignored but
            // continuing is not offered; code -119 when warnings are not ignored.
            if (ignoreWarnings) {
                if (infoMessage.hasProperty("OptionsContinuer") && infoMessage.getPrimitivePropertyAsString("OptionsContinuer").equals("true")) {
                    D.c("ANALYSE", LOG_LEVEL, "WS offers possibility to keep on in spite of this warning. We seize this opportunity");

                    // The answer to continueAfterWarning is only logged; the method still returns
                    // the warning text.
                    SoapObject soapObjectx = continueAfterWarning();
                    D.c("ANALYSE", LOG_LEVEL, "reponse irrelevant normalement " + soapObjectx);
                } else {
                    D.c("ANALYSE", LOG_LEVEL, "WS does not offer possibility to conitnue. We abort");
                    throw new ServerException("Attention : " + warningMessage, -99);
                }
            } else {
                D.c("ANALYSE", LOG_LEVEL, "we have chosen not to overlook warnings, so this warning will abort the process.");
                throw new ServerException("Attention : " + warningMessage, -119);
            }
        }
        D.c("ANALYSE", LOG_LEVEL + 1, "return a warning " + warningMessage + " ");
        return warningMessage;
    }

    /**
     * Returns a Commandes object with one APDU entry per input command, in the same order, each
     * holding the server's Id and the card's response in Valeur. For example, two commands with
     * Ids 1 and 2 produce two entries with Ids 1 and 2. An empty input list sends nothing to the
     * card and returns an empty Commandes object.
     */
    private SoapObject processApduList(SoapObject apduSoapList, OnlineOperationProgressListener listener) throws Exception {
        SoapObject v_soapListOfCardApdu = new SoapObject("http://mticket.transit.example/", "Commandes");
        try {
            int v_noApdu = 0;
            D.c("PROCESSAPDULIST", LOG_LEVEL, "extract the commands and their number from the soap message");
            int     v_nbApdu = apduSoapList.getPropertyCount(); // get the count of the commands inside the list

            D.c("PROCESSAPDULIST", LOG_LEVEL, "Exchange all apdus with the card and record the results. (there are " + v_nbApdu + " apdus from server.)");
            // Each command is sent and answered before the next one, so the card receives the
            // commands in the server's order.
            while (v_noApdu < v_nbApdu) {
                SoapObject commandsList = (SoapObject) apduSoapList.getProperty(v_noApdu);
                String apduReceivedFromSVD = commandsList.getProperty("Valeur").toString();
                Log.d("ALEXEXCHANGE", "APDU SOAP : "+commandsList+" APDU STR : "+apduReceivedFromSVD);
                D.c("TRANSCEIVE", LOG_LEVEL, "making the APDU call using our transceiver");
                // The Valeur string is passed to the transceiver unchanged; if the transceiver
                // throws, the commands earlier in the batch have already reached the card.
                String v_strTW = transceiver.transceiveToStr(apduReceivedFromSVD);
                D.c("TRANSCEIVE", LOG_LEVEL, "result of transcieve is " + v_strTW + " ");

                // if the card answer starts with '948A', a secure session was opened and the user has to be warned
                if (v_strTW.startsWith("948A")) {
                    D.c("PROCESSAPDULIST", LOG_LEVEL, "opening secure session detected, we have to warn user. APDU is " + v_strTW + " ");
                    if (listener != null)
                        listener.onSecureSessionOpened(v_strTW);
                }
                // Each answer carries the Id of the command it replies to, so the server can match
                // responses to commands.
                SoapObject v_soapTW = new SoapObject("http://mticket.transit.example/", "APDU");
                v_soapTW.addProperty("Id", commandsList.getProperty("Id"));
                v_soapTW.addProperty("Valeur", v_strTW);
                v_soapListOfCardApdu.addSoapObject(v_soapTW);
                v_noApdu++;
            }
        } catch (Exception e) {
            D.x("processApduList", getClass(), e);

            // Rethrown after logging, so the caller sees the original exception and
            // PROCESS_APDU_LIST is not recorded for a failed batch.
            throw e;
        }
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        // Only reached when every command in the batch got a card response.
        registerCall(SvdOrderKeys.PROCESS_APDU_LIST, true);
        D.c("PROCESSAPDULIST", LOG_LEVEL, "return list of answers from card. (There are" + v_soapListOfCardApdu.getPropertyCount() + " apdus from card).");
        return v_soapListOfCardApdu;
    }

    /**
     * Also clears kLastTransactionId, so calling it ends the client's view of any open
     * transaction; it runs at each initialization and whenever registerCall or hasCompletedCall
     * find no registry yet.
     */
    private void resetOnlineCallsLog() {
        D.c("RESETSVDHANDLER", LOG_LEVEL, "resetOnlineCallsLog");
        callRegistry = new HashMap<String, Boolean>();
        ServerHandlerSVDKeolis.kLastTransactionId = "";
    }

    /**
     * Throws IdNotLegitException unless some entry under Titres has an Id whose text equals
     * productId; a response without Titres always throws. The exception carries the CodeProduit
     * values seen before the search stopped, which is all of them when the id is missing. Example:
     * productId 42 with titles of Ids 7 and 13 throws with both their codes, while Ids 7 and 42
     * stop at the second entry and return.
     */
    private void checkIdIsLegit(int productId, SoapObject titles) throws Exception {
        D.c("CODEPRODTOIDSOAP", LOG_LEVEL, "we want to check whether  " + productId + " is among legit ids");
        JSONArray v_codesProduits = new JSONArray();
        boolean v_idFound = false;

        if (titles.hasProperty("Titres")) {
            SoapObject v_titresSO;

            v_titresSO = (SoapObject) titles.getProperty("Titres");

            for (int v_i = 0; v_i < v_titresSO.getPropertyCount(); v_i++) {
                SoapObject v_iSO = (SoapObject) v_titresSO.getProperty(v_i);

                if (v_iSO.hasProperty("CodeProduit")) {
                    v_codesProduits.put(v_iSO.getPrimitivePropertyAsString("CodeProduit"));
                }
                // productId is compared as decimal text, so 42 matches the string 42 but not 042.
                if (v_iSO.hasProperty("Id") && v_iSO.getPrimitivePropertyAsString("Id").equals(productId + "")) {
                    D.c("CODEPRODTOIDSOAP", LOG_LEVEL, "the id " + productId + " is legit because found ");
                    v_idFound = true;
                    break;
                }
            }
        }
        if (!v_idFound) {
            throw new IdNotLegitException("ID_NOT_LEGIT", v_codesProduits);
        }
    }

    /**
     * Used only for progress callbacks; the Runnable runs later on the main thread, not before
     * post returns.
     */
    private void postToMainThread(Runnable r) {
        mainHandler.post(r);
    }

    // Checks that the calls required before the given call were made and that a transaction is open.
    private void checkOrderPrerequisites(String callMethod) throws RequestOrderException {
        // Each case names the call that must already be recorded as true, then requires a
        // non-empty kLastTransactionId. Keys with no case here, such as CLOSE_TRANSACTION,
        // DROP_CART, GET_BILLING_INFO and OBTAIN_RELOAD_PROOF, pass with no check at all. The
        // chain for a purchase is INITIALIZE, then GET_REFERENTIAL_PRODUCT_BY_SVD,
        // SELECT_CONTRACT, ADD_PRODUCT_TO_CART, VALIDATE_SHOP and RELOAD. A null key throws
        // NullPointerException from the string switch.
        switch (callMethod) {
            case SvdOrderKeys.VALIDATE_SHOP:
                D.c("CHEKINGORDER", LOG_LEVEL, "we validating cart, so ADD_PRODUCT_TO_CART call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.ADD_PRODUCT_TO_CART))
                    throw new RequestOrderException("You are validating cart but no product was added. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.SELECT_CONTRACT:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are consulting a product, so GET_REFERENTIAL_PRODUCT_BY_SVD call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.GET_REFERENTIAL_PRODUCT_BY_SVD))
                    throw new RequestOrderException("You are checking out a product, but no fare offer request was done before. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.ADD_PRODUCT_TO_CART:
                D.c("CHEKINGORDER", LOG_LEVEL, "we are adding a product, so SELECT_CONTRACT call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.SELECT_CONTRACT))
                    throw new RequestOrderException("You are adding a product but productDetails was not called. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.START_CART_EDITION:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to edit a product in Cart contents so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and and a product must have been added");
                if (!hasCompletedCall(SvdOrderKeys.ADD_PRODUCT_TO_CART))
                    throw new RequestOrderException("You are trying to edit a product in cart, but none was ever added. NO.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.REMOVE_PRODUCT_FROM_CART:
                D.c("CHEKINGORDER", LOG_LEVEL, "we are removing a product, so ADD_PRODUCT_TO_CART call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.ADD_PRODUCT_TO_CART))
                    throw new RequestOrderException("You are removing a product but no product has ever been added. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was  SVD initialization made properly ?");
                break;
            case SvdOrderKeys.GET_REFERENTIAL_PRODUCT_BY_SVD:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to get Fare Offer, so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                // Either initialization key satisfies this case, whereas GET_MAIN_SERVICES and
                // GET_CARD_CONTENTS below accept only INITIALIZE; getInitialisationAPDUS records
                // INITIALIZE as true every time, so all three pass after any initialization.
                if (!hasCompletedCall(SvdOrderKeys.INITIALIZE) && !hasCompletedCall(SvdOrderKeys.INITIALIZE_WITH_ID_APP))
                    throw new RequestOrderException("You are trying to get Fare Offer, but no SVD initialization call was made. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.GET_MAIN_SERVICES:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to get Main Menu so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.INITIALIZE))
                    throw new RequestOrderException("You are trying to get MAIN, but no SVD initialization call was made. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.GET_CARD_CONTENTS:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to get Card contents so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.INITIALIZE))
                    throw new RequestOrderException("You are trying to get CARD CONTENTS, but no SVD initialization call was made. Better to make a offline reading, bro.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.UPDATE_FARE_OFFER:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to edit a product in Cart contents so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and and a product must have been added");
                if (!hasCompletedCall(SvdOrderKeys.ADD_PRODUCT_TO_CART))
                    throw new RequestOrderException("You are trying to update FO, but none was ever added. NO.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.RELOAD:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to load a product, so VALIDATE_SHOP call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and initilization properly done");
                if (!hasCompletedCall(SvdOrderKeys.VALIDATE_SHOP))
                    throw new RequestOrderException("You are trying to load a product, but no payment process was done before. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was  SVD initialization made properly ?");
                break;
            case SvdOrderKeys.GET_LIST_FOR_PROFILATION:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to get list of profiles available for profilation, so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and this initilization must be properly done WITH AN IDAPP != 0");
                // INITIALIZE_WITH_ID_APP is recorded as true only when initialization was given an
                // idApp other than 0, so the default overload does not satisfy this case.
                if (!hasCompletedCall(SvdOrderKeys.INITIALIZE_WITH_ID_APP))
                    throw new RequestOrderException("You are trying to list of available profiles for profilation, but no SVD initialization (with non null idApp) call was made. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.PERSONALIZATION:
                D.c("CHEKINGORDER", LOG_LEVEL, "we are trying to personalize card, so INITIALIZE call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and this initilization must be properly done WITH AN IDAPP != 0");
                if (!hasCompletedCall(SvdOrderKeys.INITIALIZE_WITH_ID_APP))
                    throw new RequestOrderException("You are trying to personalize card, but no SVD initialization (with non null idApp) call was made. So no.");
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
            case SvdOrderKeys.PROFILATION:
                D.c("CHEKINGORDER", LOG_LEVEL, "wa are trying to perform profilation, so GET_LIST_FOR_PROFILATION call must have been called before");
                D.c("CHEKINGORDER", LOG_LEVEL, "and this initilization must be properly done");
                // Only the transaction id is checked here; no earlier call is required.
                if (kLastTransactionId == null || kLastTransactionId.equals(""))
                    throw new RequestOrderException("Can't find transaction Id. Was SVD initialization made properly ?");
                break;
        }
    }

    /**
     * A later call with the same key overwrites the earlier status, so recording false clears a
     * previous true.
     */
    private void registerCall(String state, boolean status) {
        if (callRegistry == null)
            resetOnlineCallsLog();
        callRegistry.put(state, status);
    }

    /**
     * An absent key and a key stored as false both give false; creating the registry here through
     * resetOnlineCallsLog also clears kLastTransactionId.
     */
    private boolean hasCompletedCall(String s) {
        if (callRegistry == null)
            resetOnlineCallsLog();
        boolean success = false;
        if (callRegistry.containsKey(s))
            success = callRegistry.get(s);
        return success;
    }

    /**
     * Sends the chosen configuration for the selected contract and returns the cart, which must
     * contain Titres. When typeConfiguration is Aucune, the product is first selected again by
     * egipId, since a product without configuration is added through that selection;
     * typeConfiguration must not be null. ADD_PRODUCT_TO_CART is recorded only after the Titres
     * check passes.
     */
    public SoapObject addProductToShop(String pageId, String typeConfiguration, Integer profileId, Integer egipId) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.ADD_PRODUCT_TO_CART);
        SoapObject cart;

        D.c("ADDINGPROD", LOG_LEVEL, "validate the chosen configuration ");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        if (typeConfiguration.equals("Aucune")) {
            D.c("UNCONFIGURABLEPRODUCT", LOG_LEVEL, "un produit sans configuration doit être ajouté avec un SelectionTitreRechargement");
            mBasicOnlineTransactionsManager.selectionTitreRechargement(egipId);
        }
        cart = mBasicOnlineTransactionsManager.validationConfigurationRechargement(pageId, typeConfiguration, profileId);
        if (!cart.hasProperty("Titres"))
            throw new Exception("SERVER_ANS_FORMAT: lacking Titres ");
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.ADD_PRODUCT_TO_CART, true);
        return cart;
    }

    /**
     * Compares the given text with a fixed marker string; on a match it builds a local
     * SoapPrimitive and makes no server request, otherwise it sends the cancel request with the
     * current transaction id.
     */
    public SoapPrimitive cancelPreviousCall(String demanderAttributionProfilSoapResponse) throws Exception {
        SoapPrimitive response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        if (demanderAttributionProfilSoapResponse.equals("Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOB4aqn+LtHGr6Vpj4RINZcDZ2OIOUvgAGqKsqMRXwGmi3vAcgL3spug==")) {
            D.c("CANCEL", LOG_LEVEL, "fake selectionTitreRechargement requires fake cancel");
            response = new SoapPrimitive("http://mticket.transit.example/", "", "yarien");
        } else {
            D.c("CANCEL", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
            response = mBasicOnlineTransactionsManager.annulerAction();
        }
        D.c("CANCEL", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * Any exception from terminateCall is swallowed, so this method never throws.
     */
    public void cardTerminate() {
        try {
            if (transactionProcessor != null)
                transactionProcessor.terminateCall();
        } catch (Exception e) {
        }
    }

    /**
     * CLOSE_TRANSACTION has no case in checkOrderPrerequisites, so the check always passes. The
     * end request uses whatever id the manager already holds; getInitialisationAPDUS sets it just
     * before calling here. Both the manager's id and kLastTransactionId are emptied only after the
     * request returns, so a failing request leaves them set.
     */
    public SoapPrimitive closeSvdTransaction() throws Exception {
        checkOrderPrerequisites(SvdOrderKeys.CLOSE_TRANSACTION);
        D.c("CLOSINGSVD", LOG_LEVEL, "Send Fintransaction SOAP message.");
        SoapPrimitive response = mBasicOnlineTransactionsManager.finTransaction();
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId =  "";
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.CLOSE_TRANSACTION, true);
        D.c("GETCONTRACTS", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * Tells the server to proceed past the current warning; checkRedirection calls this when the
     * warning allows it. The three flags go in the order true, false, false, and differ from
     * validateAfterWarning only in which of the first two is set.
     */
    public SoapObject continueAfterWarning() throws Exception {
        SoapObject response;

        D.c("CONTINUE", LOG_LEVEL, "Send AffichageMessageInfo SOAP message.");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.reponseMessage(true, false, false);
        D.c("CONTINUE", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * Null parts become empty strings, except bisTer, which becomes Aucun. A JSONException is
     * logged and the partly filled object is returned rather than thrown.
     */
    public JSONObject createAddress(String numVoie, String bisTer, String typeVoie, String nomVoie, String complement, String codePostal, String ville) {
        JSONObject address = new JSONObject();

        try {
            address.put("NumeroVoie", valueOrEmpty(numVoie));
            address.put("BisTer", valueOrDefault(bisTer, "Aucun"));
            address.put("TypeVoie", valueOrEmpty(typeVoie));
            address.put("TypeVoie", valueOrEmpty(typeVoie));
            address.put("NomVoie", valueOrEmpty(nomVoie));
            address.put("ComplementAdresse", valueOrEmpty(complement));
            address.put("CodePostal", valueOrEmpty(codePostal));
            address.put("Ville", valueOrEmpty(ville));
        } catch (Exception e) {
            D.x("createAddress", getClass(), e);
        }
        return address;
    }

    /**
     * Uploads each non-null document first and stores the returned Reference on that document,
     * then creates the account with both references; a missing document leaves null in its slot of
     * pieces. birthDate is required in struct and parsed as dd/MM/yyyy, since getString throws
     * when it is absent, while the other fields default to empty through optString.
     */
    public SoapPrimitive createRemoteAccount(KeolisDocumentToUpload file1, KeolisDocumentToUpload file2, JSONObject struct) throws Exception {
        String ref1 = null;
        String ref2 = null;

        D.c("CREATEACCOUNT", LOG_LEVEL, "send the piece justificatives");
        D.c("CREATEACCOUNT", LOG_LEVEL, "send proof of id and of residence");
        if (file1 != null) {
            ref1 = sendFile(file1).getPrimitivePropertyAsString("Reference");
            file1.setReference(ref1);
        }
        if (file2 != null) {
            ref2 = sendFile(file2).getPrimitivePropertyAsString("Reference");
            file2.setReference(ref2);
        }
        String[] pieces = {ref1, ref2};

        D.c("CREATEACCOUNT", LOG_LEVEL, "trying to create a compte billetique: ");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        return mBasicOnlineTransactionsManager.creerCompteBilletique(
                struct.optString("lastName"), struct.optString("firstName"),
                struct.optString("civilite"),
                sDateTools.stringToDate(struct.getString("birthDate"), "dd/MM/yyyy"),
                struct.optString("email"), struct.optString("phoneNumber"),
                struct.optJSONObject("address"), pieces);
    }

    /**
     * DROP_CART has no case in checkOrderPrerequisites, so no earlier call or transaction id is
     * required; the call is recorded after the cancel request returns.
     */
    public SoapPrimitive dropCart() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.DROP_CART);
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        SoapPrimitive message = mBasicOnlineTransactionsManager.cancelShop();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.DROP_CART, true);
        return message;
    }

    /**
     * GET_BILLING_INFO has no prerequisite case, so this method only copies the transaction id,
     * sends the request and records the call.
     */
    public SoapObject getBillingINfo() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.GET_BILLING_INFO);
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        SoapObject billingInfo = mBasicOnlineTransactionsManager.obtenirDonneesFacturation();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_BILLING_INFO, true);
        return billingInfo;
    }

    /**
     * Makes two requests: first the available-services list, then the card contents, but only if
     * the list's ObtenirContenuCarte property is exactly true. Otherwise it throws before fetching
     * contents, and GET_CARD_CONTENTS is not recorded.
     */
    public SoapObject getCardContents() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.GET_CARD_CONTENTS);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("CHECKMAIN", LOG_LEVEL, "first let's check if we are in a good position to make an online call");
        SoapObject o = mBasicOnlineTransactionsManager.obtenirWebServicesDisponibles();
        if (!o.getPrimitivePropertyAsString("ObtenirContenuCarte").equals("true"))
            throw new Exception("better make an offline call...");
        D.c("GETLISTPROFILATION", LOG_LEVEL, "Send obtenirContenuCarte SOAP message.");
        response = mBasicOnlineTransactionsManager.obtenirContenuCarte();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_CARD_CONTENTS, true);
        D.c("GETLISTPROFILATION", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * No order check and nothing recorded; it only forwards the current transaction id.
     */
    public SoapObject getClientData() throws Exception {
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PERSONALIZATION", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
        response = mBasicOnlineTransactionsManager.estClient();
        D.c("PERSONALIZATION", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * There are three paths. When isEligibleProfile is false, a fake selection is built from
     * productId and contractData and recorded as SELECT_CONTRACT, leaving kLastTypeConfig
     * unchanged. Otherwise, when productMembreIgnorance is true, the cart list is fetched first
     * and productId must appear in it, or IdNotLegitException is thrown. Then the contract is
     * selected and its TypeConfiguration is saved into kLastTypeConfig.
     */
    public SoapObject getDetailsOnAContract(int productId, boolean productMembreIgnorance, boolean isEligibleProfile, JSONObject contractData) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.SELECT_CONTRACT);
        D.c("SELECTCONTRACT", LOG_LEVEL, "Getting more info about contract in order to load it");

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        if (!isEligibleProfile) {
            D.c("UNCONFIGURABLEPROD", LOG_LEVEL, "we must adapt to the UNCONFIGURABLEPROD behavior of the SVD. We make a fake selection");
            SoapObject unconfiguredPartOfShill = mBasicOnlineTransactionsManager.fakeSelectionTitreRechargement(productId, contractData);
            D.c("ORDERVALIDATION", LOG_LEVEL, "register that this fake call as if authentic");
            registerCall(SvdOrderKeys.SELECT_CONTRACT, true);
            return unconfiguredPartOfShill;
        }
        if (productMembreIgnorance) {
            D.c("SELECTCONTRACT", LOG_LEVEL, "there are probably some contracts in cart");
            D.c("SELECTCONTRACT", LOG_LEVEL, "We will have to make a mBasicOnlineTransactionsManager.panierAjouterProduit and check if the Id is legit");
            SoapObject shill = mBasicOnlineTransactionsManager.panierAjouterProduit();
            checkIdIsLegit(productId, shill);
        }
        D.c("SELECTCONTRACT", LOG_LEVEL, "now select the contract");
        SoapObject contract = mBasicOnlineTransactionsManager.selectionTitreRechargement(productId);
        D.c("SELECTCONTRACT", LOG_LEVEL, "Save pageId and typeConfig for likely to come validationConfigurationRechargement request. BTW response is ");
        kLastTypeConfig = contract.getProperty("TypeConfiguration").toString();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.SELECT_CONTRACT, true);
        D.c("SELECTCONTRACT", LOG_LEVEL, "Return response. ");
        return contract;
    }

    /**
     * Fetches the server's error message and records it under GET_MESSAGE, the same key
     * getInfoMessage uses; no case in checkOrderPrerequisites requires that key.
     */
    public SoapObject getError() throws Exception {
        SoapObject response;

        D.c("GETERROR", LOG_LEVEL, "Send AffichageMessageError SOAP message.");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.afficherMessageErreur();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_MESSAGE, true);
        D.c("GETERROR", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * checkRedirection calls this when a warning redirection arrives; the response's Message and
     * OptionsContinuer properties decide what happens next there.
     */
    public SoapObject getInfoMessage() throws Exception {
        SoapObject response;

        D.c("GETINFO", LOG_LEVEL, "Send AffichageMessageInfo SOAP message.");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.afficherMessageInformation();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_MESSAGE, true);
        D.c("GETINFO", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * Uses idApp 0, which records INITIALIZE_WITH_ID_APP as false, so profile listing and
     * personalization are refused after this overload.
     */
    public SoapObject getInitialisationAPDUS() throws Exception {
        return getInitialisationAPDUS("0");
    }

    /**
     * Starts a new transaction. A non-empty kLastTransactionId is first ended through
     * closeSvdTransaction, then the registry and transaction id are reset, so no earlier call
     * counts toward the new transaction. The manager sets its own fTransactionId during
     * initialisation, and that value becomes kLastTransactionId. INITIALIZE is always recorded as
     * true; INITIALIZE_WITH_ID_APP is true only for an idApp other than 0, and idApp must not be
     * null.
     */
    public SoapObject getInitialisationAPDUS(String idApp) throws Exception {
        SoapObject response;

        D.c("INITIALIZE", LOG_LEVEL, "check if we must end previous transaction " + kLastTransactionId + " transaction");
        // If closing throws, the exception propagates, and no reset or new initialization happens.
        if (kLastTransactionId != null && !kLastTransactionId.equals("")) {
            D.c("INITIALIZE", LOG_LEVEL, "there might be a pending svd transaction. We will close it jic");
            mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
            closeSvdTransaction();
        }
        resetOnlineCallsLog();
        D.c("INITIALIZE", LOG_LEVEL, "Send initialization SOAP message");
        response = mBasicOnlineTransactionsManager.initialisation(CCMConfigurationObject.getInstance(context).getURL(), idApp);
        kLastTransactionId = mBasicOnlineTransactionsManager.fTransactionId;
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called (transaction id is " + kLastTransactionId + ")");
        registerCall(SvdOrderKeys.INITIALIZE, true);
        registerCall(SvdOrderKeys.INITIALIZE_WITH_ID_APP, !idApp.equals("0"));
        return response;
    }

    /**
     * Requires an initialization with a non-zero idApp; the PROFILATION case does not check that
     * this call was recorded.
     */
    public SoapObject getListOfProfilesAvailableForProfilation() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.GET_LIST_FOR_PROFILATION);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("GETLISTPROFILATION", LOG_LEVEL, "Send demanderAttributionProfil SOAP message.");
        response = mBasicOnlineTransactionsManager.obtenirListeProfilsTransferables();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_LIST_FOR_PROFILATION, true);
        D.c("GETLISTPROFILATION", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * No order check and nothing recorded; it only forwards the current transaction id.
     */
    public SoapObject getListOfTownInMEL() throws Exception {
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PERSONALIZATION", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
        response = mBasicOnlineTransactionsManager.obtenirListeCommunesMel();
        D.c("PERSONALIZATION", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * Delegates to the manager, as getRequestsDuration and getRequestsNumber below also do.
     */
    public String getLogs() {
        return mBasicOnlineTransactionsManager.getLogs();
    }

    /**
     * Requires INITIALIZE; the response is the same available-services list that getCardContents
     * checks before reading contents.
     */
    public SoapObject getMainServices() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.GET_MAIN_SERVICES);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PERSONALIZATION", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
        response = mBasicOnlineTransactionsManager.obtenirWebServicesDisponibles();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_MAIN_SERVICES, true);
        D.c("PERSONALIZATION", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * Requires an initialization with a non-zero idApp, and records PERSONALIZATION after the
     * request returns.
     */
    public SoapObject getPersonalizationAPDUS() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.PERSONALIZATION);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PERSONALIZATION", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
        response = mBasicOnlineTransactionsManager.personnaliserSupportBilletique();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.PERSONALIZATION, true);
        D.c("PERSONALIZATION", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * No order check and nothing recorded; configuration and pageId are forwarded with the current
     * transaction id.
     */
    public SoapObject getProfileCreationAPDUS(SoapObject configuration, String pageId) throws Exception {
        D.c("PROFILEAPDUS", LOG_LEVEL, "getting profile creation apdus");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;

        return mBasicOnlineTransactionsManager.ValidationConfigurationProfil(pageId, configuration);
    }

    /**
     * Runs two profile requests and returns the second response, with the needed document
     * references added to its JustificatifsFournis list. Identity and home references may come
     * from providedDocuments, but an uploaded document replaces them; the CAF reference exists
     * only if cafProof is uploaded. Example: JustificatifsRequis holds JustificatifIdentite,
     * providedDocuments maps it to R1 and identityProof is null, so R1 is added. A required
     * document with no reference throws, and unknown required names are skipped.
     */
    public SoapObject getProfileCreationConfiguration(KeolisDocumentToUpload homeProof, KeolisDocumentToUpload identityProof, KeolisDocumentToUpload cafProof, JSONObject profileRequest, JSONObject providedDocuments) throws Exception {
        String refJustifDomicile = null;
        String refJustifIdentite = null;
        String refAttestationCaf = null;

        if (providedDocuments == null)
            providedDocuments = new JSONObject();
        if (providedDocuments.has("JustificatifIdentite"))
            refJustifIdentite = providedDocuments.getString("JustificatifIdentite");
        if (providedDocuments.has("JustificatifDomicile"))
            refJustifDomicile = providedDocuments.getString("JustificatifDomicile");

        SoapObject profileParticular;
        Integer profileId;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PROFILECONF", LOG_LEVEL, "first call obtain profile to load");
        // tarificationSociale, montantCaf and birthDate must be present in profileRequest, because
        // getBoolean, getInt and getString throw when they are absent; the other fields default to
        // empty.
        profileParticular = mBasicOnlineTransactionsManager.obtenirProfil(
                profileRequest.getBoolean("tarificationSociale"), profileRequest.getInt("montantCaf"),
                profileRequest.optString("lastName"), profileRequest.optString("firstName"),
                profileRequest.optString("civilite"), sDateTools.stringToDate(profileRequest.getString("birthDate"), "dd/MM/yyyy"),
                profileRequest.optString("email"), profileRequest.optJSONObject("address"));
        profileId = null;
        // Warnings are accepted here when the server offers to continue; errors and refused
        // warnings throw before the Profil is read.
        checkRedirection(profileParticular, null, true);
        if (profileParticular.hasProperty("Profil")) {
            SoapObject profile = (SoapObject) profileParticular.getProperty("Profil");

            // The Id text must parse as an int; without a Profil property, profileId stays null
            // and the method throws below.
            profileId = Integer.parseInt(profile.getPropertyAsString("Id"));
        }
        if (profileId == null)
            throw new Exception("no profile id");

        D.c("PROFILECONF", LOG_LEVEL, "second call validate profile to obtain configuration object");
        SoapObject profileConfig = mBasicOnlineTransactionsManager.validationProfil(profileId);
        checkRedirection(profileConfig, null, true);
        SoapObject SoapJustifs = (SoapObject) profileConfig.getProperty("JustificatifsRequis");

        D.c("PROFILECONF", LOG_LEVEL, "check which documents are required " + SoapJustifs);
        D.c("PROFILECONF", LOG_LEVEL, "send documents if required");
        // Each document given is uploaded even if the server does not list it as required, and
        // each upload is a separate request.
        if (homeProof != null) {
            refJustifDomicile = sendFile(homeProof).getPrimitivePropertyAsString("Reference");
        }
        if (identityProof != null) {
            refJustifIdentite = sendFile(identityProof).getPrimitivePropertyAsString("Reference");
        }
        if (cafProof != null) {
            refAttestationCaf = sendFile(cafProof).getPrimitivePropertyAsString("Reference");
        }
        SoapObject SoapRefs = (SoapObject) profileConfig.getProperty("JustificatifsFournis");
        // Each required name adds its reference in turn under the property name string, so the
        // added list follows the order of JustificatifsRequis.
        for (int index = 0; index < SoapJustifs.getPropertyCount(); index++) {
            String justifRequired = SoapJustifs.getPropertyAsString(index);

            D.c("PROFILECONF", LOG_LEVEL, "document " + justifRequired + " is required, we will add it to JustificatifsForunis");
            switch (justifRequired) {
                case "JustificatifDomicile":
                    if (refJustifDomicile == null)
                        throw new Exception("justificatif domicile required, but was not found");
                    SoapRefs.addProperty("string", refJustifDomicile);
                    break;
                case "JustificatifIdentite":
                    if (refJustifIdentite == null)
                        throw new Exception("justificatif identité required, but was not found");
                    SoapRefs.addProperty("string", refJustifIdentite);
                    break;
                case "AttestationCaf":
                    if (refAttestationCaf == null)
                        throw new Exception("attestation caf required, but was not found");
                    SoapRefs.addProperty("string", refAttestationCaf);
                    break;
            }
        }
        D.c("PROFILECONF", LOG_LEVEL, "documents sent");
        D.c("PROFILECONF", LOG_LEVEL, " returning getProfileCreationConfiguration " + profileConfig + " ");
        return profileConfig;
    }

    /**
     * Only a non-empty transaction id is required; SoapProfileId is sent as it is.
     */
    public SoapObject getProfileLoadAPDUS(int SoapProfileId) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.PROFILATION);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("PROFILATION", LOG_LEVEL, "Send selectionProfilSvd SOAP message.");
        response = mBasicOnlineTransactionsManager.transfererProfil(SoapProfileId);
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.PROFILATION, true);
        D.c("PROFILATION", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * No order check is made and no transaction id is copied before the request; only the call is
     * recorded.
     */
    public SoapObject getReferentialProductByPIM() throws Exception {
        D.c("RELOAD", LOG_LEVEL, "Check that lastReloadingId is legit");
        SoapObject response;

        D.c("RELOAD", LOG_LEVEL, "Send Rechargement SOAP message.");
        response = mBasicOnlineTransactionsManager.getReferentialProductByPIM();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.GET_REFERENTIAL_PRODUCT_BY_PIM, true);
        D.c("RELOAD", LOG_LEVEL, "Return response. Which BTW is:");
        return response;
    }

    /**
     * Requires an initialization, and the record made here is what contract selection checks next.
     */
    public SoapObject getReferentialProductBySVD() throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.GET_REFERENTIAL_PRODUCT_BY_SVD);
        SoapObject response;

        D.c("RELOAD", LOG_LEVEL, "Send Rechargement SOAP message.");
        // As in the other methods, the shared transaction id is copied into the manager before
        // the request.
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.obtenirReferentielProduit();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called (id transaction " + kLastTransactionId + " )");
        registerCall(SvdOrderKeys.GET_REFERENTIAL_PRODUCT_BY_SVD, true);
        D.c("RELOAD", LOG_LEVEL, "Return response. Which BTW is:");
        return response;
    }

    /**
     * Requires VALIDATE_SHOP to have been recorded; idPrestationRechargment is forwarded
     * unchanged.
     */
    public SoapObject getReloadAPDUS(String idPrestationRechargment) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.RELOAD);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        D.c("RELOAD", LOG_LEVEL, "Send Rechargement SOAP message.");
        response = mBasicOnlineTransactionsManager.rechargement(idPrestationRechargment);
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.RELOAD, true);
        D.c("RELOAD", LOG_LEVEL, "Return response. ");
        return response;
    }

    public Long getRequestsDuration() {
        return mBasicOnlineTransactionsManager.getRequestsDuration();
    }

    public int getRequestsNumber() {
        return mBasicOnlineTransactionsManager.getRequestsNumber();
    }

    /**
     * OBTAIN_RELOAD_PROOF has no case in checkOrderPrerequisites, and unlike most requests here
     * this method does not copy the transaction id first.
     */
    public SoapObject obtenirJustificatifRechargement() throws Exception {
        checkOrderPrerequisites(SvdOrderKeys.OBTAIN_RELOAD_PROOF);
        SoapObject response;

        D.c("OBTAINJUSTIF", LOG_LEVEL, "Send obtenirJustificatifRechargement SOAP message.");
        response = mBasicOnlineTransactionsManager.obtenirJustificatifRechargement();
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.OBTAIN_RELOAD_PROOF, true);
        D.c("GETCONTRACTS", LOG_LEVEL, "Return response.");
        return response;
    }

    /**
     * Repeats card and server exchanges until the response's FinCommande property reads true; a
     * response without FinCommande ends the loop at once. Each turn reports progress, passes the
     * Commandes batch to processApduList, and sends the card answers back with echangeApdu, whose
     * reply becomes the next response. The Redirection property of the final response is returned
     * as text.
     */
    public String processCommandISO(SoapObject response, OnlineOperationProgressListener listener) throws Exception {
        try {
            D.c("DOSERVERTRANSACTION", LOG_LEVEL, "Exchange apdu with server, our request is: " + response + " ");
            double progress = 0;
            D.c("DOSERVERTRANSACTION", LOG_LEVEL, "Exchange messages until the server indicates that the transaction is finished:");
            D.c("DOSERVERTRANSACTION", LOG_LEVEL, "- Get the server response to the current message");
            D.c("DOSERVERTRANSACTION", LOG_LEVEL, "- throw an exception if the server returned an error");
            // Boolean.parseBoolean gives true only for the text true in any letter case, so any
            // other value keeps the loop going.
            while (response.hasProperty("FinCommande") && !Boolean.parseBoolean(response.getPropertyAsString("FinCommande"))) {
                progress++;
                if (listener != null) {
                    final double prog = progress;
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Maps the step count onto 0.3 and above, reaching 1.0 after 25 steps:
                            // step 1 gives 0.3 + 0.04 × 0.7 = 0.328, step 10 gives 0.58, and step
                            // 25 gives 1.0. prog is copied into a final local because the Runnable
                            // runs later.
                            listener.onProgress(0.3 + prog / 25.0 * 0.7, (int) prog);
                        }
                    });
                }
                D.c("DOSERVERTRANSACTION", LOG_LEVEL, "Get the card response to the apdu ");
                SoapObject cardResponseSoap = processApduList((SoapObject) response.getProperty("Commandes"), listener);

                D.c("DOSERVERTRANSACTION", LOG_LEVEL, "Card answered ");
                // The new response replaces the old one, so the loop condition and the final
                // Redirection are read from the latest server answer.
                response = mBasicOnlineTransactionsManager.echangeApdu(cardResponseSoap);
            }
        } catch (Exception e) {
            D.x("processCommandISO", getClass(), e);

            throw e;
        }
        D.c("DOSERVERTRANSACTION", LOG_LEVEL, "Exchange ended, ");
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.PROCESS_COMMAND_ISO, true);
        return response.getProperty("Redirection").toString();
    }

    /**
     * Requires ADD_PRODUCT_TO_CART; the returned cart must contain Titres, otherwise the method
     * throws and the removal is not recorded.
     */
    public SoapObject removeProductFromCart(String profileId) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.REMOVE_PRODUCT_FROM_CART);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.removeFromShop(profileId);
        if (!response.hasProperty("Titres"))
            throw new Exception("SERVER_ANS_FORMAT: lacking Titres ");
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.REMOVE_PRODUCT_FROM_CART, true);
        return response;
    }

    /**
     * Returns the server response, from which callers here read the Reference property; the
     * document's type is sent as its enum constant name.
     */
    public SoapObject sendFile(KeolisDocumentToUpload document) throws Exception {
        D.c("SENDFILE", LOG_LEVEL, "trying to send a file: ");
        D.c("SENDFILE", LOG_LEVEL, "first check if file is correctly formatted");
        SoapObject response;

        if (document == null)
            throw new Exception("File to send is null");

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.envoyerFichierB64(document.getName(), document.getContents(), document.getType().name());
        return response;
    }

    /**
     * Requires a product to have been added to the cart. The response is returned unchanged, and
     * START_CART_EDITION is recorded, though no case in checkOrderPrerequisites requires it.
     */
    public SoapObject startCartEdition(int egipId) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.START_CART_EDITION);
        SoapObject response;

        D.c("CARTEDIT", LOG_LEVEL, "we ultimately want to edit a product to be purchase in cart");
        D.c("CARTEDIT", LOG_LEVEL, "but first we must do a panier_modifierproduit call, which, in spite of its name, does not edit the product,");
        D.c("CARTEDIT", LOG_LEVEL, "but rather informs of the allowed values for the product data that will be edited");

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.panierModifierProduit(egipId);
        response.getPrimitivePropertyAsString("TypeConfiguration");
        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.START_CART_EDITION, true);
        D.c("SELECTCONTRACT", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * Requires ADD_PRODUCT_TO_CART and sends the cart request again; the answer must contain
     * Titres before UPDATE_FARE_OFFER is recorded.
     */
    public SoapObject updateFareOffer() throws Exception {
        D.c("UPDATEFO", LOG_LEVEL, "updating fare offer in cart context");
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.UPDATE_FARE_OFFER);
        SoapObject response;

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.panierAjouterProduit();
        if (!response.hasProperty("Titres"))
            throw new Exception("SERVER_ANS_FORMAT: lacking Titres in answer from server");
        registerCall(SvdOrderKeys.UPDATE_FARE_OFFER, true);
        D.c("UPDATEFO", LOG_LEVEL, "return response");
        return response;
    }

    /**
     * Sends the same request as continueAfterWarning with the first two flags swapped; nothing in
     * this class calls it.
     */
    public SoapObject validateAfterWarning() throws Exception {
        SoapObject response;

        D.c("CONTINUE", LOG_LEVEL, "Send AffichageMessageInfo SOAP message.");
        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        response = mBasicOnlineTransactionsManager.reponseMessage(false, true, false);
        D.c("CONTINUE", LOG_LEVEL, "Return response. ");
        return response;
    }

    /**
     * No order check is made. Four named server results are turned into an exception carrying that
     * result, and any other result is returned; result must be non-null, since toString is called
     * on it.
     */
    public SoapPrimitive validateIdApplication(String lastName, String firstName, String civilityCode, String birthDate, String mail, String cardSnDetails) throws Exception {
        SoapPrimitive result;

        D.c("VALIDATEIDAPP", LOG_LEVEL, "sn: " + cardSnDetails + " name " + lastName + " ");
        result = mBasicOnlineTransactionsManager.associerClient(lastName, firstName, civilityCode, birthDate, mail, cardSnDetails);
        D.c("VALIDATEIDAPP", LOG_LEVEL, "association result: " + result + " vs ClientAssocieAutreIdBillettique ");
        if (result.toString().equals("AssociationClientErreurAssociation") ||
                result.toString().equals("AssociationClientErreurGenerale") ||
                result.toString().equals("ClientAssocieAutreIdBillettique") ||
                result.toString().equals("ClientNonTrouve")) {
            throw new Exception("ASSOCIATION_ERROR: SVD signals an  client association error (" + result.toString() + ") ");
        }
        return result;
    }

    /**
     * Uses the plain validation request with fastCaddie false, so no identity or address is
     * needed.
     */
    public SoapObject validateShop(String modeExecution) throws Exception {
        return validateShop(modeExecution, false, null, null, null, null, false);
    }

    /**
     * Requires ADD_PRODUCT_TO_CART and a transaction id. With fastCaddie true, civility, both
     * names and the address must all be non-null, and the 3DS variant request is sent with them;
     * otherwise only modeExecution is sent and the other arguments are ignored. VALIDATE_SHOP is
     * then recorded, which unlocks getReloadAPDUS.
     */
    public SoapObject validateShop(String modeExecution, boolean estBillettable, String civiliteCodeOrWhatever, String firstName, String lastName, JSONObject adresse, boolean fastCaddie) throws Exception {
        D.c("ORDER", LOG_LEVEL, "Check that order is legit");
        checkOrderPrerequisites(SvdOrderKeys.VALIDATE_SHOP);
        SoapObject response;

        if (fastCaddie) {
            if (civiliteCodeOrWhatever == null || firstName == null || lastName == null || adresse == null) {
                throw new Exception("shop validation requires civility, first and last name, and address");
            }
        }

        mBasicOnlineTransactionsManager.fTransactionId = kLastTransactionId;
        if (fastCaddie) {
            response = mBasicOnlineTransactionsManager.panierValider3DS(modeExecution, estBillettable, civiliteCodeOrWhatever, firstName, lastName, adresse);
        } else {
            response = mBasicOnlineTransactionsManager.panierValider(modeExecution);
        }

        D.c("ORDERVALIDATION", LOG_LEVEL, "register that this call was indeed called");
        registerCall(SvdOrderKeys.VALIDATE_SHOP, true);
        return response;
    }
}
