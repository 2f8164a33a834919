/*
 * Maps transport modes to drawables: either a resource id for a mode name, or a circle icon
 * wrapped in an ImageView with layout params already set.
 */
package com.is.android.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class ModesDrawableHelper {

    /**
     * Converts the name through Modes.Companion.fromEnum and returns -1 when ModesKt gives no
     * drawable, so callers must check for -1 before using the result as a resource id.
     */
    public static int getDepartureNowIcon(String mode) {
        Integer departureNowIcon = ModesKt.getDrawable(Modes.Companion.fromEnum(mode));

        return departureNowIcon != null ? departureNowIcon : -1;
    }

    /**
     * Returns null for a null mode. Otherwise it returns a wrap_content circle icon
     * with a left margin, for use in a LinearLayout.
     */
    public static View getImageView(Modes modes) {
        Context context = ISApp.getAppContext();
        if (modes != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(ModesKt.getDrawableCircle(modes, context));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.basic_margin_view);
            imageView.setLayoutParams(params);
            return imageView;
        }
        return null;
    }
}
