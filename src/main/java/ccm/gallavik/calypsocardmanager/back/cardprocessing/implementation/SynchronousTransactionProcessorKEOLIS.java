/*
 * Implements the back-end operations of a card-transaction processor that works with a remote
 * ticketing server. It reads a contactless card offline or online, personalizes the card,
 * downloads profiles, and runs a cart workflow: fare offer, product details, add, edit, remove,
 * purchase and load. Card reads go through getCalypsoCard and the decoding manager. Server calls
 * go through a lazily created ServerHandlerSVDKeolis, whose SOAP answers soapToJSON turns into
 * JSON and analyseRedirection checks, while processAPDUExchanges relays APDU blocks sent by the
 * server to the card. Cart state lives in static fields, so each step depends on earlier ones: a
 * fare offer before details, details before add, and a purchase before load.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCalypsoCard;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SynchronousTransactionProcessor;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.IdNotLegitException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.RequestOrderException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.ServerException;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.ServerHandlerSVDKeolis;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.StackOfSvdCalls;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.UrlsAndPasswordsUtil;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;
import com.gallavik.toolbox.spirtechmodule.utils.sDateTools;
import com.gallavik.ybo.androidintercodemanager.IntercodeManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Binds the base synchronous processor to ServerHandlerSVDKeolis, so getServerHandler can return
 * that concrete type. The cart fields below are static, so every instance of this class reads and
 * writes one shared cart, details and loading session. backPrepareCall must run before each cart
 * operation to rewind the shared call stack, and terminateCall must run afterwards to close the
 * card and clear mBusy.
 */
public class SynchronousTransactionProcessorKEOLIS extends SynchronousTransactionProcessor<ServerHandlerSVDKeolis> {

    /*
    Protected static atributes
     */
    //for productGetFareOffer_Adapted latest fare offer, just to see if the new fareOffer is the same
    private static JSONArray latestFareOffer;
    //latest cart contents
    protected static JSONArray mLatestCart;
    //issued by productPurchase, checked by productLoad
    protected static String mLatestLoadingSessionId;
    /**
     * Server-side Id of the product whose configuration is held in mLatestDetails; -1 means no
     * details are held. backProductDetails sets it, and add, edit, remove, cart drop and a new
     * card-adapted fare offer reset it together with mLatestDetails.
     */
    protected static int mLatestProdIdInProductDetails = -1;
    /**
     * Reset to 0 together with the other cart fields when a card-adapted fare offer is fetched or
     * the cart is dropped.
     */
    static double latestAmount;
    /**
     * JSON form of the last product details answer, with svdProductId added. checkAddProduct
     * validates against it, and getStartDate and getQuantityId take default values from it. It is
     * null after a successful add, edit or remove until the next details call.
     */
    protected static JSONObject mLatestDetails;

    //flag telling whether the fare offer should be refreshed before the next contract selection
    protected static boolean mForceRefreshFareOfferBeforeContractSelection;

    /**
     * Set by backPrepareCall at the start of each operation, cleared by terminateCall, and
     * reported by isBusy. Because it is static, it covers all instances at once.
     */
    protected static boolean mBusy;

    /*
    Fields
     */
    private final boolean available = true;
    /**
     * Delegate for client state, profile fetch, document sending and profile creation, built once
     * in the constructor with this processor.
     */
    private ProfileRequestHandler profileHandler;
    /**
     * Created on the first getServerHandler call. processAPDUExchanges reads this field directly,
     * so getServerHandler must already have run in the same flow, as it does in every caller here
     * before the first APDU block.
     */
    private ServerHandlerSVDKeolis serverHandler;

    public SynchronousTransactionProcessorKEOLIS() {
        profileHandler = new ProfileRequestHandler(this);
    }

    /*
    Private methods
     */
    private int findIdOfProduct(int codeProd, JSONArray fareOffer) throws Exception {

        // Maps a product code (CodeProduit) to the server's Id for that entry by a linear search
        // of the given fare offer or cart. Example: with entries {CodeProduit 12, Id 3} and
        // {CodeProduit 40, Id 7}, code 40 returns 7. If codes repeat, the first match wins.
        D.c("CODEPRODTOID", 6, "we want to transform " + codeProd + " into a Gaspard ProductID " + fareOffer);

        // A null list means no fare offer or cart has been fetched yet. That is reported as a
        // RequestOrderException, a call-order error, rather than as an unknown product.
        if (fareOffer == null) {
            throw new RequestOrderException("no current Fare Offer or cart");
        }


        boolean found = false;
        int order = -1;
        // Collects each code visited so the exception can list the codes on offer. The loop breaks
        // on a match, but the list is only thrown when nothing matched, and then it holds every
        // code.
        JSONArray aCodes = new JSONArray();
        for (int i = 0; i < fareOffer.length(); i++) {
            JSONObject currentContract = fareOffer.getJSONObject(i);
            aCodes.put(currentContract.getInt("CodeProduit"));
            if (currentContract.getInt("CodeProduit") == codeProd) {
                found = true;
                order = currentContract.getInt("Id");
                break;
            }
        }
        // IdNotLegitException carries every code present, so the host can see which product codes
        // would have been accepted.
        if (!found) {
            throw new IdNotLegitException("ID_NOT_LEGIT", aCodes);
        }


        return order;
    }

    /**
     * decodes the counter and attaches it to the contract it belongs to,
     * returns the time spent decoding the counter
     */
    private long attachCounterToContract(int counterPos, byte[] counterBytes, JSONArray vvContracts) throws Exception {

        D.c("COUNTER", 6, "find contract corresponding to counter at position " + counterPos);
        D.c("COUNTER", 6, "and edit such contract to add the sold-like data from counter");

        // Counters are matched to contracts by order. Each contract field that is one of the four
        // named counter-bearing fields counts as one counter slot, taken in contract order and
        // then in the field order of that contract's data model. The slot whose 0-based index
        // equals counterPos receives the counter. Example: contract A has ContractDataSold and
        // contract B has ContractValidityJourneys; counter 0 goes to A and counter 1 to B.
        int counterCounter = 0;
        long millisDecodingCounter = 0;
        for (int i = 0; i < vvContracts.length(); i++) {
            // decodedRecord and ADDED_BDMAlias were put on each contract by backContentsRead. The
            // alias names the data model whose field list fixes the order in which slots are
            // counted.
            JSONObject vContract = (vvContracts.getJSONObject(i)).getJSONObject("decodedRecord");
            String vADDEDBDMALIAS = vContract.getString("ADDED_BDMAlias");
            JSONObject vBDM = IntercodeManager.getInstance(getContext()).getDBM(vADDEDBDMALIAS);
            JSONArray vIdModelFields = vBDM.getJSONArray("fields");
            for (int j = 0; j < vIdModelFields.length(); j++) {
                JSONObject vIdModelField = vIdModelFields.getJSONObject(j);
                String vIdModelFieldName = vIdModelField.getString("name");

                // A field counts only if the decoded contract actually has it, so a model field
                // the contract lacks does not use up a counter slot.
                if (vContract.has(vIdModelFieldName)
                        && (vIdModelFieldName.equals("ContractDataSold")
                        || vIdModelFieldName.equals("ContractDataPeriodicity")
                        || vIdModelFieldName.equals("ContractDataValidityJourneys") || vIdModelFieldName
                        .equals("ContractValidityJourneys"))) {

                    if (counterPos == counterCounter) {
                        D.c("COUNTER", 6, "we found the contract " + vContract);
                        D.c("COUNTER", 6, "so we are dealing with counter concerning significative field " + vIdModelFieldName);

                        // The contract's value may give a counter structure number. When present,
                        // the model CounterModel_N is used; when absent (-1), plain CounterModel
                        // is used. Example: CounterStructureNumber 2 selects CounterModel_2.
                        int numberOfStructure = vContract.getJSONObject(vIdModelFieldName).getJSONObject("Decoded")
                                .getJSONObject("Value").optInt("CounterStructureNumber", -1);
                        // Only the decode call is timed, in wall-clock milliseconds, and that
                        // duration is what the method returns.
                        long semaphoreTimer = System.currentTimeMillis();
                        JSONObject newCounterObject = IntercodeManager.getInstance().decode(counterBytes,
                                "CounterModel" + (numberOfStructure != -1 ? "_" + numberOfStructure : ""));
                        millisDecodingCounter = System.currentTimeMillis() - semaphoreTimer;
                        D.c("COUNTER", 6, "we decoded counter, it is " + newCounterObject);
                        // The counter value and the full decoded counter are added to the contract
                        // in place, which mutates the caller's vvContracts. backContentsRead and
                        // getEvdFromContract later read these ADDED_ keys.
                        vContract.put("ADDED_CounterVal", newCounterObject.getJSONObject("CounterVal"));
                        vContract.put("ADDED_Counter", newCounterObject);
                        D.c("COUNTER", 6, "we return decoding time " + millisDecodingCounter
                                + ", because caller function needs it as an information");
                        return millisDecodingCounter;
                    }

                    counterCounter++;
                }
            }
        }

        // Reached when fewer counter slots exist than counterPos + 1. backContentsRead catches
        // this per counter, logs it, and leaves that counter out of its records.
        throw new Exception("no contract for counter no " + counterPos + " ");

    }

    /**
     * Listener whose two callbacks do nothing. processAPDUExchanges uses it when progress and
     * secure-session notifications are not forwarded to the host.
     */
    private ServerHandlerSVDKeolis.OnlineOperationProgressListener createProgressListener() {
        return new ServerHandlerSVDKeolis.OnlineOperationProgressListener() {
            @Override
            public void onProgress(double vDoubleIncrement, int vProgressPercentage) {

            }

            @Override
            public void onSecureSessionOpened(String SVDSessionId) {

            }
        };
    }

    private Integer getQuantityId(JSONObject inData, JSONObject vLatestDetails) {
        // Returns the quantity Id the host asked for, or a default taken from the details when the
        // key is absent or JSON null. The default comes from ConfigurationQuantites:
        // QuantiteParDefaut if present, else the Id of the first ListeQuantite entry. It stays
        // null when the details are missing, are not a Quantites configuration, or offer neither
        // field.
        String fieldName = "QuantiteParDefaut";
        Integer quantityId = null;
        if (inData.has("quantityId") && !inData.isNull("quantityId")) {
            // A present value that is not an int becomes -1, not null. It then skips the default
            // lookup and is rejected by the quantity check unless -1 is a listed Id.
            quantityId = inData.optInt("quantityId", -1);
        }

        if (quantityId == null) {
            //let's try default case
            D.c("GETQUANTITYID", 6, "quantityId from hostapp is 'null' so we must fetch default quantity from latest details "
                    + vLatestDetails);
            // Any failure in the default lookup, including missing details or a missing key, is
            // logged and swallowed, and quantityId stays null.
            try {
                if (vLatestDetails == null) {
                    throw new Exception("latest details null");
                }
                if (vLatestDetails.optString("TypeConfiguration").equals("Quantites")) {
                    D.c("GETQUANTITYID", 6, "We are indeed dealing with a quantity configuration, meaning we can fetch a default quantity");
                    JSONObject vDetailsUsefulPart = vLatestDetails.getJSONObject("ConfigurationQuantites");
                    if (vDetailsUsefulPart.has(fieldName)) {
                        D.c("GETQUANTITYID", 6, "get dafault quantity from field QuantiteParDefaut");
                        quantityId = vDetailsUsefulPart.getInt(fieldName);
                    } else if (vDetailsUsefulPart.has("ListeQuantite")
                            && vDetailsUsefulPart.getJSONArray("ListeQuantite").length() > 0) {
                        D.c("GETQUANTITYID", 6, "get default quantity as the first quantity in the list");
                        JSONObject vFirstOne = vDetailsUsefulPart.getJSONArray("ListeQuantite").getJSONObject(0);
                        quantityId = vFirstOne.getInt("Id");
                    }
                }
            } catch (Exception e) {
                D.x("getQuantityId", getClass(), e);
            }
        }

        D.c("GETQUANTITYID", 8, "return quantity id " + quantityId + " ");
        return quantityId;
    }

    /**
     * Scans up to eight pointer/tariff pairs (BestContractPointer1..8 with BestContractTariff1..8)
     * in the decoded best-contracts record for the pair whose pointer HexVal text equals the given
     * pointer written in decimal, then returns that tariff's decoded Type. It returns an empty
     * string when no pair matches, which backContentsRead treats as an unreadable contract.
     */
    private static String getTariffTypeForContract(int vExpectedContractPointer, JSONObject vBestContractsDecoded) {

        D.c("FINDBCT", 6, "Using bestContract decoded object, we are trying to get BestContractTariff field corresponding to our contract, whose pointer is "
                + vExpectedContractPointer + " ");
        D.c("FINDBCT", 6, "We will check each BestContractPointerN, to see if it matches our pointer, and then return the corresponding BestContractTariffN value");
        // Field names in the record are numbered from 1, hence n + 1 for the 0-based loop index.
        for (int n = 0; n < 8; n++) {
            try {
                if (vBestContractsDecoded.has("BestContractPointer" + (n + 1))
                        && vBestContractsDecoded.has("BestContractTariff" + (n + 1))
                        && vBestContractsDecoded.getJSONObject("BestContractPointer" + (n + 1)).getString("HexVal")
                        .equals("" + vExpectedContractPointer)) {
                    String vTariff = "";
                    D.c("BACKREAD", 6, "We found the right contractTariff ");

                    vTariff = vBestContractsDecoded.getJSONObject("BestContractTariff" + (n + 1)).getJSONObject("Decoded")
                            .getJSONObject("Value").getString("Type");
                    return vTariff;// on sort de la boucle des bestcontracts

                }

            } catch (Exception e) {
                // A failure on any pair returns the empty string at once, ending the search
                // instead of moving to the next pair.
                D.x("BACKREAD", SynchronousTransactionProcessorKEOLIS.class, e, "  tariffTypeForThisContract");
                return "";
            }

        }

        D.c("BACKREAD", 6,
                "Here, we found no contractTariff with the same ContractPointer as our contract, so we return an empty string");
        return "";

    }

    private String getDbmAliasForTariffType(String vTariff) {

        // The tariff type text is parsed as hexadecimal. Values 0x46, 0x20 and 0x17 (decimal 70,
        // 32 and 23) each select their own contract model; every other value, and any unparsable
        // text, keeps ContractModelFFh. Example: "46" parses to 70 and gives ContractModel46h.
        String vBDMAlias = "ContractModelFFh";
        try {
            switch (Integer.parseInt(vTariff, 16)) {
                case 70:
                    vBDMAlias = "ContractModel46h";
                    break;

                case 32:
                    vBDMAlias = "ContractModel20h";
                    break;


                case 23:
                    vBDMAlias = "ContractModel17h";
                    break;
            }
        } catch (Exception e) {
            D.x("getIntercodeDBMAliasFromTariffType", getClass(), e);
        }

        return vBDMAlias;
    }

    private String analyseRedirection(SoapObject vResponse, String vRedirection, boolean overlookWarnings) throws Exception {

        // The redirection either comes in directly, as after processCommandISO, or is read from
        // the Redirection property of a SOAP answer. When neither is available it becomes empty,
        // matches no case below, and the method returns null.
        if (vRedirection == null || vRedirection.equals("")) {
            if (vResponse != null && vResponse.hasProperty("Redirection")) {
                vRedirection = vResponse.getPrimitivePropertyAsString("Redirection");
            } else {
                vRedirection = "";
            }
        }

        D.c("ANALYSE", 6, "analyse redirection " + vRedirection + " to know wether we can keep going");

        // Compared with a decrypted constant. On a match the server's error is fetched and thrown
        // as a ServerException with code -99, using its Message property when present and
        // otherwise the whole error object's text.
        if (vRedirection.equals(method("ZUJEOrD/0HmFURRvzsAMeEMCEAovlcNn"))) {// erreur, on
            // lance un getError

            D.c("ANALYSE", 6, "there is an error. We will request the error message and abort");
            SoapObject error = getServerHandler().getError();
            if (error.hasProperty("Message")) {

                throw new ServerException("Refus du serveur : " + error.getPropertyAsString("Message"), -99);
            }

            throw new ServerException("Refus du serveur : " + error.toString(), -99);

        } else if (vRedirection.equals("AffichageMessageInfo")) {
            // fonction affichageMessage

            D.c("ANALYSE", 6, "there is a warning. Let's see what we do");
            // An info-message redirection. The message is fetched from the server, and a reply
            // without a Message property is itself treated as an error with code -104.
            SoapObject infoMessage = getServerHandler().getInfoMessage();

            String warningMessage;
            if (infoMessage.hasProperty("Message")) {
                warningMessage = infoMessage.getPropertyAsString("Message");
            } else {

                D.c("ANALYSE", 6, "server says it has a message, but provides no message. we consider it as an error");
                throw new ServerException("Message with no message. (server malfunction)", -104);
            }

            D.x("analyseRequestIntegrity", getClass(), null, warningMessage);

            // With overlookWarnings false, any warning aborts with code -119. With it true, the
            // flow goes on only if the server sets OptionsContinuer to the string true. In that
            // case continueAfterWarning is sent and the warning text is returned for the caller to
            // attach to the transaction; otherwise the method aborts with -99.
            if (!overlookWarnings) {
                D.c("ANALYSE", 6, "we have chosen not to overlook warnings, so this warning will abort the process.");
                throw new ServerException("Attention : " + warningMessage, -119);
            }

            if (infoMessage.hasProperty("OptionsContinuer")
                    && infoMessage.getPrimitivePropertyAsString("OptionsContinuer").equals("true")) {

                D.c("ANALYSE", 6, "WS offers possibility to keep on in spite of this warning. We seize this opportunity");

                SoapObject response = getServerHandler().continueAfterWarning();
                D.c("ANALYSE", 6, "reponse irrelevant normalement " + response);

            } else {

                D.c("ANALYSE", 6, "WS does not offer possibility to conitnue. We abort");
                throw new ServerException("Attention : " + warningMessage, -99);
            }

            D.c("ANALYSE", 7, "return a warning " + warningMessage + " ");
            return warningMessage;
        }
        // Any other redirection value, including the empty string, counts as success with no
        // warning.
        D.c("ANALYSE", 7, "return a warning " + null + " ");
        return null;
    }

    private Date getEvdFromContract(JSONObject dContract) {

        // Derives the validity end date for the easy contract list, trying in order: a used
        // relative end date in the counter, an unused one (no date), an absolute counter end date,
        // then the contract's own end date unless its HexVal is 0. Any missing key or parse error
        // is logged and yields null, and a null result leaves DateFinValidite out of the easy
        // contract.
        Date vEvd = null;
        try {
            if (dContract == null) {
                throw new Exception("contract null");
            }
            JSONObject vDecoContract = dContract.getJSONObject("decodedRecord");
            D.c("EVDFROMCONTRACT", 6, "we are processing " + vDecoContract + " ");
            Calendar calendar;
            if (vDecoContract.has("ADDED_Counter")
                    && vDecoContract.getJSONObject("ADDED_Counter").has("CounterRelativeEVD")
                    && vDecoContract.getJSONObject("ADDED_Counter").getJSONObject("CounterRelativeEVD")
                    .getJSONObject("Decoded").getJSONObject("Value").getBoolean("hasBeenUsed")) {

                D.c("EVDFROMCONTRACT", 6, "1st case, CounterRelativeEVD is present inside counter associated ADDED fields");
                D.c("EVDFROMCONTRACT", 6,
                        "this is complicated, we must calculate EVD from either ContractValidityEndDate either ContractDataValidityEndDate");
                SimpleDateFormat vSDF = new SimpleDateFormat("dd/MM/yyy", Locale.FRANCE);

                JSONObject vGuessedValidityEndDate;
                // The base day is the contract's end date. The contract-level field wins over the
                // data-level one when both exist, and having neither aborts to null.
                if (vDecoContract.has("ContractValidityEndDate")) {
                    vGuessedValidityEndDate = vDecoContract.getJSONObject("ContractValidityEndDate");

                } else if (vDecoContract.has("ContractDataValidityEndDate")) {
                    vGuessedValidityEndDate = vDecoContract.getJSONObject("ContractDataValidityEndDate");
                } else {
                    throw new Exception(
                            "to calculate EVD we require either ContractValidityEndDate or ContractValidityEndDate ");
                }
                String vGuessedEVDDateOldMethod = vGuessedValidityEndDate.getJSONObject("Decoded")
                        .getString("Value");

                D.c("EVDFROMCONTRACT", 6, "now we substract seconds from this EVD " + vGuessedEVDDateOldMethod);
                // parse string to date

                Date dateJourLendemainLimite = sDateTools.addToDate(sDateTools.stringToDate(vGuessedEVDDateOldMethod,
                        "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("UTC")), 1, sDateTools.AddedTime.DAYS, TimeZone
                        .getTimeZone("UTC"));

                // The relative end is midnight UTC of the day after the base day, minus the
                // counter's seconds rounded to whole minutes. Example: with base day D and
                // nbSeconds 3630, 3630 / 60 = 60.5 rounds to 61 minutes, so the end is day D at
                // 22:59 UTC.
                double nbSecondsSubstrationNewMethod = vDecoContract.getJSONObject("ADDED_Counter").getJSONObject("CounterRelativeEVD")
                        .getJSONObject("Decoded").getJSONObject("Value").getDouble("nbSeconds");

                int nbMinsSubstractionNewMethod = (int) Math.round(nbSecondsSubstrationNewMethod / 60);

                D.c("EVDFROMCONTRACT", 6, "timestamp is "
                        + sDateTools.dateToString(dateJourLendemainLimite, "dd/MM/yyyy HH:mm", Locale.US,
                        TimeZone.getTimeZone("UTC")) + ", we substract " + nbSecondsSubstrationNewMethod + " seconds ie "
                        + nbMinsSubstractionNewMethod + " minutes");

                vEvd = sDateTools.addToDate(dateJourLendemainLimite, -1 * nbMinsSubstractionNewMethod,
                        sDateTools.AddedTime.MINUTES, TimeZone.getTimeZone("UTC"));

                // Formats the result as dd/MM/yyyy HH:mm in UTC and parses it back with
                // sDateTools' two-argument parser. This drops seconds and re-reads the same
                // wall-clock text.
                vEvd = sDateTools.stringToDate(sDateTools.dateToString(vEvd, "dd/MM/yyyy HH:mm", Locale.US, TimeZone.getTimeZone("UTC")), "dd/MM/yyyy HH:mm");

            } else if (vDecoContract.has("ADDED_Counter")
                    && vDecoContract.getJSONObject("ADDED_Counter").has("CounterRelativeEVD")
                    && !vDecoContract.getJSONObject("ADDED_Counter").getJSONObject("CounterRelativeEVD")
                    .getJSONObject("Decoded").getJSONObject("Value").getBoolean("hasBeenUsed")) {

                // relative end date present but not used yet: no end date
                vEvd = null;
            } else if (vDecoContract.has("ADDED_Counter")// la date limite est
                    // definie dans le
                    // counter
                    && vDecoContract.getJSONObject("ADDED_Counter").has("CounterValidityEndDate")) {
                // Absolute counter end date. It is parsed as a day in the default time zone, then
                // set to 23:59 so that the whole last day still counts as valid.
                calendar = Calendar.getInstance();
                D.c("EVDFROMCONTRACT", 6,
                        "2nd case, CounterValidityEndDate is present inside counter associated ADDED fields");
                vEvd = new SimpleDateFormat("dd/MM/yyy", Locale.FRANCE)
                        .parse(vDecoContract.optJSONObject("ADDED_Counter").getJSONObject("CounterValidityEndDate")
                                .getJSONObject("Decoded").getString("Value"));
                // on renseigne l'heure de la date limite
                calendar.setTime(vEvd);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                vEvd = calendar.getTime();

            } else if (vDecoContract.has("ContractValidityEndDate")
                    && !vDecoContract.getJSONObject("ContractValidityEndDate").getString("HexVal").equals("0")) {
                // Same end-of-day handling for the contract's own end date. A HexVal of 0 is taken
                // as no end date and falls through to null.
                calendar = Calendar.getInstance();
                D.c("EVDFROMCONTRACT", 6, "3rd case, usual EVD is present inside contract normal fields");
                vEvd = new SimpleDateFormat("dd/MM/yyy", Locale.FRANCE).parse(
                        vDecoContract.getJSONObject("ContractValidityEndDate").getJSONObject("Decoded").getString("Value"));

                calendar.setTime(vEvd);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                vEvd = calendar.getTime();
            } else {

                vEvd = null;
            }

        } catch (Exception e) {
            D.x("getEVDFromContract", getClass(), e);
        }

        D.c("RETURN", 6, "returning " + vEvd + " ");
        return vEvd;
    }

    private JSONArray copyDescriptionsToLibelle(JSONArray vContracts) throws Exception {
        // Mutates each contract in place, giving it a Libelle copied from Description when it has
        // none, so online contracts carry the same Libelle key the offline read builds. A contract
        // with neither key throws from getString and aborts the online read.
        JSONArray vRebuiltContracts = new JSONArray();
        for (int t = 0; t < vContracts.length(); t++) {
            JSONObject vContract = vContracts.getJSONObject(t);
            if (!vContract.has("Libelle")) {
                vContract.put("Libelle", vContract.getString("Description"));
            }
            vRebuiltContracts.put(vContract);
        }
        return vRebuiltContracts;
    }

    private void checkAddProduct(String reqDate, Integer reqQuantity, String typConf, int productId) throws Exception {
        // Validates against the shared details and the product Id stored by backProductDetails, so
        // it only passes if those details were fetched for the same product.
        checkAddProductAgainstDetails(reqDate, reqQuantity, typConf, productId, mLatestDetails, mLatestProdIdInProductDetails);
    }

    /**
     * Throws unless the request fits the given details. The details must exist, productId must
     * equal the Id they were fetched for, and TypeConfiguration, ConfigurationDates and
     * ConfigurationQuantites must all be present. Then, by configuration type: Dates needs a start
     * date and no quantity, Quantites needs a listed quantity Id and no date, Aucune accepts
     * anything, and any other type, such as getConfigurationType's Abnormal markers, is rejected.
     */
    private void checkAddProductAgainstDetails(String reqDate, Integer reqQuantity, String typConf, int productId, JSONObject vDetails, int vOriginalSVDProductId) throws Exception {
        D.c("CHECK", 6, "initial checks...");
        if (vDetails == null) {
            throw new RequestOrderException("trying to productAdd without productDetails before");
        }

        if (productId != vOriginalSVDProductId) {
            throw new Exception(
                    "trying to productAdd a product with product code not corresponding to previous product code from productDetails ");
        }

        if (!vDetails.has("TypeConfiguration") || !vDetails.has("ConfigurationDates")
                || !vDetails.has("ConfigurationQuantites")) {
            throw new Exception("latest details from productDetails is not right " + vDetails + " ");
        }

        D.c("CHECK", 6, "now really checking start date and quantity");
        if (typConf.equals("Dates")) {
            D.c("CHECK", 6, "check if proposed date is ok with rules from latest productDetails");
            if (reqDate == null || reqDate.equals("null")) {
                throw new Exception("start date cannot be null");
            }

            if (reqQuantity != null) {
                throw new Exception("this product is not compatible with a no null quantityId");
            }
            D.c("CHECK", 6,
                    "start date must be between DateDebutValiditeMin and DateDebutValiditeMax defined inside latest productDetails "
                            + mLatestDetails);
            // The requested date arrives as dd/MM/yyyy, while the bounds in the details are long
            // French text (weekday, day, month name, year). Both are parsed with the French locale
            // before being compared. The bounds are inclusive, since only dates strictly before
            // the minimum or after the maximum are rejected.
            SimpleDateFormat vCompatibleSDF = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            SimpleDateFormat vUIFriendlySDF = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE);

            Date vProposedStartDate = vCompatibleSDF.parse(reqDate);
            String vMin = vDetails.getJSONObject("ConfigurationDates").getString("DateDebutValiditeMin");
            String vMax = vDetails.getJSONObject("ConfigurationDates").getString("DateDebutValiditeMax");
            Date vMinimum = vUIFriendlySDF.parse(vMin);
            Date vMaximum = vUIFriendlySDF.parse(vMax);
            if (vProposedStartDate.before(vMinimum) || vProposedStartDate.after(vMaximum)) {

                throw new Exception("start date is out of bounds");
            }
        } else if (typConf.equals("Quantites")) {

            D.c("CHECK", 6, "check if proposed quantity is coherent with rules from latest productDetails");

            if (reqQuantity == null) {
                throw new Exception("quantityId cannot be null ");
            }

            if (reqDate != null && !reqDate.equals("null")) {
                throw new Exception("this product is not compatible with a no null start date");
            }

            D.c("CHECK", 6, "proposed quantity " + reqQuantity
                    + " must be in the array of available quantities in latest productDetails result " + mLatestDetails + " ");
            JSONArray vChoosibleQuantities = vDetails.getJSONObject("ConfigurationQuantites").getJSONArray("ListeQuantite");
            boolean vOk = false;

            // Linear scan of the offered quantities by Id. reqQuantity is unboxed for the
            // comparison and is known to be non-null at this point.
            for (int q1 = 0; q1 < vChoosibleQuantities.length(); q1++) {
                if (vChoosibleQuantities.getJSONObject(q1).getInt("Id") == reqQuantity) {
                    vOk = true;
                    break;
                }
            }
            if (!vOk) {

                throw new Exception("provided quantitiy id " + reqQuantity
                        + " did not match any available quantity in latest productDetails");
            }
        } else if (typConf.equals("Aucune")) {

            D.c("CHECK", 6, "its fine.");

        } else {

            throw new Exception("unknown configuration ");
        }

    }

    /**
     * updates the instantiator data from the given fare offer, for every product if wholeBack
     * is set, else only for some randomly picked products
     */
    private void updateInstantiatorData(JSONArray vLatestFareOffer, boolean wholeBack) {
        // ici on profite d'avoir la fare offer a jour pour mettre a jour
        // les donnees de l'instantiator sur la base de la fare offer
        D.c("UPDATEINSTANTIATOR", 6, "take this opportunity to update some of the instantiator data, using the current fare offer");
        // The try wraps the whole loop, so a single product missing CodeProduit, Libelle or
        // Description stops the updates for every later product.
        try {

            Random vRand = new Random();
            for (int i = 0; i < vLatestFareOffer.length(); i++) {
                // nextInt(99) + 1 ranges over 1 to 99, and values below 15 are 1 to 14. So each
                // product is picked with probability 14/99, unless wholeBack forces every product.
                int vRandVal = vRand.nextInt(99) + 1;
                if (wholeBack || vRandVal < 15) {

                    // on a une chance sur 7 !!
                    JSONObject vProduct = vLatestFareOffer.getJSONObject(i);
                    String vProdCode = vProduct.getString("CodeProduit");
                    String vLibelle = vProduct.getString("Libelle");
                    String vDescription = vProduct.getString("Description");

                    D.c("UPDATEINSTANTIATOR", 6, "UPDATE instantiation data for contract code" + vProdCode
                            + " (name " + vLibelle + ")");

                    // Feeds the same instantiator that backContentsRead later asks for contract
                    // names and descriptions by product code.
                    getInstantiator().updateContractData(vProdCode, vLibelle, vDescription);
                }

            }
        } catch (Exception e) {
            D.x("discretelyUpdateInstantiator", getClass(), e);
        }

        D.c("UPDATEINSTANTIATOR", 6, "instantiation data should at least be partially updated " + getInstantiator());

    }

    private boolean isSameFareOffer(JSONArray vFareOffer1, JSONArray vFareOffer2) throws Exception {

        return false;
    }

    /**
     * @param vCounter index of a property in that soapobject
     */
    private boolean isArrayProperty(SoapObject sopo, int vCounter) {

        // Whether a property is an array is not read from the SOAP structure. It depends only on
        // the property's name being one of four fixed names. A new list-valued field in server
        // answers needs adding here; otherwise soapToJSON stores its children under one repeated
        // key, and only the last child is kept.
        PropertyInfo vPI = new PropertyInfo();
        sopo.getPropertyInfo(vCounter, vPI);

        return vPI.name.equals("Profils") || vPI.name.equals("Titres") || vPI.name.equals("ListeQuantite") || vPI.name.equals("TitresDistribues");
    }

    private String getConfigurationType() {

        // Reads TypeConfiguration from the shared details. The Abnormal markers match no branch in
        // checkAddProductAgainstDetails, although a null mLatestDetails is already rejected there
        // by the earlier null check.
        JSONObject vConfObject = mLatestDetails;
        if (vConfObject == null) {
            return "Abnormal";

        }
        return vConfObject.optString("TypeConfiguration", "Abnormal_2");

    }

    private String getStartDate(JSONObject inData, JSONObject vLatestDetails) {
        // Uses the host's date as given. The text null, also the fallback when the key is absent,
        // triggers a default from Dates-type details: DateDebutValiditeParDefaut, or
        // DateDebutValiditeMin when that is empty or null. For other configuration types, or on
        // any error, the text null is returned, and checkAddProductAgainstDetails reads it as no
        // date.
        String reqDate = inData.optString("startDate", "null");
        try {
            if (reqDate.equals("null")) {

                D.c("GETSTARTDATE", 6, "startDate from host app is null, we must fetch default date from latest details " + vLatestDetails);
                if (vLatestDetails == null) {
                    throw new Exception("latest details null");
                }
                if (vLatestDetails.getString("TypeConfiguration").equals("Dates")) {
                    reqDate = vLatestDetails.getJSONObject("ConfigurationDates").getString("DateDebutValiditeParDefaut");
                    if (reqDate.equals("") || reqDate.equals("null")) {
                        D.c("GETSTARTDATE", 6, "default date is null, we will take earliest date possible");
                        reqDate = vLatestDetails.getJSONObject("ConfigurationDates").getString("DateDebutValiditeMin");
                    }

                    D.c("GETSTARTDATE", 6, "transforming default date into date compatible with sending to server ie dd/MM/yyyy");
                    SimpleDateFormat vCompatibileSDF = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                    SimpleDateFormat vPrettifyingSDF = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE);
                    // Parsing with the long French pattern and formatting with the numeric one
                    // turns a weekday, day, month name and year into the dd/MM/yyyy form the
                    // server accepts.
                    Date vTempDateObject = vPrettifyingSDF.parse(reqDate);
                    reqDate = vCompatibileSDF.format(vTempDateObject);

                }

            }
        } catch (Exception e) {

            D.x("getStartDate", getClass(), e);
        }

        D.c("GETSTARTDATE", 8, "return start date id " + reqDate + " ");
        return reqDate;
    }

    /**
     * this function simply returns the item of the fare offer with the given product code.
     */
    private JSONObject findFareOfferProduct(int codeProd, JSONArray aFareOffer) throws Exception {

        // Same lookup as findIdOfProduct, but returns the whole fare-offer entry, so
        // backProductDetails can read both its Id and its Configurable flag from one search.
        D.c("CODEPRODTOID", 6, "we want to transform " + codeProd + " into a Gaspard ProductID " + aFareOffer);

        if (aFareOffer == null) {
            throw new RequestOrderException("no current Fare Offer or cart");
        }

        boolean found = false;
        JSONObject order = null;
        JSONArray aCodes = new JSONArray();
        for (int i = 0; i < aFareOffer.length(); i++) {
            JSONObject currentContract = aFareOffer.getJSONObject(i);
            aCodes.put(currentContract.getInt("CodeProduit"));
            if (currentContract.getInt("CodeProduit") == codeProd) {
                found = true;
                order = currentContract;
                break;
            }
        }
        if (!found) {
            throw new IdNotLegitException("ID_NOT_LEGIT", aCodes);
        }

        return order;
    }

    private boolean isNotAfterContractSelection() {
        return !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOB4aqn+LtHGr6Vpj4RINZcDZ2OIOUvgAGqKsqMRXwGmi3vAcgL3spug==");
    }

    /**
     * tells whether the product with the given code is configurable
     */
    private boolean isProductConfigurable(int codeProd, JSONArray aFareOffer) throws Exception {

        // Returns the Configurable flag of the entry with this code. backProductEdit calls it on
        // the cart, so cart entries need a Configurable key or getBoolean throws.
        D.c("ISCONFIGURABLE", 6, "we want to look for " + codeProd + " in the fare offer to check if configurable");

        if (aFareOffer == null) {
            throw new RequestOrderException("no current Fare Offer or cart");
        }

        boolean found = false;
        boolean order = true;
        JSONArray aCodes = new JSONArray();
        for (int i = 0; i < aFareOffer.length(); i++) {
            JSONObject currentContract = aFareOffer.getJSONObject(i);
            aCodes.put(currentContract.getInt("CodeProduit"));
            if (currentContract.getInt("CodeProduit") == codeProd) {
                found = true;
                order = currentContract.getBoolean("Configurable");
                break;
            }
        }
        if (!found) {
            throw new IdNotLegitException("ID_NOT_LEGIT", aCodes);
        }
        return order;
    }

    @Override
    public JSONObject backClientGetState(JSONObject param) throws Exception {
        return profileHandler.getClientState(param);
    }

    /**
     * this function always reads the card
     */
    @Override
    public JSONObject backContentsRead(JSONObject inData) throws Exception {

        // Offline read. Each needed card record is read and decoded locally, giving a
        // raw-plus-decoded file list and simplified cardInfo and contracts lists for the host.
        // Failures on the environment or best-contracts records abort the read. Failures on single
        // contracts, events or counters are logged and those items are skipped.
        JSONObject outData = new JSONObject();
        JSONArray vFiles = new JSONArray();

        // Clears the timing data so the timingInfo returned at the end covers this read only.
        TimeMonitor.getInstance().flush();

        IntercodeManager intercodeManager = IntercodeManager.getInstance(getContext());
        // Loads the data model before any decode. Later decodes use the no-argument getInstance
        // and rely on this setup having run first.
        intercodeManager.setupIntercodeDataModel();

        D.c("BACKREAD", 6, "__________SELECT OUR APPLICATION__________");

        // Selects the application by its identifier. Every following readRecord addresses files of
        // that application.
        getCalypsoCard().selectApplication(true, "A0000004040125000001");

        D.c("BACKREAD", 6, "__________READ ENVIRONNEMENT HOLDER FILE__________");
        // HOLDER
        byte[] vEnvironmentHolderBytes = getCalypsoCard().readRecord(7, 1);
        // Record 1 of SFI 7 holds the environment and holder data. It is kept as hex and decoded
        // with the EnvironmentHolder model.
        JSONObject vEnvironmentHolderFile = new JSONObject();
        JSONArray vvEHRecords = new JSONArray();
        vEnvironmentHolderFile.put("sfi", 7).put("name", "EnvironementHolder");
        JSONObject vEHRecord = new JSONObject();
        vEHRecord.put("raw", GallavikTools.bytesToHex(vEnvironmentHolderBytes));
        JSONObject vEnvironmentHolderDecoded = IntercodeManager.getInstance().decode(vEnvironmentHolderBytes,
                "EnvironmentHolder");
        vEHRecord.put("decodedRecord", vEnvironmentHolderDecoded);

        // The card counts as personalized when HolderDataCardStatus HexVal is anything other than
        // the text 0. The same test is used by the personalization and profile flows.
        boolean vPersonnalisee = !vEnvironmentHolderDecoded.getJSONObject("HolderDataCardStatus")
                .getString("HexVal").equals("0");

        D.c("BACKREAD", 6, "environment decoded " + vEnvironmentHolderDecoded + " ");

        vvEHRecords.put(vEHRecord);
        vEnvironmentHolderFile.put("records", vvEHRecords);

        D.c("BACKREAD", 6, "adding environment file to files " + vEnvironmentHolderFile);

        vFiles.put(vEnvironmentHolderFile);

        //////////////////////////////
        D.c("EASYCARD", 6, "for developers not familiar with intercode, we make an easy cardInfo object");
        // Address and holder are fixed empty placeholders. The serial number comes from the card
        // itself.
        JSONObject vEasyInfos = new JSONObject();
        vEasyInfos.put("Adresse", "");
        vEasyInfos.put("NumeroSerie", getCalypsoCard().getSerialNumber() + "");
        if (vEnvironmentHolderDecoded.has("EnvApplicationValidityEndDate")) {
            vEasyInfos.put("DateFinValidite", vEnvironmentHolderDecoded.getJSONObject("EnvApplicationValidityEndDate")
                    .getJSONObject("Decoded").getString("Value"));
        }
        // Profiles becomes an empty array when any of the four holder profile fields exists; the
        // profile values themselves are not copied.
        if (vEnvironmentHolderDecoded.has("HolderProfileNumber")
                || vEnvironmentHolderDecoded.has("HolderProfileNumber2")
                || vEnvironmentHolderDecoded.has("HolderProfileNumber3")
                || vEnvironmentHolderDecoded.has("HolderProfileNumber4")) {
            vEasyInfos.put("Profiles", new JSONArray());
        }
        vEasyInfos.put("Titulaire", "");
        vEasyInfos.put("Personnalisee", vPersonnalisee);
        D.c("EASYCARD", 6, "easy info are " + vEasyInfos);

        D.c("BACKREAD", 6, "________________________READ BEST CONTRACTS FILE_______________");
        // BEST CONTRACTS

        byte[] vBestContractsBytes = getCalypsoCard().readRecord(30, 1);
        // Record 1 of SFI 30 gives the pointer/tariff pairs that choose each contract's data model
        // in the loop below.
        JSONObject vBestContractsFile = new JSONObject();
        JSONArray vvBCRecords = new JSONArray();
        vBestContractsFile.put("sfi", 30).put("name", "BestContracts");
        JSONObject vBCRecord = new JSONObject();
        vBCRecord.put("raw", GallavikTools.bytesToHex(vBestContractsBytes));
        JSONObject vBestContractsDecoded = IntercodeManager.getInstance().decode(vBestContractsBytes, "BestContracts");
        vBCRecord.put("decodedRecord", vBestContractsDecoded);

        vvBCRecords.put(vBCRecord);
        vBestContractsFile.put("records", vvBCRecords);

        D.c("BACKREAD", 6, "adding BC file to files " + vBestContractsFile);
        vFiles.put(vBestContractsFile);

        ////////////////////////////////////////
        D.c("BACKREAD", 6, "________________________READ CONTRACTS FILE_______________");

        // CONTRACTS
        JSONObject vContractsFile = new JSONObject();
        JSONArray vvContracts = new JSONArray();
        vContractsFile.put("sfi", 9).put("name", "Contracts");
        JSONArray vvEasyContractsList = new JSONArray();

        // vContractCounter2 counts only the contracts kept, giving each a consecutive position
        // starting at 0. lastContractPointer holds the pointer of the last record read
        // successfully.
        int vContractCounter2 = 0;
        int lastContractPointer = 0;

        // Eight slots: indices 0 to 3 are records 1 to 4 of SFI 9, and indices 4 to 7 are records
        // 1 to 4 of SFI 6. Example: index 5 reads record 5 + 1 - 4 = 2 of SFI 6.
        for (int vContractCounter = 0; vContractCounter < 8; vContractCounter++) {

            D.c("BACKREAD", 6,
                    "extracting Tariff from bestContracts to know what datamodel to use for the current contract "
                            + vContractCounter);

            // on va aller lire le contract dans le fichier Contract & dans les
            // contract Extension

            int vCurrentPointer = lastContractPointer + 1;
            // on passe la vraie valeur du pointeur sur le contrat suivant
            String vCurrentTariff = getTariffTypeForContract(vCurrentPointer, vBestContractsDecoded);
            // The pointer looked up is one more than the last successfully read record's pointer.
            // Starting from 0, the first slot uses pointer 1. After a failed read the pointer is
            // not advanced, so the next slot is looked up with the same pointer.
            byte[] vvContractBytes = null;

            JSONObject vContractRecord = new JSONObject();

            D.c("BACKREAD", 6, "Reading contract data fom card");
            D.c("BACKREAD", 6,
                    "contracts are in contracts & in contracts Extension. So We will browse both");
            if (vContractCounter < 4) {// il n'y a que 4 'vrais' Contracts, les
                // autres sont en 'extension'
                D.c("BACKREAD", 6, "We will try to read Contract at index " + vContractCounter
                        + " ");
                // Read errors are logged and leave the bytes null, so the slot is skipped instead
                // of aborting the whole read.
                try {
                    vvContractBytes = getCalypsoCard().readRecord(9,
                            vContractCounter + 1);
                } catch (Exception e) {
                    D.x("BACKREAD", getClass(), e, "contracts");
                }
            } else {
                D.c("BACKREAD", 6, "We will try to read Contract Extension at index " + vContractCounter + " ");
                try {
                    vvContractBytes = getCalypsoCard().readRecord(6,
                            vContractCounter + 1 - 4);
                } catch (Exception e) {
                    D.x("BACKREAD", getClass(), e, "contracts extension");
                }
            }

            // (vCurrentPointer) - 1 + 1 equals vCurrentPointer. Any successful read, even of an
            // empty record, therefore advances the pointer by one.
            if (vvContractBytes != null) {
                // the pointer only moves on when the record could be read
                lastContractPointer = (vCurrentPointer) - 1 + 1;
            }

            D.c("BACKREAD", 6,
                    "If there was a reading problem (vvContractBytes==null) or an empty record we do not consider this record");

            // A slot is skipped when it is unreadable, empty by the base class test, or has no
            // matching tariff. Skipped slots do not advance vContractCounter2.
            if (vvContractBytes == null || SynchronousTransactionProcessor.isAnEmptyRecord(vvContractBytes)
                    || vCurrentTariff.equals("")) {// CONTRAT
                // CASSE

                D.c("BACKREAD", 6, "! This contract is undecipherable we must skip it. vTariff = " + vCurrentTariff
                        + "vvContractBytes=" + vvContractBytes + " ");
                continue;
            }
            D.c("BACKREAD", 6, "This contract is a readable contract, as it is neither empty nor with unknown contractTariff. Index :"
                    + (vCurrentPointer + 1) + " ");

            D.c("BACKREAD", 6, "we will decode it");
            // The tariff type chooses the model through getDbmAliasForTariffType. The alias is
            // stored on the record so attachCounterToContract can later find the model's field
            // order.
            String vContractBDMAlias = getDbmAliasForTariffType(vCurrentTariff);
            JSONObject vThisDecoContract = intercodeManager.decode(vvContractBytes, vContractBDMAlias);
            vThisDecoContract.put("ADDED_BDMAlias", vContractBDMAlias);

            if (vThisDecoContract != null) {
                // Pointer and position are copied to both the full and the easy contract, so the
                // host can relate the two lists.
                vThisDecoContract.put("ContractPointerForInfo", vCurrentPointer);// ajout
                vThisDecoContract.put("ContractPosForInfo", vContractCounter2);
                vContractRecord.put("raw", GallavikTools.bytesToHex(vvContractBytes)).put("decodedRecord",
                        vThisDecoContract);

                D.c("EASYCARD", 6, "for developpers not familiar with intercode, we also make an easy contract object");

                JSONObject vEasyContract = new JSONObject();
                // The decoded ContractTariff value serves as the product code. The instantiator,
                // fed from fare offers by updateInstantiatorData, supplies its name and
                // description.
                String vContractTariff = vThisDecoContract.getJSONObject("ContractTariff").getJSONObject("Decoded")
                        .getString("Value");
                vEasyContract.put("Libelle", getInstantiator().instantiateContractName(vContractTariff));
                vEasyContract.put("Description", getInstantiator().instantiateContractDescription(vContractTariff));
                vEasyContract.put("CodeProduit", vContractTariff);
                vEasyContract.put("ContractPointerForInfo", vCurrentPointer);// ajout
                vEasyContract.put("ContractPosForInfo", vContractCounter2);

                D.c("ADDCONTRACTBACKREAD", 6, "we add this contract to the contracts " + vContractRecord);
                D.c("EASYCARD", 6, "and the easy contract to list of easy contracts " + vEasyContract);

                // Both lists grow together, so index q means the same contract in vvContracts and
                // vvEasyContractsList. The counter and end-date loops below rely on that.
                vvContracts.put(vContractRecord);
                vvEasyContractsList.put(vEasyContract);
                vContractCounter2++;

            }

            D.c("BACKREAD", 6, "we are done for this record/contract, we move to next");
        }

        D.c("BACKREAD", 6, "contracts have been browsed and decoded now, we put them into the file object");

        vContractsFile.put("records", vvContracts);
        D.c("BACKREAD", 6, "adding Contracts file to files " + vContractsFile);

        vFiles.put(vContractsFile);

        D.c("BACKREAD", 6, "________________________READ EVENTS FILE_______________");
        // EVENTS
        JSONObject vEventsFile = new JSONObject();
        JSONArray vvEventRecords = new JSONArray();
        vEventsFile.put("sfi", 8).put("name", "Events");
        // Reads event records 1 to 6 of SFI 8. Each failed read or decode is logged and left out,
        // so the list may hold fewer than six events.
        for (int n = 1; n <= 6; n++) {

            try {

                D.c("BACKREAD", 6, "We read an event, decode it, and add it to the list of records for event file ");
                JSONObject vEventRecord = new JSONObject();

                byte[] vEventBytes = getCalypsoCard().readRecord(8, n);

                JSONObject vThisDecoEvent = intercodeManager.decode(vEventBytes, "EventModel");

                vEventRecord.put("raw", GallavikTools.bytesToHex(vEventBytes)).put("decodedRecord", vThisDecoEvent);

                vvEventRecords.put(vEventRecord);
            } catch (Exception e) {
                D.c("BACKREAD", 6, "error while reading event no ");
                D.x("BACKREAD", getClass(), e, "eventReading");

            }

        }
        vEventsFile.put("records", vvEventRecords);

        D.c("BACKREAD", 6, "adding event file to files " + vEventsFile);

        vFiles.put(vEventsFile);

        D.c("BACKREAD", 6, "________________________READ COUNTERS FILE_______________");
        // COUNTERS
        JSONObject vCountersFile = new JSONObject();
        JSONArray vvCounterRecords = new JSONArray();
        vCountersFile.put("sfi", 10).put("name", "Counters");
        // Counters n = 0 to 3 are record 1 of SFIs 10 to 13. Each is attached to a contract before
        // its raw bytes are stored, so a counter that matches no contract is also left out of the
        // counter records.
        for (int n = 0; n < 4; n++) {

            try {

                D.c("BACKREAD", 6, "Reading counter " + n + " decode it and add it to the records for counter file ");
                JSONObject vCounterRecord = new JSONObject();

                byte[] vCounterBytes = getCalypsoCard().readRecord(10 + n, 1);

                D.c("BACKREAD", 6, "following line will merge the counter with the corresponding contract");
                attachCounterToContract(n, vCounterBytes, vvContracts);

                vCounterRecord.put("raw", GallavikTools.bytesToHex(vCounterBytes));

                vvCounterRecords.put(vCounterRecord);

                D.c("BACKREAD", 6,
                        "For convenience purposes, we would like to add the 'solde' information from counter inside the corresponding contract");
                // The balance is copied from the contract at index n of the two lists, and only
                // when that contract has ADDED_CounterVal. optInt gives -1 when the decoded value
                // is not numeric.
                if (n < vvEasyContractsList.length() && n < vvContracts.length()) {

                    D.c("BACKREAD", 6, "checking if corresponding contract is denombrable");
                    JSONObject vContractDecoded = vvContracts.getJSONObject(n).getJSONObject("decodedRecord");
                    JSONObject vEasyContractForSolde = vvEasyContractsList.getJSONObject(n);
                    if (vContractDecoded.has("ADDED_CounterVal")) {
                        D.c("BACKREAD", 6, "adding counter value to corresponding contract");
                        int theCounterVal = vContractDecoded.getJSONObject("ADDED_CounterVal")
                                .getJSONObject("Decoded").optInt("Value", -1);
                        D.c("BACKREAD", 6, new StringBuilder().append(" putting ").append(theCounterVal)
                                .append(" in ").append(vEasyContractForSolde).append(" :  ").toString());
                        vEasyContractForSolde.put("Solde", theCounterVal);

                    }
                }

            } catch (Exception e) {
                D.c("BACKREAD", 6, "Reading counter failure " + n + " ");
                D.x("BACKREAD", getClass(), e, "counterReading");
            }
        }
        vCountersFile.put("records", vvCounterRecords);

        D.c("BACKREAD", 6, "adding counter file to files " + vCountersFile);

        vFiles.put(vCountersFile);

        ////////////////////////////////::

        D.c("BACKREAD", 6,
                "for convenience purposes, we want also to add a DateFinValidite to the easy contracts, and this date can be difficult to calculate.");

        // Each easy contract gets DateFinValidite only when getEvdFromContract derives a date. The
        // date is formatted by sDateTools' default pattern.
        for (int q = 0; q < vvContracts.length(); q++) {

            JSONObject vContract = vvContracts.getJSONObject(q);
            JSONObject vEasyContract = vvEasyContractsList.getJSONObject(q);

            D.c("BACKREAD", 6, "current contract to calculate EVD " + vContract);
            D.c("BACKREAD", 6, "method below does the complex calculation of the validity end date");

            Date vDateFinvaliditeFormateePerso = getEvdFromContract(vContract);

            if (vDateFinvaliditeFormateePerso != null) {

                vEasyContract.put("DateFinValidite", sDateTools.dateToString(vDateFinvaliditeFormateePerso));

            }

        }

        ////////////

        D.c("BACKREAD", 6, "All files have been read and decoded");

        // Offline results are always marked as not authenticated and not online.
        outData.put("isAuthenticated", false);

        outData.put("cardInfo", vEasyInfos).put("contracts", vvEasyContractsList).put("online", false);
        outData.put("timingInfo", TimeMonitor.getInstance().dumpInfo());

        D.c("BACKREAD", 7, "return offline card contents " + outData + " ");
        return outData;
    }

    @Override
    public JSONObject backContentsReadOnline(JSONObject inData) throws Exception {

        // Online read through the server. Initialization APDUs are run against the card, and then
        // the server returns its view of the contents. Any exception along the way, from server or
        // card, falls back to backContentsRead with the same input, and the host can tell which
        // path ran only from the online flag.
        JSONObject vAnswer = new JSONObject();

        // => en cas de problème revenir a la lecture hors ligne
        try {

            D.c("READONLINE", 6, "getting contracts from server. But at the slightest problem, get back to offline reading");

            D.c("READONLINE", 6, "initialize SVD transaction");
            // Passes 0 as the application id for initialization, whereas the other flows pass the
            // id the host supplies.
            SoapObject initialization = getServerHandler().getInitialisationAPDUS("0");
            D.c("READONLINE", 6, "process initialization");
            //real exchanges with server, card authentication
            processAPDUExchanges(initialization, true, false);
            //Get card contents from svd.
            SoapObject soapCardContents = getServerHandler().getCardContents();

            D.c("READONLINE", 6, "building answering JSON");
            // The offline fallback replaces this whole answer, so these flags only survive when
            // the online path succeeds.
            vAnswer.put("isAuthenticated", false).put("online", true);

            //adapting card information
            JSONObject jsonCardContents = soapToJSON(soapCardContents);
            // Titres is moved out of cardInfo into contracts, with Libelle filled in from
            // Description where it is missing.
            JSONArray inadaptedContracts = jsonCardContents.getJSONArray("Titres");
            JSONArray vFinalContracts = copyDescriptionsToLibelle(inadaptedContracts);
            //building answer
            jsonCardContents.remove("Titres");
            vAnswer.put("cardInfo", jsonCardContents).put("contracts", vFinalContracts);

            D.c("READONLINE", 6, "answering JSON built " + vAnswer);


        } catch (Exception e) {
            D.x("backContentsReadOnline", getClass(), e);
            D.c("REVERTTOOFFLINE", 6, "there is a problem, REVERT to offline reading ");
            vAnswer = backContentsRead(inData);
        }

        D.c("REVERTTOOFFLINE", 7, "return read online infos " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backControlCard(JSONObject inData) throws Exception {
        // Always throws; card control is not offered by this processor.
        throw new Exception("KEOLIS does not support control feature");
    }

    @Override
    public JSONObject backDownloadRemoteProfile(JSONObject inData) throws Exception {

        // Steps in order: validate the application id and holder data with the server, read the
        // card's personalization state, initialize, personalize if needed and verify on the card,
        // then load profiles one by one, initializing again before each. Each of the six inData
        // keys is required; a missing one throws before any server call.
        JSONObject vAnswer = new JSONObject();

        D.c("PROFILATION", 6, "first unbox from inData " + inData
                + " the id of the profile we want to load ");
        String vIdApplicatif = inData.getString("idApplicatif");
        String vFirstName = inData.getString("firstName");
        String vLastName = inData.getString("lastName");
        String vBirthDate = inData.getString("birthDate");
        String vEmail = inData.getString("email");
        String vTargetSN = inData.getString("targetSN");

        D.c("PROFILATION",
                        6,
                        "prepare decoding manager to be able to decode and parse card contents. (We will have to read card to know if it needs personnalization before profilation)");
        IntercodeManager mDecodingManagerKeolis = IntercodeManager.getInstance(getContext());
        mDecodingManagerKeolis.setupIntercodeDataModel();

        D.c("PROFILATION", 6,
                "the idApplicatif might not be known of the server, we might need to validate it with the server");

        SoapPrimitive response = getServerHandler().validateIdApplication(vLastName, vFirstName, vBirthDate, vIdApplicatif, vEmail,
                vTargetSN);

        boolean vPersonnalisee = false;

        D.c("PROFILATION", 6,
                "Now we will assess the personalization state of the card, to know whether we need to personalize it before profilation");
        {
            // Reads the environment record before the initialization exchange. A status HexVal
            // other than 0 means the card is already personalized, and personalization is skipped.
            getCalypsoCard().selectApplication(true, "A0000004040125000001");

            byte[] vEnvironmentHolderBytes = getCalypsoCard().readRecord(7, 1);
            JSONObject vEnvironmentHolderDecoded = mDecodingManagerKeolis
                    .decode(vEnvironmentHolderBytes, "EnvironmentHolder");
            vPersonnalisee = !vEnvironmentHolderDecoded.getJSONObject("HolderDataCardStatus")
                    .getString("HexVal").equals("0");
        }

        D.c("PROFILATION", 6,
                "then really getting commandIso to load initialize");
        SoapObject snCommandsForInit = getServerHandler().getInitialisationAPDUS(vIdApplicatif);
        //one exchange to server. We process it
        processAPDUExchanges(snCommandsForInit, true, false);


        D.c("PROFILATION", 6,
                "personalize if card needs to be personalized " + (vPersonnalisee));
        if (!vPersonnalisee) {

            D.c("PROFILATION", 6,
                    "card is not prsonalized, so we need now to make a personalization before the profilation. We will get the personalization APDUs");
            D.c("PROFILATION", 6,
                    "but first we should check if the SVD allows personnalisation");

            SoapObject mainServices = getServerHandler().getMainServices();

            // The main services answer must set the decrypted property name to the text true for
            // personalization to go ahead; otherwise REFUSED_PERSONALIZATION is thrown.
            if (!mainServices.hasProperty(method("TsiI3yji0+E+vrHdT86PzFiocS/feqXzFbIF3X36NcQ="))
                    || !mainServices.getPrimitivePropertyAsString(method("TsiI3yji0+E+vrHdT86PzFiocS/feqXzFbIF3X36NcQ="))
                    .equals("true")) {

                D.c("PERSONALIZATION", 6,
                        "the personalisation is not available as a choice");

                throw new Exception("REFUSED_PERSONALIZATION : SVD does not allow personalization for this card for this user.");
            }

            try {

                SoapObject snCommandes = getServerHandler().getPersonalizationAPDUS();
                //self contained asynchronous server exchanges.


                processAPDUExchanges(snCommandes, true, false);


            } catch (Exception e) {

                D.x("backDownloadRemoteProfile", getClass(), e);
                // Any failure while fetching or running the personalization APDUs is rethrown with
                // the REFUSED_PERSONALIZATION prefix and the original message.
                throw new Exception("REFUSED_PERSONALIZATION : " + e.getMessage());

            }


            D.c("PROFILATION",
                            6,
                            "we will check again whether card has been properly personnalized");

            // Selects the application again and re-reads the environment record, so the result is
            // checked on the card itself. A status still equal to 0 means the card is not
            // personalized, and FAILED_PERSONALIZATION is thrown.
            getCalypsoCard().selectApplication(true, "A0000004040125000001");

            boolean vPersonnaliseeCorrement = false;
            byte[] vEHB = getCalypsoCard().readRecord(7, 1);
            JSONObject vDecoEnvironmentHolder = mDecodingManagerKeolis.decode(vEHB, "EnvironmentHolder");
            vPersonnaliseeCorrement = vDecoEnvironmentHolder.getJSONObject("HolderDataCardStatus").getString("HexVal")
                    .equals("0");

            if (vPersonnaliseeCorrement) {

                throw new Exception("FAILED_PERSONALIZATION: the card needed to "
                        + "be personalized, and yet SVD failed to do so.");

            } else {

                D.c("PROFILATION",
                                6,
                                "personalization seems complete and successful. We will move to real profilation");
            }

        }

        D.c("PROFILATION", 6, "moving on to actual profilation, finally");
        // the bound follows the number of profiles the server lists
        int vNbProfilesAvailable = 10;
        // The starting bound of 10 is replaced by the server's list size on each pass. Profile i
        // is taken at index i of a freshly fetched list, and the loop stops when the list is empty
        // or the counter reaches its size. Example: if two profiles are listed on every pass,
        // indices 0 and 1 are loaded and the loop exits with 2.
        int vNbProfilesLoaded = 0;
        for (vNbProfilesLoaded = 0; vNbProfilesLoaded < vNbProfilesAvailable; vNbProfilesLoaded++) {
            D.c("PROFILATION", 6, "profile no: " + vNbProfilesLoaded + " ");

            D.c("PROFILATION", 6, "initialize transaction again");

            SoapObject snCommandsForInitAgain = getServerHandler().getInitialisationAPDUS(
                    vIdApplicatif);

            processAPDUExchanges(snCommandsForInitAgain, true, false);


            D.c("PROFILATION", 6, "getting list of profiles available for transfert");
            SoapObject vSOProfilesList = getServerHandler().getListOfProfilesAvailableForProfilation();


            JSONObject vProfilesListJSON = soapToJSON(vSOProfilesList);

            JSONArray vProfilesList = vProfilesListJSON.getJSONArray("Profils");

            vNbProfilesAvailable = vProfilesList.length();
            // An empty list ends the loop with the number loaded so far. An index at or beyond the
            // list's length throws instead of loading.
            if (vNbProfilesAvailable == 0) {

                break;

            } else if (vNbProfilesLoaded >= vProfilesList.length()) {


                throw new Exception("trying to load more profile than there is available");

            } else {

                D.c("PROFILATION", 6, "get the profile we will load from list " + vProfilesList.length());
                JSONObject vThisProf = vProfilesList.getJSONObject(vNbProfilesLoaded);
                int vIdProfile = vThisProf.getInt("Id");

                D.c("PROFILATION", 6, "getting commandIso to load profile number " + vIdProfile + " in "
                        + vProfilesList);
                SoapObject commandsToLoadProf = getServerHandler().getProfileLoadAPDUS(vIdProfile);
                processAPDUExchanges(commandsToLoadProf, true, false);

            }


        }

        // The loop counter itself is reported as the number of profiles downloaded.
        vAnswer.put("nbProfilesDownloaded", vNbProfilesLoaded);
        D.c("PROFILATION", 6, "profilation seems complete and successful");

        D.c("PROFILATION", 7, "return result " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backFinishProfileCreation(JSONObject inData) throws Exception {

        return profileHandler.finishProfileCreation(inData);

    }

    @Override
    public JSONObject backGetListOfAvailableProfiles(JSONObject inData) throws Exception {

        return null;
    }

    @Override
    public JSONObject backPersonnalizeCard(JSONObject inData) throws Exception {

        // Personalizes a blank card in one server-driven session. It reads the card's status,
        // initializes with the host's application id, checks that the server offers
        // personalization, then runs the personalization APDUs. A refusal or an already
        // personalized card throws REFUSED_PERSONALIZATION; otherwise success true is returned.
        JSONObject vAnswer = new JSONObject();

        D.c("PERSONALIZATION", 6, "first unbox the id app in inData " + inData + ", coming from host app");

        String vIdApplicatif = inData.getString("appId");
        String vFirstName = inData.getString("firstName");
        String vLastName = inData.getString("lastName");
        String vBirthDate = inData.getString("birthDate");
        String vEmail = inData.getString("email");

        D.c("PROFILATION",
                        6,
                        "prepare decoding manager to be able to decode and parse card contents. (We will have to read card to know if it needs personnalization before profilation)");
        IntercodeManager mDecodingManagerKeolis = IntercodeManager.getInstance(getContext());
        mDecodingManagerKeolis.setupIntercodeDataModel();

        boolean vPersonnalisee = false;// valeur par defaut

        String vCardSN;
        getCalypsoCard().selectApplication(true, "A0000004040125000001");

        vCardSN = getCalypsoCard().getSerialNumber() + "";

        D.c("PERSONALIZATION", 6,
                "Now we will assess the personalization state of the card, to know whether we need to personalize it before profilation");
        {
            byte[] vEnvironmentHolderBytes = getCalypsoCard().readRecord(7, 1);
            JSONObject vEnvironmentHolderDecoded = mDecodingManagerKeolis
                    .decode(vEnvironmentHolderBytes, "EnvironmentHolder");
            vPersonnalisee = !vEnvironmentHolderDecoded.getJSONObject("HolderDataCardStatus")
                    .getString("HexVal").equals("0");
        }


        // accumulate is optional and false when absent. When set, log visibility is limited to
        // indentation levels 16 to 20, and log accumulation starts in the processor's context.
        boolean accumulate = inData.optBoolean("accumulate", false);
        if (accumulate) {
            D.setVisibilityByIndentationLevel(16, 20);
            D.accumulationStart(getContext());
        }
        D.c("PERSONALIZATION", 6,
                "now that idApp is validated, start special SVD initalization with that idApp (" + vIdApplicatif
                        + ") to start a billetique related transaction");

        SoapObject mainServices;
        try {
            // Initialization and the main services request both run before the card's
            // personalization state is acted on. So a card that is already personalized still goes
            // through initialization before being refused.
            SoapObject initialization = getServerHandler().getInitialisationAPDUS(vIdApplicatif);
            D.c("PERSONALIZATION", 6, "process initialization");
            processAPDUExchanges(initialization, true, false);


            D.c("PERSONALIZATION", 6,
                    "check if personalization is an avalaible call");

            mainServices = getServerHandler().getMainServices();
        } catch (Exception e) {
            if (accumulate) {
                D.accumulationStop();
                D.setVisibilityByIndentationLevel(0, 20);
            }
            throw e;
        }

        if (!mainServices.hasProperty(method("TsiI3yji0+E+vrHdT86PzFiocS/feqXzFbIF3X36NcQ="))
                || !mainServices.getPrimitivePropertyAsString(method("TsiI3yji0+E+vrHdT86PzFiocS/feqXzFbIF3X36NcQ="))
                .equals("true")) {

            D.c("PERSONALIZATION", 6,
                    "the personalisation is not available as a choice");

            // Log accumulation must be stopped on every exit taken after it was started, so each
            // branch that throws undoes it first. Exceptions from the server exchanges are caught
            // and undo it the same way before being thrown again.
            if (accumulate) {
                D.accumulationStop();
                D.setVisibilityByIndentationLevel(0, 20);
            }
            throw new Exception("REFUSED_PERSONALIZATION : SVD does not allow personalization for this card for this user.");
        } else if (vPersonnalisee) {

            D.c("PERSONALIZATION", 6,
                    "the personalisation is useless since card is personnalized");

            if (accumulate) {
                D.accumulationStop();
                D.setVisibilityByIndentationLevel(0, 20);
            }
            throw new Exception("REFUSED_PERSONALIZATION : Card is already personalized.");
        } else {
            D.c("PERSONALIZATION", 6,
                    "we can perform personalization");
        }


        {
            try {
                SoapObject snCommandes = getServerHandler().getPersonalizationAPDUS();
                //this is self contained
                processAPDUExchanges(snCommandes, true, false);
            } catch (Exception e) {
                if (accumulate) {
                    D.accumulationStop();
                    D.setVisibilityByIndentationLevel(0, 20);
                }
                throw e;
            }


            D.c("PERSONALIZATION", 6,
                    "personalization seems complete and successful");
            if (accumulate) {
                D.accumulationStop();
                D.setVisibilityByIndentationLevel(0, 20);
            }


            vAnswer.put("success", true);
            return vAnswer;
        }
    }

    @Override
    public void backPrepareCall(JSONObject when, Transaction.TransactionType transactionType) throws Exception {

        // Before a cart operation, rewinds the shared stack of server calls. If the entry at
        // position 1 is one of the calls that block the requested operation, that call is
        // cancelled on the server and popped, and the method recurses until no blocking entry
        // remains. Entries are compared as fixed encrypted strings. For a product add, it instead
        // makes sure fitting product details exist.
        if (getCurrentTransaction() == null) {
            throw new Exception("current transaction is null");
        }

        // mBusy is set even if the preparation below throws; only terminateCall clears it.
        mBusy = true;

        D.c("PREPREPARADE", 6, "preparing for transaction " + transactionType);
        D.c("PREPREPARADE", 6, "stack : " + StackOfSvdCalls.getStack() + " ");

        try {
            switch (transactionType) {

                case kOpAddProductToCart: {
                    D.c("PREPREPARADE", 6,
                            "host app might be doing a productAdd without having made a productDetails just before. Here we are going to correct that fact");

                    // Maps the product code through the shared fare offer. It throws before any
                    // server call if no fare offer is held or the code is not offered.
                    int vSvdProdId = findIdOfProduct(when.optInt("productId", -1), latestFareOffer);
                    // Details are fetched again if they belong to another product, or are missing
                    // or empty. That runs the details preparation and backProductDetails with the
                    // same input.
                    if (mLatestProdIdInProductDetails != vSvdProdId || mLatestDetails == null || mLatestDetails.length() == 0) {
                        D.c("PREPREPARADE", 6,
                                "there is no satisfactory productDetails before this productAdd, so we will do one by simulating a productDetails");
                        backPrepareCall(when, Transaction.TransactionType.kOpProductDetails);
                        //launch a backProductDetailsCall
                        backProductDetails(when);
                        D.c("PREPREPARADE", 6, "and now we can move on to actual productAdd, but we wtill warn host app that we had to make this unexpected fix");
                        // The host learns through a transaction warning, not an error, that
                        // details were fetched on its behalf.
                        getCurrentTransaction().addWarning("Host app failed to make a productDetails before this product add, or specified a wrong productCode, so we had to make an ad hoc productDetails");


                    }

                    // The add case returns without recursing, since it does not pop the stack
                    // itself.
                    return;
                }

                case kOpProductDetails:

                    D.c("PREPREPARADE", 6, "make productDetails-like preparation");
                    // Details are blocked by three entries. When none of them is at position 1,
                    // the stack is ready and preparation ends.
                    if (!StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOAFJnd/SSFyED5/yREUCmiB+TEkMmv898K33IsWJfHgM=")
                            && !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOB4aqn+LtHGr6Vpj4RINZcDZ2OIOUvgAGqKsqMRXwGmi3vAcgL3spug==")
                            && !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBVWNAgKjSjSCrScOMTq5ug72aoohoOZM8=")) {

                        //there is no latest SelectionTitreRechargement to cause complications !
                        return;
                    }

                    D.c("PREPREPARADE", 6, "there is a latest SelectionTitreRechargement or Panier_Modifier bothering us, we have to step back");
                    // The blocking call is cancelled on the server using its stored encrypted form
                    // before being popped locally, which keeps the server and the local stack in
                    // step.
                    getServerHandler().cancelPreviousCall(StackOfSvdCalls.getStack().peekAtEncrypted(1));

                    // For two of the three blocking entries, the refresh flag is set so the next
                    // backProductDetails asks getDetailsOnAContract to refresh the fare offer
                    // first. For the third entry, the flag is left as it was.
                    if (!StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOB4aqn+LtHGr6Vpj4RINZcDZ2OIOUvgAGqKsqMRXwGmi3vAcgL3spug==")) {
                        D.c("FLAGGING", 6,
                                "set a flag to refresh FO before SelectionnerTitreRechargement");
                        mForceRefreshFareOfferBeforeContractSelection = true;
                    }

                    D.c("PREPREPARADE", 6, "now we unstack the SelectionTitreRechargement/panier_Modifier WS call");
                    // Popping changes which entry sits at position 1, so the recursion at the end
                    // re-tests the new top of the stack.
                    StackOfSvdCalls.getStack().unStack();
                    break;

                case kOpEditProductInCart:
                case kOpRemoveProductFromCart:
                    D.c("PREPREPARADE", 6, "make editProduct/removeProduct preparation");
                    // Edit and remove share one rule, with their own set of three blocking
                    // entries.
                    if (!StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOAFJnd/SSFyED5/yREUCmiB+TEkMmv898K33IsWJfHgM=")
                            && !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBVWNAgKjSjSCrScOMTq5ug72aoohoOZM8=")
                            && !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBdn2ZWcLaL7ZCExsMkngy+YmPUUweneDU=")) {

                        //there is no latest SelectionTitreRechargement to cause complications !
                        return;
                    }

                    D.c("PREPREPARADE", 6, "there is a SelectionTitreRechargement, Panier_Modifier or Panier_Ajouter bothering us, we have to step back");
                    getServerHandler().cancelPreviousCall(StackOfSvdCalls.getStack().peekAtEncrypted(1));

                    D.c("PREPREPARADE", 6, "now we unstack the SelectionTitreRechargement(resp...) WS call");
                    StackOfSvdCalls.getStack().unStack();
                    break;

                case kOpPay:

                    D.c("PREPREPARADE", 6, "make getPayment preparation");

                    // Payment is blocked by two entries, both of which are also among the entries
                    // that block edit and remove.
                    if (!StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBdn2ZWcLaL7ZCExsMkngy+YmPUUweneDU=")
                            && !StackOfSvdCalls.getStack().nthElementIsEqual(1, "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOAFJnd/SSFyED5/yREUCmiB+TEkMmv898K33IsWJfHgM=")) {

                        //there is no latest Panier_Modifier to cause complications !
                        return;
                    }

                    D.c("PREPREPARADE", 6, "there is a Panier_Valider Panier_AjouterProduit or Rechargement bothering us we have to step back");
                    getServerHandler().cancelPreviousCall(StackOfSvdCalls.getStack().peekAtEncrypted(1));

                    D.c("PREPREPARADE", 6, "now we unstack the Panier_ModifierProduit WS call");
                    StackOfSvdCalls.getStack().unStack();
                    break;
                default:

                    // Other transaction types need no preparation.
                    return;
            }

            //recursive call to checks if we are in a stack where we can go on
            D.c("PREPREPARADE", 6, "Recurse to check if we are in a good position to continue");
            // Recursion ends when a case returns. Each pass pops one entry, so the depth is
            // bounded by the stack size.
            backPrepareCall(when, transactionType);


        } catch (Exception e) {

            D.x("backPrepareCall", getClass(), e);
            // Logs and rethrows the same exception, leaving mBusy set.
            throw e;
        }

    }

    @Override
    public JSONObject backProductAdd(JSONObject inData) throws Exception {

        D.c("ADDTOCART", 6, "adding product to cart " + inData);
        // 1
        D.c("ADDTOCART", 6, "first we unbox the data from the JSON object in parameter");

        // Add flow: resolve the product's server Id from the shared fare offer, fill in a default
        // start date or quantity from the latest details, validate, and send the add. Then always
        // refresh the fare offer and clear the details before throwing any server error held from
        // the add.
        JSONObject vAnswer = new JSONObject();
        int vProdId = inData.optInt("productId", -1);
        int vSvdProdId = findIdOfProduct(vProdId, latestFareOffer);
        // here comes the data from host app
        String vDate = getStartDate(inData, mLatestDetails);
        Integer vQuantity = getQuantityId(inData, mLatestDetails);
        // The configuration type comes from the shared details, not from the host's input.
        String vTypeConf = getConfigurationType();

        // 2
        D.c("ADDTOCART", 6, "then we check coherence of these unboxed data:");
        checkAddProduct(vDate, vQuantity, vTypeConf, vSvdProdId);
        // 3
        D.c("ADDTOCART", 6, "then adding to cart proprement dit");

        SoapObject snAjoutFromage = getServerHandler().addProductToShop(vDate, vTypeConf, vQuantity, vSvdProdId);

        D.c("ADDTOCART", 6, "check if redirection is legit");
        String vProblem = null;
        try {
            // Warnings are accepted here. An error redirection, or a warning the server does not
            // let through, is held in vProblem rather than thrown, and continueAfterWarning is
            // sent so that the fare-offer update below can still run.
            String vAvertissement = analyseRedirection(snAjoutFromage, null, true);
            getCurrentTransaction().addWarning(vAvertissement);
        } catch (Exception e) {
            D.c("TGCM", 6,
                    "we cannot throw the error here, because not keeping on with FO updating leaves the SVD in a weird state.");
            D.x("backProductAdd", getClass(), e, " bad integrity. But we will throw later");
            vProblem = e.getMessage();
            getServerHandler().continueAfterWarning();
        }


        // The cart is replaced only when the add succeeded and returned Titres; otherwise the
        // previous cart goes back in the answer.
        if (vProblem == null && snAjoutFromage.hasProperty("Titres")) {
            JSONObject vAjoutFromage = soapToJSON(snAjoutFromage);

            mLatestCart = vAjoutFromage.getJSONArray("Titres");
        }

        vAnswer.put("contracts", mLatestCart);

        // 4
        D.c("ADDTOCART", 6, "update FO for possible ulterior add");

        // Runs even after a failed add. If this call throws, its exception takes the place of the
        // held add error.
        SoapObject vSOFareOffer = getServerHandler().updateFareOffer();
        {
            JSONObject vFareOffer = soapToJSON(vSOFareOffer);
            if (!isSameFareOffer(latestFareOffer, vFareOffer.getJSONArray("Titres"))) {
                latestFareOffer = vFareOffer.getJSONArray("Titres");
                D.c("ADDTOCART", 6, "adding updated FO to results: " + latestFareOffer);
                vAnswer.put("updatedFareOffer", latestFareOffer);
            }

            // Clearing the details forces a fresh productDetails, or the ad hoc one in
            // backPrepareCall, before the next add.
            mLatestDetails = null;// on reinitialise les details du dernier add
            mLatestProdIdInProductDetails = -1;

        }

        D.c("VENGEANCE_PLAT_FROID", 6, "now if addProductToShop failed earlier, we will punish it now.");
        // The held error is thrown last with code -99, after the answer was built, so the host
        // receives the exception instead of the cart.
        if (vProblem != null) {
            throw new ServerException(vProblem, -99);
        }

        D.c("ADDTOCART", 6, " returning info, mainly cart contents " + vAnswer + " ");
        return vAnswer;

    }

    @Override
    public JSONObject backProductDetails(JSONObject inData) throws Exception {

        // Looks up the product in the shared fare offer, records its server Id, asks the server
        // for its configuration, and stores the answer as the shared details that add and its
        // defaults depend on.
        JSONObject vAnswer = new JSONObject();
        D.c("PRODUCTDETAILS", 6, "check if asked product is among latest fare offer");

        JSONObject vProductChosen = findFareOfferProduct(inData.getInt("productId"), latestFareOffer);
        int vSvdProductId = vProductChosen.getInt("Id");
        boolean vSuperConfiguree = vProductChosen.getBoolean("Configurable");

        // This Id is what checkAddProduct compares against on the next add, and what
        // backPrepareCall compares to decide whether details must be fetched again.
        mLatestProdIdInProductDetails = vSvdProductId;

        D.c("PRODUCTDETAILS", 6, "trying to get details on " + vSvdProductId + " which is configurable "
                + vSuperConfiguree);

        D.c("PRODUCTDETAILS", 6, "call a SelectionTitreRechargement request and turn its soap response into JSON");

        // Passes the refresh flag set by backPrepareCall. The flag is cleared only for
        // configurable products; for others it stays set until a configurable product's details
        // are fetched or a card-adapted fare offer resets it.
        SoapObject snDetails = getServerHandler().getDetailsOnAContract(vSvdProductId, mForceRefreshFareOfferBeforeContractSelection, vSuperConfiguree, vProductChosen);
        {
            D.c("FLAGGING", 6, "if product is not configurable, only a fake request has been made in getDetailsOnAContract, and we should maintain our flag " + mForceRefreshFareOfferBeforeContractSelection);
            if (vSuperConfiguree) {
                D.c("FLAGGING", 6, "cancel flag since refresh has been made");
                mForceRefreshFareOfferBeforeContractSelection = false;

            }
        }

        JSONObject vD = soapToJSON(snDetails);

        mLatestDetails = vD;
        D.c("PRODUCTDETAILS", 6, "add and remove some fields to match the documentation");

        // vD and mLatestDetails are one object, so svdProductId is added and the two server
        // bookkeeping fields are removed in the shared details too.
        vD.put("svdProductId", vSvdProductId);
        vD.remove("IdTransaction");
        vD.remove("CodeErreur");
        vAnswer = vD;

        D.c("PRODUCTDETAILS", 7, "return details about the product " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backProductDropCart(JSONObject inData) throws Exception {

        D.c("DROPCART", 6, "cancelling cart");
        JSONObject vAnswer = new JSONObject();

        // Cancels the cart on the server, and the server's answer is not used. Then every cart
        // field is reset except the fare offer and the refresh flag, and null is returned to the
        // host.
        SoapPrimitive snAnnulationFromage = getServerHandler().dropCart();

        //flush variables
        D.c("DROPCART", 6, "reset transaction variables");
        latestAmount = 0;
        mLatestCart = null;
        mLatestDetails = null;
        mLatestProdIdInProductDetails = -1;
        mLatestLoadingSessionId = null;
        vAnswer = null;

        D.c("DROPCART", 7, "always return null");
        return vAnswer;
    }

    @Override
    public JSONObject backProductEdit(JSONObject inData) throws Exception {

        // Errors in the edit itself are held in apeShit and thrown only after the fare offer has
        // been refreshed, as backProductAdd does.
        Exception apeShit = null;

        // similaire a backproductDetails mais on ne change pas les parametres du SOAP
        D.c("EDITCART", 6, "editing product in cart " + inData);
        // 1
        D.c("EDITCART", 6, "first we unbox the data from the JSON object in parameter");
        JSONObject vAnswer = new JSONObject();
        int vProdId = inData.getInt("productId");
        try {

            // Both the configurable check and the Id lookup use the shared cart, so a cart must
            // exist from an earlier add, edit or remove.
            if (!isProductConfigurable(vProdId, mLatestCart)) {
                throw new Exception("You can't edit a non configurable product");
            }

            D.c("TAG", 6, "transform our codeProduit " + vProdId
                    + " into a cart contextual productId");
            int vSvdProdId = findIdOfProduct(vProdId, mLatestCart);
            // 2
            D.c("EDITCART",
                            6,
                            "make a panier_modifierproduit (startCartEdition) , which is very similar to productDetails' SelectionTitreRechargement");
            D.c("EDITCART",
                            6,
                            "It will start the modification process, and check the candidates values for edition (start date and quantity)");

            // startCartEdition returns the configuration of the item being edited. It is used in
            // place of mLatestDetails for the default values and the checks below.
            SoapObject snStartEdition = getServerHandler().startCartEdition(vSvdProdId);
            if (!snStartEdition.hasProperty("TypeConfiguration")) {
                throw new Exception(
                        "server answered to panierMofifier without a coonfiguration property");
            }

            D.c("EDITCART",
                            6,
                            "now unbox data from host app knowing product details (knowing product details is necessary in case we must replace data from host app with default values)");
            JSONObject vDetails = soapToJSON(snStartEdition);
            String vTypeConf = snStartEdition.getPrimitivePropertyAsString("TypeConfiguration");
            String vDate = getStartDate(inData, vDetails);
            Integer vQuantity = getQuantityId(inData, vDetails);

            // 3
            D.c("EDITCART",
                            6,
                            "checking if these unboxed data are coherent");
            // The same Id is passed as both product and details Id, so that comparison always
            // passes and only the date and quantity rules apply.
            checkAddProductAgainstDetails(vDate, vQuantity, vTypeConf, vSvdProdId, vDetails, vSvdProdId);

            // 4
            D.c("EDITCART", 6,
                    "confirm the edition");

            SoapObject snReponseEdition = getServerHandler().addProductToShop(vDate, vTypeConf, vQuantity, vSvdProdId);
            JSONObject vCart = soapToJSON(snReponseEdition);
            // On success the cart is replaced; on failure the previous cart is still returned in
            // the answer.
            mLatestCart = vCart.getJSONArray("Titres");
        } catch (Exception e) {
            D.x("backProductEdit", getClass(), e);
            apeShit = e;
        }

        vAnswer.put("contracts", mLatestCart);
        D.c("EDITCART", 6, "We have the CART " + vAnswer);

        // 5
        D.c("EDITCART", 6,
                "Now we want to get the updated FareOffer for possible ulterior add");
        // If this fare-offer update throws, its exception takes the place of the held edit error.
        SoapObject snFareOffer = getServerHandler().updateFareOffer();

        {
            // 6
            JSONObject vFareOffer = soapToJSON(snFareOffer);
            if (!isSameFareOffer(latestFareOffer, vFareOffer.getJSONArray("Titres"))) {
                latestFareOffer = vFareOffer.getJSONArray("Titres");
                vAnswer.put("updatedFareOffer", latestFareOffer);
            }

            mLatestDetails = null;// on reinitialise les details du dernier add
            mLatestProdIdInProductDetails = -1;

        }

        D.c("VENGEANCE_PLAT_FROID", 6, "now if addProductToShop failed earlier, we will punish it now.");
        if (apeShit != null) {
            throw apeShit;
        }

        D.c("EDITCART", 7, "return updated cart contents and updated fare offer " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backProductGetFareOffer_Adapted(JSONObject inData) throws Exception {
        D.c("BACKFO", 6, "get adapted fare offer");

        JSONObject vAnswer = new JSONObject();

        // Starts a new cart session. All cart state and the refresh flag are reset before any
        // server call, so even a failing call leaves no earlier cart behind.
        D.c("TAG", 6, "reset all transaction variables");
        D.c("FLAGGING", 6, "reset all flags");
        latestAmount = 0;
        mLatestCart = null;
        mLatestDetails = null;
        mLatestProdIdInProductDetails = -1;
        mLatestLoadingSessionId = null;
        mForceRefreshFareOfferBeforeContractSelection = false;

        if(!inData.has("idApplicatif")){
            throw new Exception("id Applicatif seems to be missing from parameters");
        }
        String vIdApplicatif = inData.getString("idApplicatif");

        D.c("GETADAPTEDFO", 6, "initialize SVD transaction");
        SoapObject snCommandesPourInitialiser = getServerHandler().getInitialisationAPDUS(vIdApplicatif);
        D.c("GETADAPTEDFO", 6, "process initialization");
        // Initialization with the host's application id must come before the card-adapted fare
        // offer request.
        processAPDUExchanges(snCommandesPourInitialiser, true, false);

        D.c("GETADAPTEDFO", 6, "OK. then try to obtain Fare OFFER");
        SoapObject snFareOffer = getServerHandler().getReferentialProductBySVD();
        vAnswer.put("inAdaptedToCard", true);
        {
            JSONObject vFareOffer = soapToJSON(snFareOffer);
            // Without Titres, the answer holds only inAdaptedToCard, and the earlier
            // latestFareOffer stays in place.
            if (vFareOffer.has("Titres")) {

                latestFareOffer = vFareOffer.getJSONArray("Titres");
                vAnswer.put("contracts", vFareOffer.getJSONArray("Titres"));
                // Refreshes instantiator data for every product, not a random subset.
                updateInstantiatorData(latestFareOffer, true);
            }
        }
        D.c("GETADAPTEDFO", 7, "return dare offer " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backProductGetFareOffer_General(JSONObject inData) throws Exception {

        D.c("BACKFO", 6, "get all infos (not adapted to card)");
        JSONObject vAnswer = new JSONObject();
        // General fare offer, without card initialization. It still replaces latestFareOffer, so
        // later adds resolve product codes against it, but the cart state is not reset here.
        SoapObject snFareOffer = getServerHandler().getReferentialProductByPIM();
        vAnswer.put("inAdaptedToCard", false);
        {
            JSONObject vFareOffer = soapToJSON(snFareOffer);

            if (vFareOffer.has("Titres")) {
                latestFareOffer = vFareOffer.getJSONArray("Titres");
                vAnswer.put("contracts", vFareOffer.getJSONArray("Titres"));

                updateInstantiatorData(latestFareOffer, true);
            }

        }

        D.c("BACKFO", 7, "return complete fare offer " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backProductGetPayInfos(JSONObject inData) throws Exception {

        D.c("BILLINGINFO", 6, "getting registered billing info is present");

        JSONObject vAnswer = new JSONObject();

        D.c("BILLINGINFO", 6, "requesting billing data");

        // Returns the server's billing answer as JSON, minus three bookkeeping fields.
        SoapObject snBillingINfo = getServerHandler().getBillingINfo();
        JSONObject vBillingInfo = soapToJSON(snBillingINfo);
        vBillingInfo.remove("CodeErreur");
        vBillingInfo.remove("IdTransaction");
        vBillingInfo.remove("ConserverDonnees");

        D.c("BILLINGINFO", 7, "returning session id and payment URL " + vBillingInfo + " ");

        return vBillingInfo;
    }

    @Override
    public JSONObject backProductLoad(JSONObject inData) throws Exception {
        D.c("LOADPROD", 6, "loading products in cart CCMLAST");
        D.c("LOADPROD", 6, "first we unbox the session from the JSON object in parameter");
        // Loads the paid cart onto the card. The session id must match the one stored by
        // backProductPurchase, ignoring case. The server then sends the reload APDUs, the card
        // runs them, the receipt is fetched, and the server transaction is closed.
        JSONObject vAnswer = new JSONObject();
        String vProvidedLoadId = inData.getString("sessionId");
        // 1
        D.c("LOADPROD",
                        6,
                        "checks whether the provided session id (" + vProvidedLoadId
                                + ") is the same as the latest issued by productPurchase ("
                                + mLatestLoadingSessionId + ")");

        // Null means no purchase has happened since the last reset by a card-adapted fare offer or
        // a cart drop.
        if (mLatestLoadingSessionId == null) {
            throw new RequestOrderException("Host app does not seem to have called a productPurchase before");
        }

        if (!mLatestLoadingSessionId.toUpperCase().equals(vProvidedLoadId.toUpperCase())) {
            throw new Exception("UNKOWN_LOAD_ID");
        }

        // 2
        D.c("LOADPROD", 6,
                "now we trigger the loading process");
        SoapObject snReload = null;
        try {
            snReload = getServerHandler().getReloadAPDUS(vProvidedLoadId);
        } catch (ServerException e2) {
            D.x("backProductLoad", getClass(), e2, "reload start failed with ServerException");
            D.c("LOADPROD", 6, "depending on the problem we might want to try again");

            // Code 911 triggers one retry after a 7-second sleep on the calling thread, and a
            // second failure propagates. Any other server error propagates at once.
            if (e2.mCode == 911) {
                // en cas de pb identifié par le serveur, on peut retenter le soap call
                D.c("LOADPROD",
                                6,
                                "we are dealing with a 911pb, ie paybox answer hasn't arrived yet to the server");
                D.c("LOADPROD", 6, "We will retry after a while");

                Thread.sleep(7000);
                snReload = getServerHandler().getReloadAPDUS(vProvidedLoadId);

            } else {
                throw e2;
            }
        }


        {
            D.c("LOADPROD", 6, "analyse vCommandISO to check whetehr we can go on with executing it");
            // Warnings are accepted here and attached to the transaction; an error redirection
            // throws before any APDU reaches the card.
            String vAvertissement = analyseRedirection(snReload, null, true);
            getCurrentTransaction().addWarning(vAvertissement);
            D.c("LOAD",
                            6,
                            "OK. Out of rechargement/getReloadAPDUS request, there is a commandISO (object containing apdu), we have to process it :");

            D.c("LOAD", 6,
                    "do the exchanges of apdu messages with the server, executing the card commands");

            // Unlike processAPDUExchanges, this forwards progress to the transaction as kOpLoad,
            // so the host can show load progress.
            String vRedirection = getServerHandler().processCommandISO(snReload,
                    new ServerHandlerSVDKeolis.OnlineOperationProgressListener() {

                        @Override
                        public void onProgress(double vDoubleIncrement, int vProgressPercentage) {
                            SynchronousTransactionProcessorKEOLIS.this.getCurrentTransaction().onProgress(Transaction.TransactionType.kOpLoad, vDoubleIncrement,
                                    vProgressPercentage);
                        }

                        @Override
                        public void onSecureSessionOpened(String SVDSessionId) {

                        }
                    });


            {

                D.c("LOAD", 6, "check if redirection is legit");
                vAvertissement = analyseRedirection(null, vRedirection, true);
                getCurrentTransaction().addWarning(vAvertissement);
            }
        }
        D.c("LOAD", 6, "Now if the reloading Process is successful, we are to make a ConsultationJustificatifRechargement Request. ");

        D.c("LOAD", 6, "This request prompts the server to save the card serial number in server database ");

        SoapObject snReponseConsultation = getServerHandler().obtenirJustificatifRechargement();
        {
            // Any Statut other than exactly succes fails with the server's message.
            String vStatut = snReponseConsultation.getPrimitivePropertyAsString("Statut");
            if (!vStatut.equals("succes")) {

                throw new Exception(snReponseConsultation.getPrimitivePropertyAsString("Message") + " ");
            }
        }

        D.c("LOAD", 6, "now we close the svd transaction for good measure, but failing is no big deal");
        // A failed close is logged and ignored, since the load and receipt have already succeeded.
        try {
            getServerHandler().closeSvdTransaction();
        } catch (Exception e) {
            D.x("backProductLoad", getClass(), e, "it's ok.");
        }

        vAnswer.put("success", true);
        // The receipt is the full consultation answer converted to JSON.
        vAnswer.put("receipt", soapToJSON(snReponseConsultation));

        D.c("LOAD", 7, "return result from loading " + vAnswer + " ");
        return vAnswer;
    }

    @Override
    public JSONObject backProductPurchase(JSONObject inData) throws Exception {

        D.c("PURCHASECART", 6, "purchasing the current cart");

        // email and 3DS are required keys and throw when missing; the remaining fields are
        // optional.
        String vEmail = inData.getString("email");
        boolean v3DS = inData.getBoolean("3DS");

        JSONObject vAnswer = new JSONObject();

        D.c("PURCHASECART", 6,
                "requesting server for payment URL");

        SoapObject vResponse;
        // With 3DS, the handler also gets keepData, civility (MADAME by default), last and first
        // names, and the address; otherwise it gets only the email.
        if (v3DS) {
            vResponse = getServerHandler().validateShop(vEmail, inData.optBoolean("keepData"),
                    inData.optString("civility", SpiCardManager.Civilite.MADAME.name()), inData.optString("lastName"), inData.optString("firstName"),
                    inData.optJSONObject("address"), v3DS);
        } else {
            vResponse = getServerHandler().validateShop(vEmail);
        }

        // The NumeroRechargement stored here is the session id that backProductLoad checks later.
        mLatestLoadingSessionId = vResponse.getPrimitivePropertyAsString("NumeroRechargement");

        vAnswer.put("loadingSessionId", vResponse.getPrimitivePropertyAsString("NumeroRechargement"))
                .put("paymentURL", vResponse.getPrimitivePropertyAsString("UrlPaiement"));

        D.c("PURCHASECART", 7, "returning session id and payment URL " + vAnswer + " ");
        return vAnswer;

    }

    @Override
    public JSONObject backProductRemove(JSONObject inData) throws Exception {

        D.c("REMOVEFROMCART", 6, "removing product from cart");
        // 1
        D.c("REMOVEFROMCART", 6, "first we unbox the product id from the JSON object in parameter");

        // Needs a cart from an earlier add, edit or remove to map the product code to its cart Id.
        JSONObject vAnswer = new JSONObject();
        int vProductId = inData.getInt("productId");
        D.c("REMOVEFROMCART", 6, "transform our codeProduit " + vProductId + " into a cart contextual productId");
        int vSvdProdId = findIdOfProduct(vProductId, mLatestCart);

        D.c("REMOVEFROMCART", 6,
                "the actual removal");

        SoapObject snRemoval = getServerHandler().removeProductFromCart(vSvdProdId + "");

        // The cart is replaced by the server's answer. A missing Titres throws here, after the
        // server has already removed the item.
        vAnswer.put("contracts", mLatestCart = soapToJSON(snRemoval).getJSONArray("Titres"));

        // update FO for possible ulterior add

        D.c("REMOVEFROMCART", 6, "updating fare offer for possible ulterior add");

        SoapObject snFareOffer = getServerHandler().updateFareOffer();
        {
            JSONObject vFareOffer = soapToJSON(snFareOffer);
            if (!isSameFareOffer(latestFareOffer, vFareOffer.getJSONArray("Titres"))) {

                vAnswer.put("updatedFareOffer", latestFareOffer = vFareOffer.getJSONArray("Titres"));
            }

        }

        // Details are cleared, as after add and edit, so the next add needs fresh details.
        mLatestDetails = null;// on reinitialise les details du dernier add
        mLatestProdIdInProductDetails = -1;

        D.c("REMOVEFROMCART", 7, "return cart contents and updated fare offer " + vAnswer + " ");
        return vAnswer;

    }

    @Override
    public JSONObject backProfileGet(JSONObject inData) throws Exception {
        return profileHandler.getProfile(inData);
    }

    @Override
    public JSONObject backSendDocuments(JSONObject inData) throws Exception {
        return profileHandler.sendDocuments(inData);
    }

    @Override
    public JSONObject backValidateCard(JSONObject inData) throws Exception {
        // Always throws; card validation is not offered by this processor.
        throw new Exception("KEOLIS does not support validation feature");
    }

    protected BasicCalypsoCard getCalypsoCard() {

        // Casts the base class's card, so the card in use must be a BasicCalypsoCard.
        return (BasicCalypsoCard) getCard();

    }

    @Override
    public ServerHandlerSVDKeolis getServerHandler() {
        // Created lazily and without synchronization. The handler receives this processor and its
        // context.
        if (serverHandler == null) {
            serverHandler = new ServerHandlerSVDKeolis(this, getContext());
        }
        return serverHandler;
    }

    @Override
    public boolean isBusy() {
        return mBusy;
    }

    protected String method(String stringA) {
        // Decrypts the given string with a fixed key through UrlsAndPasswordsUtil. It is used for
        // names compared against server answers.
        return UrlsAndPasswordsUtil.decrypt(stringA, "CCMSVDFI");
    }

    protected void processAPDUExchanges(SoapObject vCommandIsoObject, boolean waiting4ConfirmationForWarnings, boolean forOrderCheckingOnly) throws Exception {

        // Runs one APDU block from the server. The answer's redirection is checked first, the
        // APDUs in Commandes are relayed to the card by the server handler, and the resulting
        // redirection is checked again. forOrderCheckingOnly skips both checks.
        // waiting4ConfirmationForWarnings is passed as overlookWarnings, so true lets warnings
        // through when the server allows continuing.
        D.c("APDUBLOCK", 6, "analyse integrity of vResponse before going further processing Apdus from initialization");

        if (!forOrderCheckingOnly) {
            String vAvertissement = analyseRedirection(vCommandIsoObject, null,
                    waiting4ConfirmationForWarnings);
            getCurrentTransaction().addWarning(vAvertissement);//we always add warning to current transaction
        }

        D.c("APDUBLOCK", 6, "redirection is legit, we will process these APDUs");

        String vRedirection;
        if (vCommandIsoObject.hasProperty("Commandes")) {
            //one asynchronous server exchange.
            D.c("APDUBLOCK", 6, "server sent some apdus, we will process them");
            vRedirection = serverHandler.processCommandISO(vCommandIsoObject, createProgressListener());
        } else {
            // Without Commandes, noRedir matches neither special redirection, so the second check
            // passes with no warning.
            vRedirection = "noRedir";
        }

        D.c("APDUBLOCK", 6, "let us check " + vRedirection + " to see if we can go further");

        if (!forOrderCheckingOnly) {

            String vAvertissement = analyseRedirection(null, vRedirection, waiting4ConfirmationForWarnings);
            getCurrentTransaction().addWarning(vAvertissement);


        }


    }

    /**
     * this transforms a 2 dimension SOAP array into a JSON array,
     * <p>
     * it assumes that
     * <p>
     * (1) there are no external arrays (2) no external object vs primitive
     * heterogeneity
     */
    public JSONArray soapArrayToJSONArray(SoapObject sopo) {
        // Each child becomes one array element. Known array names recurse as arrays, primitives
        // become their text, and anything else becomes an object through soapToJSON. The child
        // property names are dropped.
        JSONArray vResultArray = new JSONArray();
        for (int i = 0; i < sopo.getPropertyCount(); i++) {

            if (isArrayProperty(sopo, i)) {
                vResultArray.put(soapArrayToJSONArray((SoapObject) sopo.getProperty(i)));
                continue;
            } else if (sopo.getProperty(i) instanceof SoapPrimitive) {

                vResultArray.put(((SoapPrimitive) sopo.getProperty(i)).toString());
            } else {

                vResultArray.put(soapToJSON((SoapObject) sopo.getProperty(i)));
            }

        }
        return vResultArray;

    }

    public JSONObject soapToJSON(SoapObject vSOA) {

        // Converts one SOAP object level by level. Every primitive becomes a string, so numbers
        // and booleans arrive as text and callers rely on the coercion in getInt and getBoolean.
        // Empty objects become empty strings. Each put is guarded, so one bad property is logged
        // and skipped instead of failing the whole conversion.
        JSONObject vAnswer = new JSONObject();
        for (int i = 0; i < (vSOA).getPropertyCount(); i++) {

            PropertyInfo vPI = new PropertyInfo();

            vSOA.getPropertyInfo(i, vPI);
            String vName = vPI.name;

            D.c("SOAPTOJSON", 16, "we are dealing with a field that should be named " + vName);
            // si la propriété est un Object SOAP => on convertit en JSON
            if (isArrayProperty(vSOA, i)) {

                D.c("SOAPTOJSON", 16, "there is an array there");
                try {
                    vAnswer.put(vName, soapArrayToJSONArray((SoapObject) ((vSOA).getProperty(i))));
                } catch (Exception e) {

                    D.x("soapToJSON", getClass(), e, "SOAPTOJSON array pb");

                }

            } else if (vSOA.getProperty(i) instanceof SoapPrimitive) {

                D.c("SOAPTOJSON", 16, "we are dealing with a primitive");

                try {
                    vAnswer.put(vName, ((vSOA).getProperty(i)).toString());
                } catch (Exception e) {
                    D.x("soapToJSON", getClass(), e, "SOAPTOJSON primitive pb");
                }

            } else if (vSOA.getProperty(i) instanceof SoapObject
                    && ((SoapObject) vSOA.getProperty(i)).getPropertyCount() != 0) {

                D.c("SOAPTOJSON",
                                16,
                                "we are dealing with a non-empty soapobject we will recurse");
                try {
                    vAnswer.put(vName, soapToJSON((SoapObject) vSOA.getProperty(i)));
                } catch (Exception e) {

                    D.x("soapToJSON", getClass(), e, "SOAPTOJSON soapobject pb");

                }

            } else {

                D.c("SOAPTOJSON", 16, "we are probably dealing with an empty soapobject");
                D.c("SOAPTOJSON", 16, "we will add a empty string");
                try {
                    vAnswer.put(vName, "");
                } catch (Exception e) {
                    D.x("soapToJSON", getClass(), e, "SOAPTOJSON empty soapobject pb");
                }

            }
        }
        return vAnswer;

    }

    @Override
    public void terminateCall() {
        // Closes the card communication first, so mBusy is cleared only if that close returns
        // normally.
        getCalypsoCard().closeCommunication();
        mBusy = false;
    }

}
