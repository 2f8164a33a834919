package com.calberio.sdk.tools;

import android.view.View;

/**
 * Click callback that data-bound layouts hand a button.
 */
public interface ButtonCallback {
    void onClick(View view);
}
