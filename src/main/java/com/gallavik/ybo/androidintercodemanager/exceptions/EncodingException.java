package com.gallavik.ybo.androidintercodemanager.exceptions;

/** A field's value could not be written in its format. */
public class EncodingException extends Exception {

    public EncodingException() {
        super();
    }

    public EncodingException(String message) {
        super(message);
    }
}
