/*
 * Builds a centered ImageView for a drawable, sized as a square of the size_icon_img_mode
 * dimension for a LinearLayout.
 */
package com.is.android.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.is.android.R;

public class ImageViewHelper {

    public static ImageView getMini(Context context, int drawable) {
        ImageView img = new ImageView(context);
        img.setImageResource(drawable);
        // getDimension returns pixels as a float and the cast truncates, so 31.5 becomes 31.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.size_icon_img_mode),
                (int) context.getResources().getDimension(R.dimen.size_icon_img_mode));
        params.gravity = Gravity.CENTER;
        img.setLayoutParams(params);
        return img;
    }
}
