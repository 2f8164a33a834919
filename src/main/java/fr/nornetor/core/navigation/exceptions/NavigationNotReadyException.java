/*
 * Checked exception that carries only the caller's message.
 */
package fr.nornetor.core.navigation.exceptions;

public class NavigationNotReadyException extends Exception {

    public NavigationNotReadyException(String message) {
        super(message);
    }
}
