/*
 * CCMException subtype that always needs a numeric code on creation.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

public class ServerException extends CCMException{
    public ServerException(String msg, int code) {
        super(msg);
        mCode = code;
    }
}
