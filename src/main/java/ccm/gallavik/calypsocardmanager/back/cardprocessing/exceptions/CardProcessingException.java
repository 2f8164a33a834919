/*
 * Checked exception that carries extra outcome data back to the caller besides its message. It
 * holds a status code, a category from the nested enum, card details for a refused validation, and
 * flags with JSON payloads for three cases that need user input: an ambiguous validation, an
 * overwrite authorisation and a contract choice. Each setter-style method returns this, so calls
 * can be chained onto the constructor in a throw expression.
 * getListOfConcurrentContractsForValidation reshapes the contracts object stored by
 * moreThanOneContractToValidate into a list.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h1>XEP</h1>
 * Exception used to pass extra information back to the caller.
 * When throwing this exception, following properties can be used to inform the caller
 */
public class CardProcessingException extends Exception {
    private String serialNumber;
    private String cardType;

    /**
     * Only moreThanOneContractToValidate sets this flag, and askUserAuthorisationToOverwrite
     * clears it.
     */
    public boolean mMoreThanOneContractToValidate = false;


    public boolean mOverwrite = false;
    public JSONObject mContracts;
    public boolean mChoosingContract = false;
    public int mStatus = 0;
    public JSONObject mWhereAndHow = null;

    public JSONArray mAvailableContracts = null;

    /**
     * Stays OTHER unless setExceptionType is chained on.
     */
    private ExceptionType exceptionType = ExceptionType.OTHER;

    public CardProcessingException(String msg) {
        super(msg);
        mMoreThanOneContractToValidate = false;
        mOverwrite = false;
        mAvailableContracts = null;
    }

    public CardProcessingException(String msg, int status) {
        super(msg);
        mStatus = status;
        mMoreThanOneContractToValidate = false;
        mOverwrite = false;
        mAvailableContracts = null;
    }

    /**
     * Stores the ambiguity flag and the contracts keyed by position, and clears the overwrite
     * flag. Whichever of this and askUserAuthorisationToOverwrite runs last decides which of the
     * two flags stays set.
     */
    public CardProcessingException moreThanOneContractToValidate(boolean mMoreThanOneContractToValidate,
                                                                 JSONObject contracts){
        D.c("AMBIGUITY",10,"ambiguity "+contracts+" ");
        this.mMoreThanOneContractToValidate = mMoreThanOneContractToValidate;
        mOverwrite = false;
        mContracts = contracts;
        return this;
    }

    /**
     * Clears the ambiguity flag and the stored contracts. A later ambiguity call clears mOverwrite
     * but leaves mWhereAndHow set.
     */
    public CardProcessingException askUserAuthorisationToOverwrite(boolean mOverwrite, JSONObject whereAndHow) {
        this.mMoreThanOneContractToValidate = false;
        this.mOverwrite = mOverwrite;
        this.mContracts = null;
        this.mWhereAndHow = whereAndHow;
        return this;
    }

    /**
     * Leaves the other flags untouched, so it can be combined with either call above.
     */
    public CardProcessingException askToChooseAContract(JSONArray availableContracts){
        mAvailableContracts = availableContracts;
        mChoosingContract = true;
        return this;
    }

    /**
     * Turns each key of mContracts into an entry {position: key parsed as int, contract: its
     * object}, in the key order of the JSONObject. For example, {"2": {...}} gives
     * [{"position":2,"contract":{...}}]. If mContracts is null, a key is not an integer or a value
     * is not an object, the exception goes to D.x and the entries built so far are returned,
     * possibly none.
     */
    public JSONArray getListOfConcurrentContractsForValidation() {

        JSONArray listOfConcurrentContracts = new JSONArray();
        try {
            if (this.mContracts == null) throw new Exception("null contracts");
            Iterator<String> it = this.mContracts.keys();
            String val;
            JSONObject aContract;
            while (it.hasNext()) {
                val = it.next();
                aContract = this.mContracts.getJSONObject(val);
                JSONObject tCon = new JSONObject();
                tCon.put("position", Integer.parseInt(val));
                tCon.put("contract", aContract);
                listOfConcurrentContracts.put(tCon);
            }

        } catch (Exception exc) {
            D.x("listOfConcurrentContracts",getClass(),exc);
        }
        return listOfConcurrentContracts;
    }

    public CardProcessingException setExceptionType(ExceptionType exceptionType){
        this.exceptionType = exceptionType;
        return this;
    }

    public CardProcessingException setValidationRefusalAdditionalInfo(String serialNumber,String cardType){

        this.serialNumber = serialNumber;
        this.cardType = cardType;

        return this;
    }

    public String getCardType() {
        return cardType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }

    public enum ExceptionType{
        VALIDATION_AMBIGUITY,
        VALIDATION_REFUSAL,
        CONTROL_REFUSAL,
        SALE_REFUSAL,
        OTHER;
    }

}
