package ccm.gallavik.calypsocardmanager.front;

import android.app.Activity;
import android.content.Context;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

abstract public class SpiCardManager {
    protected static final int V = 2;

    /**
     * Lazily created singleton shared by all callers of getInstance.
     */
    private static SpiCardManager mCurrentInstance;


    /**
     * Not synchronized: two threads calling first at once may each create an instance, and only
     * the last assignment is kept.
     */
    static public SpiCardManager getInstance() {
        if (mCurrentInstance == null) {
            // Instance comes from whatever factory getFactory returns; later calls reuse it
            // without consulting the factory again.
            mCurrentInstance = SpiCardManagerFactory.getFactory().create();
        }
        return mCurrentInstance;
    }

    /**
     * Takes a Context, so it is expected to run before calls that need configuration.
     */
    public abstract void initialize(Context context);


    public abstract void getInformation(CardListener data);

    public abstract void contentsRead(boolean force, CardListener data);


    /**
     * Six overloads differ only in the optional trailing build String and JSONObject, or in a
     * second String replacing the names list.
     */
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType, String build, JSONObject additionalData) throws Exception;
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType) throws Exception;
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType, JSONObject additionalData) throws Exception;
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, List<String> aidNames, String serverType, String build) throws Exception;
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, String aidName, String serverType) throws Exception;
    public abstract void aidRegister(List<byte[]> aid, byte[] aidMask, byte[] matchingMode, String aidName, String serverType, String build) throws Exception;


    /**
     * Varargs, so it can be called with no target at all; the implementation decides what an empty
     * selection means.
     */
    public abstract void targetSelect(int... targets) throws Exception;


    public abstract int getCurrentTarget();


    /**
     * Binds an application
     *
     * @param act activity that is currently running
     * @param listener  The callback that will be called at the end of the bind or in the event of an error.
     */
    public abstract  void appBind(Activity act, CardListener listener);


    /**
     * Find if activity is bound
     *
     * @return true if the app is bound
     */
    public abstract boolean appIsBound();


    /**
     * Unbinds an application
     *
     * @param act activity that is currently running
     */
    public abstract void appUnbind(Activity act);


    // ==========================================================================================================================================
    /* Personalization */
    // ==========================================================================================================================================


    /**
     * @param lastName        Last name
     * @param firstName       First name
     * @param birthday        Date of Birth
     * @param address1        Address 1
     * @param address2        Address 2
     * @param listener        The callback that will be called for each step of the personalization.
     */
    public abstract void personalizeCard( String lastName, String firstName, Date birthday, String address1, String address2, CardListener listener);

    /**
     * targetNumber picks which target the profile is written to; progress and errors arrive
     * through cardListener.
     */
    public abstract void profileCreate(String idPerson
            , Civilite civility
            , String lastName
            , String firstName
            , Date birthday
            , String address
            , String address2
            , JSONObject cart
            , String phoneNumber1
            , String phoneNumber2
            , String email1
            , String email2
            , String duplicatePassword
            , String securityToken
            , int targetNumber
            , CardListener cardListener
    );


    /**
     * Results and failures are reported through cardListener, not a return value or exception.
     */
    public abstract void downloadRemoteProfile(
            String profileId
            , String sTokenId
            , String sPurchaseId
            , Date dateStart
            , String signatureToken
            , String duplicationPassword
            , CardListener cardListener
    );


    public abstract void profilePrepare(String envHolderId, CardListener data);

    public abstract void getListOfAvailableProfiles(String credentials, CardListener data);


    /**
     * Adds a product to the current cart.
     *
     * @param productId Id of the product
     * @param quantity  Quantity selected from the catalogue
     * @param data the callback that will be called when the product are added or in case of error
     */
    public abstract void productAdd(Integer productId, Integer quantity, Date dateUntil, CardListener data);

    /**
     * Same shape as productAdd, so an edit carries the full new quantity and end date.
     */
    public abstract void productEdit(Integer productId, Integer quantity, Date untilDate, CardListener data);


    /**
     * Removes a product from the current cart.
     *
     * @param productId Id of the product
     * @param data the callback that will be called when the product are removed or in case of error
     */
    public abstract void productRemove(Integer productId, CardListener data);


    /** Loads a predetermined product*/
    public  abstract void productLoad(String sLoadId, CardListener data, Object... params);


    /**
     * Remove all products from the cart.
     * @param data the callback that will be called after cart reset or in case of error
     */
    public abstract void productDropCart(CardListener data);


    /**
     * Purchases the current cart.
     *
     * @param data the callback that will be called when payment succeeds or in case of error
     */
    public void productPurchase(Civilite civilite, String firstName, String lastName, String em, JSONObject cart, boolean internetPayment, CardListener data, Object... params){
        // The public purchase always requests SEPA by passing true for bRequestSepa.
        productPurchase(civilite, firstName, lastName, em, cart, internetPayment, true, data, params);
    }

    /**
     * Protected so only subclasses and the wrappers above choose the SEPA flag.
     */
    protected abstract void productPurchase(Civilite civilite, String firstName, String lastName, String em, JSONObject cart, boolean internetPayment, boolean bRequestSepa, CardListener data, Object... params);

    public abstract void productGetFareOffer(String s, boolean withOffers, CardListener cardListener, Object... params);

    /**
     * Retrieves product details.
     *
     * @param productId id of the product
     * @param data the callback that will be called when the product details has been retrieved or in case of error
     */
    public abstract void productDetails(int productId, CardListener data, Object... params);


    /**
     * Reported under the PRODUCT_GETPAYINFOS event code.
     */
    public abstract void productGetPayInfos(CardListener data, Object... params);

    @Deprecated
    public abstract void controlCard(Integer idValidator, String option, String arg, String arg2, String cardNumber, CardListener listener, Object... params);
    @Deprecated
    public abstract void validateCard(Integer idValidator, String option, String arg, String arg2, String cardNumber, CardListener listener, Object... params);

    /**
     * Holds a document as string contents plus name, reference and type.
     */
    public interface Document{
        public String   getContents();
        public String   getName();
        public String   getReference();
        public DocumentType getType();
    }

    public enum DocumentType{
        ID
        , PROOF_OF_RESIDENCE
        , PROOF_OF_SOCIAL_SITUATION
        , PHOTO
    }

    /**
     * Deprecated along with sendDocuments and the Document-based profileCreate that consume its
     * result.
     */
    @Deprecated
    abstract public Document createDocument(String documentName, String documentContent, DocumentType documentType) throws Exception;

    public enum Civilite{
        MONSIEUR
        , MADAME
        , MADEMOISELLE
    }

    /**
     * Older signature, which puts firstName before lastName, unlike the current profileCreate.
     */
    @Deprecated
    abstract public void profileCreate(
            String userId
            , Civilite civilite
            , String firstName
            , String lastName
            , Date birthday
            , String address1
            , String address2
            , String gender
            , JSONObject userInfos
            , Document attestationDomicile
            , Document nationalIdDocument
            , Document socialSecurityDocument
            , boolean tarifReduitPremierAchat
            , int indexContratBillettique
            , CardListener dataListener
            , Object... params);

    /**
     * Maps channel into the em argument, fixes civility to MADAME, leaves names and cart null, and
     * turns off internet payment and SEPA.
     */
    @Deprecated
    public void productPurchase(String channel, CardListener listener, Object... params){
        productPurchase(Civilite.MADAME, null, null, channel, null, false, false, listener, params);
    }


    @Deprecated
    abstract public void sendDocuments(List<Document> documentList, CardListener listener);
}
