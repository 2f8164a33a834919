/*
 * Maps the three form-submission results to message resources: 503 means success, and 501 and 502
 * report that a file was not found or could not be read.
 */
package com.melrodex.nfclib.response;

import android.content.Context;

import com.melrodex.nfclib.R;

public enum SendFormResponse {
    /**
     * OK is declared first even though its code, 503, is the highest.
     */
    OK(503, R.string.send_form_ok),
    FILE_NOT_FOUND(501, R.string.perso_file_not_found),
    CANNOT_READ_FILE(502, R.string.perso_cannot_read_file);

    private int code;
    private int messageResId;

    SendFormResponse(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    public int getCode() {
        return code;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public String getMessage(Context context) {
        if (context == null || messageResId == -1) {
            return null;
        }
        return context.getString(messageResId);
    }

    /**
     * Any code outside 501 to 503 returns null.
     */
    public static SendFormResponse fromCode(int code) {
        for (SendFormResponse apiCode : values()) {
            if (apiCode.code == code) {
                return apiCode;
            }
        }
        return null;
    }
}
