package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import org.json.JSONArray;

/**
 * The security module that signs a Calypso session: it gives the challenge for the open
 * session, takes every command and response of the session into its digest, and checks the
 * card's certificate at close. SAMBase implements it over a list of APDU exchanges.
 */
public interface SAM {

    void init();

    boolean isTerminated();

    void terminate();

    void cmdSelectDiversifier(String diversifierId) throws Exception;

    String cmdGetChallenge() throws Exception;

    void cmdDigestInit(String vStrCiphKey) throws Exception;

    void cmdDigestInit(String diversifier, String serialNumber, String vStrCiphKey) throws Exception;

    void cmdDigestUpdate(String vStrEncodedData) throws Exception;

    String cmdDigestClose() throws Exception;

    String cmdDigestAuthenticate(String encryptedChallenge) throws Exception;

    JSONArray cmdSignatureVerif(String... data) throws Exception;
}
