/*
 * Reports the CLASSIC provider and leaves every lifecycle callback empty, so only the shared
 * SocialLogger click handling runs for it; onActivityResult always returns false, so it never
 * claims an activity result.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.is.android.views.user.Provider;

/**
 * Simulate social login to use the basic authentication.
 *
 */
@Deprecated
public class SocialClassic extends SocialLogger<Button> {
    @Override
    public Provider getProvider() {
        return Provider.CLASSIC;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initView(Button view) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
