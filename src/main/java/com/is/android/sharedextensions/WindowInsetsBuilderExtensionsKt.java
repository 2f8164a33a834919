/*
 * Static forwarder that applies insets for a type mask on a WindowInsets.Builder, callable as a
 * plain function.
 */
package com.is.android.sharedextensions;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderExtensionsKt {
    public static void setInsets(
            WindowInsets.Builder builder,
            int typeMask,
            Insets insets
    ) {
        builder.setInsets(typeMask, insets);
    }
}
