package com.gallavik.ybo.androidintercodemanager.exceptions;

/** A field's raw bytes could not be read in its format. */
public class DecodingException extends Exception {

    public DecodingException() {
        super();
    }

    public DecodingException(String message) {
        super(message);
    }
}
