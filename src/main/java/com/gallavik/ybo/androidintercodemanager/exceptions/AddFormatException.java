package com.gallavik.ybo.androidintercodemanager.exceptions;

/** A field format given to the manager is malformed. */
public class AddFormatException extends Exception {

    public AddFormatException() {
        super();
    }

    public AddFormatException(String message) {
        super(message);
    }
}
