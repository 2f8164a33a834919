package com.gallavik.ybo.androidintercodemanager.exceptions;

/** A block data model given to the manager is malformed. */
public class AddBDMException extends Exception {

    public AddBDMException() {
        super();
    }

    public AddBDMException(String message) {
        super(message);
    }
}
