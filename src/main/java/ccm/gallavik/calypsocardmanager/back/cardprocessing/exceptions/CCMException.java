/*
 * Base checked exception that carries an optional numeric code (0 unless given) and an optional
 * JSON array of warnings, which stays null until set.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import org.json.JSONArray;

public class CCMException extends Exception{

    public int mCode = 0;
    private JSONArray warnings = null;

    public CCMException(String msg) {
        super(msg);
    }
    public CCMException(String msg, int code) {
        super(msg);
        mCode = code;
    }

    public JSONArray getWarnings() {
        return warnings;
    }

    public void setWarnings(JSONArray warnings) {
        this.warnings = warnings;
    }
}
