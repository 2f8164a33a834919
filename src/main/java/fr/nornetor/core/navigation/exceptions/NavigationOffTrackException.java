/*
 * Checked exception whose message is always the fixed off-itinerary text.
 */
package fr.nornetor.core.navigation.exceptions;

public class NavigationOffTrackException extends Exception {

    public NavigationOffTrackException() {
        super("The position is off the itinerary");
    }
}
