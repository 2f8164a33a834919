// Stand-in for react-native-bootsplash (its npm module is not served here): shows the splash
// drawable as the window background of the activity while the React content loads.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public final class RNBootSplash {

    private RNBootSplash() {
    }

    public static void init(int drawableResId, Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(drawableResId);
    }
}
