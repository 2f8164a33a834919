/*
 * Checked exception that carries, with its message, the JSON array of identifiers that are
 * accepted; toString joins both into one brace-wrapped text.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import org.json.JSONArray;

public class IdNotLegitException extends Exception {

    private JSONArray legitIds = new JSONArray();

    public IdNotLegitException(String message, JSONArray listIds){
        super(message);
        // Replaces the initial empty array, so a null listIds makes getLegitIds return null.
        legitIds = listIds;
    }

    public JSONArray getLegitIds() {
        return legitIds;
    }

    @Override
    public String toString() {
        return "{'XEP':'"+this.getMessage()+","+"' 'legitIds': "+legitIds+" } ";
    }
}
