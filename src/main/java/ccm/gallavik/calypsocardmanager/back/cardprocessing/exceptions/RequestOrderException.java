/*
 * CCMException subtype with a code constant ORDER of 0, the same value as the parent's default
 * code.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

public class RequestOrderException extends CCMException {
    public static final int ORDER = 0;

    public RequestOrderException(String msg) {
        super(msg);
    }

    public RequestOrderException(String msg, int code) {
        super(msg);
        mCode = code;
    }
}
