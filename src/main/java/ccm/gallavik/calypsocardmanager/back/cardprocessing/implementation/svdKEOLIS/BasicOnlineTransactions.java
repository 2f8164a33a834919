package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.ServerException;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;
import com.gallavik.toolbox.spirtechmodule.utils.sDateTools;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class BasicOnlineTransactions  {

    private static final int LOG_LEVEL = 8;
    public static final long kTimeoutDelay = 50000;

    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss.SSS");

    private String serverUrl;
    private String alternateServerUrl;
    private boolean timingEnabled = true;
    public String mLastMethodCalled = "";

    private int requestCount;
    private Long requestsDuration;
    private Long startTime;

    private String logs = "";

    public String fTransactionId;

    public Context mCtx;

    public BasicOnlineTransactions(Context pContext, String url, String spip_url) {
        serverUrl = url;
        alternateServerUrl = spip_url;
        logs = "";
        requestCount = 0;
        requestsDuration = 0L;
        startTime = System.currentTimeMillis();
        mCtx = pContext;
    }

    /**
     * Decrypt SoapAction key
     */
    private String decryptSoapAction (String soapAction)
    {
        return UrlsAndPasswordsUtil.decrypt ( soapAction, "CCMSVDAC");
    }

    /**
     * A valid CA certificate must be present in the assets.
     * Generate a Trust manager to allow SSL secured communication
     * @return SSL socket factory, or null on failure
     */
    private SSLSocketFactory createSslSocketFactory(Context context) {

        SSLSocketFactory sslSocketFactory = null;
        try
        {
            D.c("CERTFO", LOG_LEVEL, "starting certif stuffies");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getAssets().open("Transpole_CA.cert.pem");
            D.c("CERTFO", LOG_LEVEL, "asset opened");

            String keokoy="";
            Certificate ca;
            try
            {
                ca = cf.generateCertificate(caInput);
                keokoy = ca.getPublicKey().toString();
                D.c("CERTFO", LOG_LEVEL, "kekey "+keokoy);
            } finally {
                caInput.close();
            }
            D.c("CERTFO", LOG_LEVEL, "keystores "+keokoy);

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);


            // Create an SSLContext that uses our TrustManager
            D.c("CERTFO", LOG_LEVEL, "context...");
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            // Get a SocketFactory from our SSLContext
            sslSocketFactory= sslContext.getSocketFactory();
            D.c("CERTFO", LOG_LEVEL, "done");
        }
        catch (Exception lExc)
        {
            D.x ( "getSocketFactory", getClass(), lExc);
        }

        return sslSocketFactory;

    }



    /**
     * All calls to SVD are through this single method. It will however do several other things such as logging the requests.
     * (To help debug, for instance, we will put a timestamp into each request.) The method contains (some) exception handling.
     * @param function The SVD function that we wish to call
     * @param input The constructed SoapObject that we wish to pass to the SVD function
     * @param optionalSvdRoot to force the root url if an alternate server is needed
     * @param errorsToAcceptAsResult error codes that are not turned into an exception, may be null
     * @return The output SoapObject, or the SoapPrimitive if the answer is plain
     */
    private AttributeContainer exchangeSoapRequest (String function, SoapObject input, String optionalSvdRoot, int[] errorsToAcceptAsResult) throws Exception {

        D.c("EXCHANGESOAP", LOG_LEVEL, "check if internet is available before making any call");
        if (! isNetworkAvailable(mCtx)){
            D.c("EXCHANGESOAP", LOG_LEVEL, "network is not available, we throw an exception");
            throw new ServerException("network is not available according to android",-100);
        }


        D.c("EXCHANGESOAP", LOG_LEVEL, "To server : "+optionalSvdRoot+" action |"+function+"|");

        // set Serialization Envelope properties
        D.c("EXCHANGESOAP", LOG_LEVEL, "Set Serialization Envelope properties");
        SoapSerializationEnvelope envel = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envel.implicitTypes=true;
        envel.dotNet=true;
        envel.setOutputSoapObject(input);

        //build and set auth header
        envel.headerOut = new Element[1];
        envel.headerOut[0] = buildAuthHeader();

        // Exchange the request with the server
        D.c("EXCHANGESOAP", LOG_LEVEL, "Log the request  --  Exchange the request with the server");

        D.c("NETWORKLOG", 18, "the request is: "+input);

        // We check the clock, this request is made at this timestamp
        D.c("EXCHANGESOAP", LOG_LEVEL, "We check the clock, this request is made at timestamp: ");

        requestCount++;
        Long aCurrentTime = System.currentTimeMillis();
        logs += String.format("%04d", aCurrentTime - startTime) + "ms" + "\t" + envel.bodyOut.toString() + "\n" + "\n";


        HttpTransportSE aHttpTransport = new HttpTransportSE(optionalSvdRoot, (int) kTimeoutDelay);
        // Permet de tracer les communications


        aHttpTransport.debug=true;
        // Now we can make the actual call, however there is a possibility that we get an IO exception (connection reset, typically after a while...)
        String aErrorMessage="";
        List<HeaderProperty> aHttpHeaders = new ArrayList<HeaderProperty>();
        aHttpHeaders.add( new HeaderProperty("Connection", "close") );

        try
        {
            D.c("EXCHANGESOAP", LOG_LEVEL, "make the real call");
            if (timingEnabled)
                TimeMonitor.getInstance().start("network");
            aHttpTransport.call(function, envel, aHttpHeaders);
            if (timingEnabled)
                TimeMonitor.getInstance().end("network");
        }
        catch (Exception lExc)
        {
            if (timingEnabled)
                TimeMonitor.getInstance().end("network");
            aErrorMessage=lExc.getMessage() != null ? lExc.getMessage() : "";
            D.x( "exchangeSoap", getClass(), lExc,"network call");
        }

        // Update the time-outing related fields
        callCounter ++;
        Long newTime = System.currentTimeMillis();
        requestsDuration += (newTime - aCurrentTime);

        D.c("EXCHANGESOAP", LOG_LEVEL, "call was made and lasted " + requestsDuration+"envel ");

        Object lResponse = envel.getResponse();

        D.c("EXCHANGESOAP", LOG_LEVEL, "will throw exception if no response");

        if(lResponse == null) {
            D.c("EXCHANGESOAP", LOG_LEVEL, "Indeed, no response.");
            throw new ServerException("No answer to  " + function + ". " + aErrorMessage, aErrorMessage.toLowerCase().contains ( "timeout")?-101:-104);
        }

        // Log the response
        D.c("EXCHANGESOAP", LOG_LEVEL, "Log the response.");
        logs += (String.format("%04d", System.currentTimeMillis() - startTime) + "ms" + "\t" + envel.bodyIn.toString() + "\n" + "\n");



        // We determine the type of the exchange (SOAPPRIMITIVE or...)
        D.c("EXCHANGESOAP", LOG_LEVEL, "process the response depending on its type (SOAPOBJECT or SOAPPRIMITIVE)");
        D.c("NETWORKLOG", 18,"answer: "+lResponse+" ");

        SoapObject lResponseObject;
        try
        {
            lResponseObject = (SoapObject) lResponse;
        }
        catch(Exception e) //if the object is not a SOAPOBJECT and is a SOAPPRIMITIVE, we return the SOAPPRIMITIVE directly
        {
            SoapPrimitive lSoapPrimitive = (SoapPrimitive) lResponse;

            D.c("NETWORKLOG", 18,"response is SOAPPRIMITIVE BTW "+lSoapPrimitive);

            return lSoapPrimitive;
        }

        // We check for errors during the call, through the CodeErreur field, if any, except for accepted error codes

        D.c("EXCHANGESOAP", LOG_LEVEL, "response is SOAPOBJECT. We will try to extract CodeErreur from it.");
        if(lResponseObject.hasProperty("CodeErreur"))
        {
            String lCodeErreur = lResponseObject.getPropertyAsString("CodeErreur");
            D.c("EXCHANGESOAP", LOG_LEVEL, "CodeErreur extracted. We will throw exception if a CodeErreur is not 0. BTW CodeErreur is "+lCodeErreur+" ");

            if (lCodeErreur.equals("112"))
            {
                throw new ServerException("tokenExpirationException", Integer.parseInt("112"));
            }
            else if(!(lCodeErreur.equals("Aucune") || lCodeErreur.equals("0")))
            {
                // There was an error, so we throw an exception. First, we try to see if it is an acceptable error
                int lErrorId = Integer.parseInt(lCodeErreur);
                boolean lAccepted = isAcceptedErrorCode(lErrorId, errorsToAcceptAsResult);

                if(lResponseObject.hasProperty("Message") && !lAccepted)
                {
                    D.c("EXCHANGESOAP", LOG_LEVEL, "we have an error with a message");
                    throw new ServerException(lResponseObject.getPropertyAsString("Message"),lErrorId);
                }
                else if (!lAccepted)
                {
                    D.c("EXCHANGESOAP", LOG_LEVEL, "We have an error with no message");
                    throw new ServerException("SVD error ("+lErrorId+") answering to "+function+" ", lErrorId);
                }
            }
        }
        StackOfSvdCalls.getStack().add(function);
        // We return the output object
        return lResponseObject;
    }

    /**
     * All calls to SVD are made by the exchangeSoapRequest method. It will however do several other things such as logging the requests.
     * (To help debug, for instance, we will put a timestamp into each request.)
     *
     * @param function
     *          The SVD function that we wish to call
     * @param input
     *          The constructed SoapObject that we wish to pass to the SVD function
     * @return The output SoapObject
     */
    private SoapObject sendSoapRequest(String function, SoapObject input)throws Exception
    {
        return (SoapObject) exchangeSoapRequest(function, input, serverUrl, null);
    }

    private SoapObject sendSoapRequestAcceptingErrors(String function, SoapObject input, int[] errorsToAcceptAsResult) throws Exception{
        return (SoapObject) exchangeSoapRequest(function, input, serverUrl, errorsToAcceptAsResult);
    }


    /*
     * Returns AuthHeader
     */

    private Element buildAuthHeader(){
        Element lAuth_headerEl = new Element().createElement("http://ticketing.example/","AuthHeader");
        Element lLoginEl = new Element().createElement("http://ticketing.example/", "Login");
        Element lPasswordEl = new Element().createElement("http://ticketing.example/", "Password");
        lLoginEl.addChild(Node.TEXT, UrlsAndPasswordsUtil.getAuth());
        lPasswordEl.addChild(Node.TEXT, UrlsAndPasswordsUtil.getPassword());
        lAuth_headerEl.addChild(Node.ELEMENT, lPasswordEl);
        lAuth_headerEl.addChild(Node.ELEMENT, lLoginEl);


        return lAuth_headerEl;
    }


    /*
     * Used to autorize some calls
     */
    private boolean isAcceptedErrorCode ( int errorCode, int[] list ){
        if (list==null) return false;
        for (int error : list)
        {
            if(error == errorCode)
                return true;
        }
        return false;
    }

    /**
     * Decrypt Operation name
     */
    private String decryptOperationName (String operationName){
        return UrlsAndPasswordsUtil.decrypt( operationName, "CCMSVDFI");
    }

    /**
     * Used like sendSOAPRequest when the SOAP response is "plain" (eg: String, boolean). Same features.
     */
    private SoapPrimitive sendSoapPrimitiveRequest(String pFunction, SoapObject pInput) throws Exception{
        return (SoapPrimitive) exchangeSoapRequest ( pFunction, pInput, serverUrl, null );
    }

    private static int callCounter = 0;
    private static String latestCallId = "";


    private boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo aInfo;

        if (connectivityManager != null) {
            // Test of internet access
            if (((aInfo = connectivityManager.getActiveNetworkInfo()) != null)
                    && aInfo.isConnected())
                return true;
            else
                return false;
        } else
            return false;
    }

    private void setLatestCallId(String callId) {
        latestCallId = callId;
    }


    public SoapObject ValidationConfigurationProfil(String dateFinValiditeSupport, SoapObject pSoapProfile) throws Exception {
        return   ValidationConfigurationProfil2(dateFinValiditeSupport, pSoapProfile);
    }



    /**
     * Sends back the configuration of the given profile for validation,
     * with the end date of validity of the support.
     */
    public SoapObject ValidationConfigurationProfil2(String dateFinValiditeSupport, SoapObject pSoapProfile)
            throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "SELECTIONPROFIL " + "________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        // Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite
        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        SoapObject lSoapConfiguration = new SoapObject("http://ticketing.example/", "Configuration");

        lSoapConfiguration.addProperty("IdTransaction", fTransactionId);
        lSoapConfiguration.addProperty("CodeErreur", 0);
        lSoapConfiguration.addProperty("TypeConfiguration",pSoapProfile.getPropertyAsString("TypeConfiguration"));

        SoapObject lJustificatifsRequis = new SoapObject("http://ticketing.example/", "JustificatifsRequis");

        SoapObject lRequiredList = (SoapObject) pSoapProfile.getProperty("JustificatifsRequis");
        for (int i = 0; i < lRequiredList.getPropertyCount(); i++) {
            lJustificatifsRequis.addProperty("eTypePiece", lRequiredList.getProperty(i));
        }

        SoapObject lJustificatifs = new SoapObject("http://ticketing.example/",  "JustificatifsFournis" );
        SoapObject lProvidedList = (SoapObject) pSoapProfile.getProperty("JustificatifsFournis");
        for (int i = 0; i < lProvidedList.getPropertyCount(); i++) {
            lJustificatifs.addProperty("string", lProvidedList.getProperty(i));
        }

        lSoapConfiguration.addProperty("JustificatifsRequis", lJustificatifsRequis);
        lSoapConfiguration.addProperty("JustificatifsFournis", lJustificatifs);
        lSoapConfiguration.addProperty("Libelle", pSoapProfile.getPropertyAsString("Libelle"));
        lSoapConfiguration.addProperty("Description", pSoapProfile.getPropertyAsString("Description"));

        SoapObject lFonctions = new SoapObject("http://ticketing.example/", "Fonctions");
        SoapObject lFunctionList = (SoapObject) pSoapProfile.getProperty("Fonctions");
        for (int i = 0; i < lFunctionList.getPropertyCount(); i++) {
            lFonctions.addProperty("string", lFunctionList.getProperty(i));
        }
        lSoapConfiguration.addProperty("Fonctions", lFonctions);
        lRequest.addSoapObject(lSoapConfiguration);
        lRequest.addProperty("DateFinValiditeSupport",dateFinValiditeSupport);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");

        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Asks the server for the error message of the transaction
     */
    public SoapObject afficherMessageErreur() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "AFFICHER MESSAGE ERREUR" + " TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request - Set the IdTransaction ");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the mressage with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the mressage with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Asks the server for the information message of the transaction
     */
    public SoapObject afficherMessageInformation() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "AFFICHER MESSAGE INFO" + " TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request - Set the IdTransaction ");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the mressage with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the mressage with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Cancels the current action
     */
    public SoapPrimitive annulerAction () throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "ANNULER ACTION" + " ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set in that request IdTransaction and id of profile we want to transfert");

        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapPrimitiveRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Associate client
     *
     */
    public SoapPrimitive associerClient(String nom, String prenom, String
            dateNaissance, String idApp, String email, String
                                                NumeroSerieCarte) throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "ASSOCIER CLIENT" + " TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("Nom", nom);
        lRequest.addProperty("Prenom", prenom);
        lRequest.addProperty("DateNaissance", dateNaissance);
        lRequest.addProperty("Email", email);
        lRequest.addProperty("IdApplicatif", idApp);
        lRequest.addProperty("NumeroSerieCarte", NumeroSerieCarte);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");

        return sendSoapPrimitiveRequest(decryptSoapAction( ""),
                lRequest);
    }

    /**
     * Cancel Shop
     */
    public SoapPrimitive cancelShop () throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "CANCEL SHOP" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Cancel shop");
        // Build the request and set the Idtransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapPrimitive lResponse = sendSoapPrimitiveRequest(decryptSoapAction( ""), lRequest);

        return lResponse;
    }

    /**
     * Creation de compte billeteque transaction NARVAL
     */
    public SoapPrimitive creerCompteBilletique(String nom, String prenom,
                                               String pCivilite, Date dateNaissance, String email,
                                               String phone, JSONObject pAddress, String[] pJustificatifs
    ) throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "CREER COMPTE BILLETIQUE" + " TRANSACTION NARVAL ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", "CompteBillettique");
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("Nom", nom);
        lRequest.addProperty("Prenom", prenom);
        lRequest.addProperty("Email", email);
        lRequest.addProperty("DateNaissance", sDateTools.dateToString (dateNaissance,"dd/MM/yyy") );
        lRequest.addProperty("NumeroTelephone", phone);
        lRequest.addProperty("NumeroVoie", pAddress.optString("NumeroVoie",""));
        lRequest.addProperty("BisTer", pAddress.optString("BisTer","Aucun"));
        lRequest.addProperty("TypeVoie", pAddress.optString("TypeVoie",""));
        lRequest.addProperty("NomVoie", pAddress.optString("NomVoie"));
        lRequest.addProperty("ComplementAdresse", pAddress.optString("ComplementAdresse",""));
        lRequest.addProperty("CodePostal", pAddress.optString("CodePostal",""));
        lRequest.addProperty("Ville", pAddress.optString("Ville",""));
        lRequest.addProperty("JustificatifIdentite", pJustificatifs[0]);
        lRequest.addProperty("JustificatifDomicile", pJustificatifs[1]);
        if (pCivilite.equals(SpiCardManager.Civilite.MADAME.name())) {
            lRequest.addProperty("Civilite", "Madame");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MONSIEUR.name())) {
            lRequest.addProperty("Civilite", "Monsieur");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MADEMOISELLE.name())) {
            lRequest.addProperty("Civilite", "Mademoiselle");
        }

        SoapObject lRequest2 = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest2.addSoapObject(lRequest);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", 18, "Exchange the message with the server and return the response |"+ decryptSoapAction( "")+"|"+decryptOperationName( "")+"|");

        return sendSoapPrimitiveRequest(decryptSoapAction( ""), lRequest2);
    }


    /**
     * Asks the server for the list of profiles that can be attributed
     */
    public SoapObject demanderAttributionProfil() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "DEMANDER ATTRIBUTION PROFIL (GET LIST OF PROFILE" + " TRANSACTION) ________________  ");

        // Build request, set IdTransaction in it
        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set IdTransaction in it");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Exchange commands and answer with the contactless card
     */
    public SoapObject echangeApdu (SoapObject pSoapListOfApdu)throws Exception
    {
        D.c("ECHANGEAPDU", LOG_LEVEL,"echangeAPDU");
        D.c("ECHANGEAPDU", LOG_LEVEL,"Create a Commandes SoapObject which will contain the list of APDU"+
                "  Add all APDU passed as parameter inside Commandes list of APDU");

        new SoapObject("http://ticketing.example/", "Commandes");

        // Create a CommandeIsoRequete SoapObject and set its attributes
        D.c("ECHANGEAPDU", LOG_LEVEL,"Create a CommandeIsoRequete SoapObject and set its attributes");
        SoapObject lCommandeIsoRequee = new SoapObject("http://ticketing.example/", "CommandeIsoRequete");

        lCommandeIsoRequee.addProperty("IdTransaction", fTransactionId);
        lCommandeIsoRequee.addProperty("CodeErreur", 0);
        lCommandeIsoRequee.addProperty("FinCommande", false);
        lCommandeIsoRequee.addProperty("Redirection", "Aucune");
        lCommandeIsoRequee.addSoapObject (pSoapListOfApdu);
        D.c("ECHANGEAPDU", LOG_LEVEL,"Build the request - Set the IdTransaction, CodeErreur, FinCommande, Redirection-  Set the apdus");

        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addSoapObject (lCommandeIsoRequee);
        // Exchange the message with the server and return the response
        D.c("ECHANGEAPDU", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /*
     * envoyer fichier b64
     */
    public SoapObject  envoyerFichierB64(String filename, String b64file, String filetyp) throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "ENVOYER FICHIER BASE " + " ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));

        lRequest.addProperty("IdTransaction", fTransactionId);

        if (filetyp.equals(SpiCardManager.DocumentType.ID.name())) {
            lRequest.addProperty("TypePiece", "JustificatifIdentite");
        } else if (filetyp.equals(SpiCardManager.DocumentType.PROOF_OF_RESIDENCE.name())) {
            lRequest.addProperty("TypePiece", "JustificatifDomicile");
        } else if (filetyp.equals(SpiCardManager.DocumentType.PHOTO.name())) {
            lRequest.addProperty("TypePiece", "Photo");
        }else if (filetyp.equals(SpiCardManager.DocumentType.PROOF_OF_SOCIAL_SITUATION.name())) {
            lRequest.addProperty("TypePiece", "AttestationCaf");
        }

        lRequest.addProperty("NomFichier", filename);
        lRequest.addProperty("Fichier", b64file);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");

        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }
    /**
     * Asks whether the client is already registered in SVD or not
     */
    public SoapObject estClient() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "EST CLIENT" + " TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        return sendSoapRequest(decryptSoapAction(""),
                lRequest);
    }

    /**
     * Fakes a "SelectionTitreRechargement" call: no call is made to SVD.
     * - we build a soap object that matches what the server should have
     * answered, using the options passed
     * - we push the call on the stack of SVD calls, but we don't really make the request
     */
    public SoapObject fakeSelectionTitreRechargement (int pTitreSid, JSONObject pOptions)throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "FAKE SELECTION TITRE RECHARGEMENT" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"build the fake answer:");
        SoapObject lFakeSoapAnswer = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lFakeSoapAnswer.addProperty("IdTransaction","fakeTrans");
        lFakeSoapAnswer.addProperty("CodeErreur", new SoapPrimitive("http://ticketing.example/", "CodeErreur", "0"));
        lFakeSoapAnswer.addProperty("CodeProduit", new SoapPrimitive("http://ticketing.example/", "CodeProduit", pOptions.optString("CodeProduit", "0")));
        lFakeSoapAnswer.addProperty("Montant", new SoapPrimitive("http://ticketing.example/", "Montant", Math.round(pOptions.optDouble("Montant",0)*100)+""));//the price is stored internally in cents...
        lFakeSoapAnswer.addProperty("MontantTVA", new SoapPrimitive("http://ticketing.example/", "MontantTVA", Math.round(pOptions.optDouble("MontantTVA",0)*100)+""));
        lFakeSoapAnswer.addProperty("Description", new SoapPrimitive("http://ticketing.example/", "Description", pOptions.optString("Description","")));
        lFakeSoapAnswer.addProperty("TypeConfiguration", new SoapPrimitive("http://ticketing.example/", "TypeConfiguration", "Aucune"));
        lFakeSoapAnswer.addProperty("Devise", new SoapPrimitive("http://ticketing.example/", "Devise", "\u20ac"));
        SoapObject lConfigurationQuantites = new SoapObject();
        lConfigurationQuantites.addProperty("QuantiteParDefaut",new SoapObject());
        lConfigurationQuantites.addProperty("PrixParDefaut",new SoapPrimitive("http://ticketing.example/", "PrixParDefaut", pOptions.optString("Montant","0")));
        lConfigurationQuantites.addProperty("ListeQuantite",new SoapObject());
        lFakeSoapAnswer.addProperty("ConfigurationQuantites",lConfigurationQuantites);
        SoapObject lConfigurationDates = new SoapObject();
        lConfigurationDates.addProperty("DateDebutValiditeParDefaut",new SoapObject());
        lConfigurationDates.addProperty("DateDebutValiditeMax",new SoapObject());
        lConfigurationDates.addProperty("DateDebutValiditeMin",new SoapObject());
        lConfigurationDates.addProperty("DateDebutValiditeErreur",new SoapObject());
        lFakeSoapAnswer.addProperty("ConfigurationDates", lConfigurationDates);

        StackOfSvdCalls.getStack().add("http://ticketing.example/"+"FakeSelectionTitreRechargement");

        D.c("NETWORKLOG", 8, "so we made a fake sending of fake request SelectionTitreRechargement, and fakingly receiving a fake answer "+lFakeSoapAnswer);

        return lFakeSoapAnswer;
    }


    /**
     * Ends the transaction
     */
    public SoapPrimitive finTransaction() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "FIN TRANSACTION" + " ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set in that request IdTransaction and id of profile we want to transfert");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapPrimitiveRequest (decryptSoapAction( ""), lRequest);
    }


    public String getLatestCallId() {
        return latestCallId;
    }

    public String getLogs() {
        return logs;
    }

    /**
     * get Referential Product BY PIM
     */
    public SoapObject getReferentialProductByPIM() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "GET REFERENTIAL PRODUCT BY PIM" + " TRANSACTION ________________  ");

        // build the request return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Referential product by PIM");
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);

        return lResponse;
    }

    public Long getRequestsDuration() {
        return requestsDuration;
    }

    public int getRequestsNumber() {
        return requestCount;
    }

    public String getfTransactionId() {
        return fTransactionId;
    }

    /**
     * Initialisation with an url in order to change the svd server url
     *
     * @param pSvdServer
     *          url of the SVD server
     * @param pIdApp
     *          application id sent to the server
     */
    public SoapObject initialisation(String pSvdServer, String pIdApp) throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "INITIALISATION" + " TRANSACTION2 ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"starting initialisation with idApp="+pIdApp+" ");

        // initialisation
        localInitialization(pSvdServer);

        StackOfSvdCalls.getStack().reset();

        String lOperationName = decryptOperationName( "");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request " +"http://ticketing.example/"+ " " + lOperationName);
        SoapObject lRequest = new SoapObject("http://ticketing.example/", lOperationName);
        lRequest.addProperty("IdApplicatif", pIdApp);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction ( ""), lRequest);

        // Register transaction Id for later
        D.c("SVDTRANSAC", LOG_LEVEL,"Register transaction Id for later and return  ");
        fTransactionId = lResponse.getProperty("IdTransaction").toString();

        return lResponse;
    }

    /**
     * Intialize all global variables
     * @param SvdServerUrl
     *          url of the SVD server
     */
    public void localInitialization (String SvdServerUrl){

        D.c("TESTCLIST", LOG_LEVEL,"We are starting a new exchange, intialize the globals");
        serverUrl = SvdServerUrl;
        logs = "";
        requestCount = 0;
        requestsDuration = 0L;
        startTime = System.currentTimeMillis();
    }

    /**
     * Gets the content of the card
     */
    public SoapObject obtenirContenuCarte() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "OBTENIR CONTENU CARD" + " ________________  ");

        // build the request and return its response
        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set in that request IdTransaction and id of profile we want to transfert");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * obtenir Donnees Facturation
     */
    public SoapObject obtenirDonneesFacturation() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "OBTENIR DONNEES" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Validate shop");

        // Build the request and set the Idtransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);

        return lResponse;
    }

    /**
     * Get justificatif rechargement, error 401 is accepted as a result
     */

    public SoapObject obtenirJustificatifRechargement() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "OBTENIR JUSTIFICATIF RECHARGEMENT" + " TRANSACTION ________________  ");

        // Build request, set IdTransaction in it
        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set IdTransaction in it ");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequestAcceptingErrors(decryptSoapAction( ""), lRequest, new int[]{
                401 });
    }

    /**
     * Get list of all towns in the Metropole Europeene de Lille,
     * from the alternate server
     */
    public SoapObject obtenirListeCommunesMel() throws Exception{
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "OBTENIR LISTE COMMUNES MEL" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"towns in mel");
        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = (SoapObject) exchangeSoapRequest(decryptSoapAction( ""), lRequest, alternateServerUrl, null);

        return lResponse;
    }

    /**
     * Get list of tranferable profiles
     */
    public SoapObject obtenirListeProfilsTransferables()throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL, "__________________" + "OBTENIR Liste Profils transferables" + " ________________  ");
        // Build request, set IdTransaction in it
        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set IdTransaction in it");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction(""), lRequest);
    }

    /*
     * obtenir profil
     */
    public SoapObject obtenirProfil(boolean tarificationSociale,
                                    int montantCaf, String nom, String prenom, String
                                            pCivilite, Date dateNaissance, String email, JSONObject pAddress) throws
            Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "ORPROFIL" + " ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequestInfoClient = new SoapObject("http://ticketing.example/", "InfosClient");

        lRequestInfoClient.addProperty("IdTransaction", fTransactionId);
        lRequestInfoClient.addProperty("MontantCaf", montantCaf);
        lRequestInfoClient.addProperty("TarificationSociale",tarificationSociale);
        lRequestInfoClient.addProperty("Nom", nom);
        lRequestInfoClient.addProperty("Prenom", prenom);
        lRequestInfoClient.addProperty("Email", email);
        lRequestInfoClient.addProperty("DateNaissance", sDateTools.dateToString (dateNaissance,"dd/MM/yyyy") );
        lRequestInfoClient.addProperty("NumeroVoie", pAddress.optString("NumeroVoie",""));
        lRequestInfoClient.addProperty("BisTer", pAddress.optString("BisTer",""));
        lRequestInfoClient.addProperty("TypeVoie", pAddress.optString("TypeVoie",""));
        lRequestInfoClient.addProperty("NomVoie", pAddress.optString("NomVoie",""));
        lRequestInfoClient.addProperty("ComplementAdresse", pAddress.optString("ComplementAdresse",""));
        lRequestInfoClient.addProperty("CodePostal",  pAddress.getString("CodePostal") );
        lRequestInfoClient.addProperty("Ville", pAddress.optString("Ville",""));
        lRequestInfoClient.addProperty("JustificatifIdentite", "");
        lRequestInfoClient.addProperty("JustificatifDomicile", "");
        lRequestInfoClient.addProperty("JustificatifCaf", "");
        if (pCivilite.equals(SpiCardManager.Civilite.MADAME.name())) {
            lRequestInfoClient.addProperty("Civilite", "Madame");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MONSIEUR.name())) {
            lRequestInfoClient.addProperty("Civilite", "Monsieur");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MADEMOISELLE.name())) {
            lRequestInfoClient.addProperty("Civilite", "Mademoiselle");
        }

        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addSoapObject(lRequestInfoClient);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");

        return sendSoapRequest (decryptSoapAction( ""), lRequest);
    }


    /**
     * Get referential Product BY SVD
     */
    public SoapObject obtenirReferentielProduit() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "GET REFERENTIAL PRODUCT BY SVD" + " TRANSACTION ________________  ");

        // build the request return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Referential product by SVD");
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);

    }

    /**
     * Obtenir liste des web services disponibles
     */
    public SoapObject obtenirWebServicesDisponibles() throws Exception{
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "OBTENIR WS DISPAL" + " ________________  ");
        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set IdTransaction in it");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction(""), lRequest);
    }

    /**
     * Add product to shop
     */
    public SoapObject panierAjouterProduit()throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "ADD PRODUCT TO SHOP" + " TRANSACTION" + "________________  ");

        // Add product to shop
        D.c("SVDTRANSAC", LOG_LEVEL,"Add product to shop ");

        // Build the request and set the Idtransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);
        return lResponse;
    }

    /**
     * panier modifier produit
     */

    public SoapObject panierModifierProduit (int produitId) throws Exception{
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "PANIER MODIFIER" + " PRODUIT TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));

        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("IdProduit", produitId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }



    /**
     * Validate shop
     */
    public SoapObject panierValider(String email)throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "VALIDATE SHOP" + " TRANSACTION ________________  ");

        // Validate shop
        D.c("SVDTRANSAC", LOG_LEVEL,"Validate shop");
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        // Build the request and set the Idtransaction

        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("Email",email);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);

        return lResponse;
    }

    public SoapObject panierValider3DS(String email, boolean conserverDonnees, String pCivilite, String firstname, String lastname, JSONObject pAddress) throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "VALIDATE SHOP" + " TRANSACTION ________________  ");

        // Validate shop
        D.c("SVDTRANSAC", LOG_LEVEL,"Validate shop");

        // Build the request and set the Idtransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", "Facturation");

        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("CodeErreur", "Aucune");
        lRequest.addProperty("ConserverDonnees", conserverDonnees);
        lRequest.addProperty("Nom", lastname);
        lRequest.addProperty("Prenom", firstname);
        lRequest.addProperty("Email", email);
        lRequest.addProperty("NumeroVoie", pAddress.optString("NumeroVoie",""));
        lRequest.addProperty("BisTer", pAddress.optString("BisTer","Aucun"));
        lRequest.addProperty("TypeVoie", pAddress.optString("TypeVoie",""));
        lRequest.addProperty("NomVoie", pAddress.optString("NomVoie"));
        lRequest.addProperty("ComplementAdresse", pAddress.optString("ComplementAdresse",""));
        lRequest.addProperty("CodePostal", pAddress.optString("CodePostal",""));
        lRequest.addProperty("Ville", pAddress.optString("Ville",""));
        lRequest.addProperty("Pays", pAddress.optString("Pays","France"));
        if (pCivilite.equals(SpiCardManager.Civilite.MADAME.name())) {
            lRequest.addProperty("Civilite", "Madame");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MONSIEUR.name())) {
            lRequest.addProperty("Civilite", "Monsieur");
        } else if (pCivilite.equals(SpiCardManager.Civilite.MADEMOISELLE.name())) {
            lRequest.addProperty("Civilite", "Mademoiselle");
        }

        SoapObject lRequest2 = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest2.addSoapObject(lRequest);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");

        return sendSoapRequest(decryptSoapAction (""), lRequest2);
    }

    /**
     * Personalises the card of the user
     */
    public SoapObject personnaliserSupportBilletique() throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL, "__________________PERSONNALISER SUPPORT BILLETIQUE TRANSACTION ________________  ");

        // Build request, set IdTransaction in it
        D.c("SVDTRANSAC", LOG_LEVEL, "Build request, set IdTransaction in it");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL, "Exchange the message with the server and return the response ");
        return sendSoapRequest(decryptSoapAction(""), lRequest);

    }

    /**
     * rechargement d'un compte billettique
     * @param pNumero
     *          numero de rechargement
     */
    public SoapObject rechargement (String pNumero)throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "RECHARGEMENT" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        // Set the IdTransaction and NumeroRechargement
        D.c("SVDTRANSAC", LOG_LEVEL,
                "- Set the IdTransaction, and numeroRechargement : (" + fTransactionId + " and"
                        + pNumero + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("NumeroRechargement", pNumero);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);
        return lResponse;
    }

    /**
     * Delete product to shop
     */
    public SoapObject removeFromShop (String productRef)throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "DELETE PRODUCT TO SHOP" + " TRANSACTION ________________  ");

        // Delete product to shop
        D.c("SVDTRANSAC", LOG_LEVEL,"Delete product to shop");

        // Build the request and set the Idtransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request and set the Idtransaction (" + fTransactionId + ")");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("IdProduit", productRef);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        SoapObject lResponse = sendSoapRequest(decryptSoapAction( ""), lRequest);

        return lResponse;
    }

    /**
     * Object : Response to the previously provided message provided by
     * Valider, Continuer, Annuler.
     */
    public SoapObject reponseMessage(boolean cont,boolean val,boolean ann)
            throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "REPONSE MESSAGE" + " TRANSACTION ________________  ");

        // Build the request - Set the IdTransaction
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request - Set the IdTransaction ");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("Continuer", cont);
        lRequest.addProperty("Annuler", ann);
        lRequest.addProperty("Valider", val);

        // Exchange the mressage with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the mressage with the server and return the response ");
        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /**
     * Selects the ticket to load
     * @param titreId
     *          id of the ticket
     */
    public SoapObject selectionTitreRechargement(int titreId)throws Exception
    {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "SELECTION TITRE RECHARGEMENT" + " TRANSACTION ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request "+ "Set the IdTransaction, IdPage, IdTitreVente  ");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("IdTitreVente",titreId);
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response  ");

        return sendSoapRequest(decryptSoapAction( ""), lRequest);
    }

    /*
     * transferer profil
     */
    public SoapObject transfererProfil( int profilId) throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "TRANSFERER PROFIL (PROFILATION TRANSACTION part 2) ________________  ");

        D.c("SVDTRANSAC", LOG_LEVEL,"Build request, set IdTransaction in it");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName(""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("IdProfil", profilId);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response ");

        return sendSoapRequest(decryptSoapAction(""), lRequest);
    }


    /**
     * Validate Charging Configuration
     * @param pDateValidityStart
     *          start date of validity, used when the type is neither "Aucune" nor "Quantites"
     * @param pConfigurationType
     *          type of configuration
     * @param pConfigurationQuantityId
     *          id of the quantity configuration, used when the type is "Quantites"
     */
    public SoapObject validationConfigurationRechargement(String pDateValidityStart, String pConfigurationType, Integer pConfigurationQuantityId) throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL, "__________________" + "VALIDATON CONFIGURATION RECHARGEMENT" + " TRANSACTION ________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL, "Build the request");

        // Set the IdTransaction, IdConfigurationQuantite, DateDebutValidite
        D.c("SVDTRANSAC", LOG_LEVEL, "Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");


        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);
        lRequest.addProperty("TypeConfiguration", pConfigurationType);
        if (pConfigurationType.equals("Aucune")) {
            lRequest.addProperty("IdConfigurationQuantite", 0);
            lRequest.addProperty("DateDebutValidite", "");
        } else if (pConfigurationType.equals("Quantites")) {
            lRequest.addProperty("IdConfigurationQuantite", pConfigurationQuantityId != null ? pConfigurationQuantityId:0);
            lRequest.addProperty("DateDebutValidite", "");
        } else {
            lRequest.addProperty("IdConfigurationQuantite", 0);
            lRequest.addProperty("DateDebutValidite", pDateValidityStart != null ? pDateValidityStart : "");
        }

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL, "Exchange the message with the server and return the response");
        return sendSoapRequest(decryptSoapAction(""), lRequest);
    }

    /**
     * Validates the profile with the given identifier
     */
    public SoapObject validationProfil(int pProfileIdentifier) throws Exception {
        D.c("SVDTRANSAC", LOG_LEVEL,"__________________" + "SELECTIONPROFIL " + "________________  ");

        // Build the request
        D.c("SVDTRANSAC", LOG_LEVEL,"Build the request");

        D.c("SVDTRANSAC", LOG_LEVEL,"Set the IdTransaction, IdPage, IdConfigurationQuantite, DateDebutValidite");
        SoapObject lRequest = new SoapObject("http://ticketing.example/", decryptOperationName( ""));
        lRequest.addProperty("IdTransaction", fTransactionId);

        lRequest.addProperty("IdProfil", pProfileIdentifier);

        // Exchange the message with the server and return the response
        D.c("SVDTRANSAC", LOG_LEVEL,"Exchange the message with the server and return the response");
        return sendSoapRequest(decryptSoapAction(""), lRequest);
    }


}
