package fr.nornetor.core.common.webservices.payloads;

import fr.nornetor.core.utils.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 
 * Payload representing a date.
 *
 */
public class DatePayload {
    
    /**
     * This formatter is shared and mutated. toDate changes its time zone; fromDate always formats in
     * Europe/Paris, the zone toDate assumes when there is no "Z" suffix.
     */
    private static SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    
    /**
     * Convert to a string from a date.
     * @param date
     * @return string
     */
    public static String fromDate(Date date) {
        if (date != null) {
            apiFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
            return apiFormat.format(date);
        }
        return null;
    }
    /**
     * Convert to a date object from a string
     * @param d
     * @return date
     */
    public static Date toDate(String d) {
        // Null, empty or unparseable input gives null instead of an exception.
        if (!Strings.isNullOrEmpty(d)) {
            try {
            	// A trailing "Z" only picks UTC; the pattern itself ignores the suffix.
            	if (d.endsWith("z") || d.endsWith("Z")) {
                	apiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                } else {
                	apiFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
            	}
            	return apiFormat.parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    } 

}
