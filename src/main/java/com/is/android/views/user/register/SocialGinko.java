/*
 * Reports the GINKO provider with empty init, view and lifecycle callbacks, so attaching a button
 * only triggers the base-class click registration; onActivityResult always returns false and never
 * consumes a result.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.is.android.views.user.Provider;

/**
 * Classic login provider; every callback is a no-op.
 *
 */
@Deprecated
public class SocialGinko extends SocialLogger<Button> {

    @Override
    public Provider getProvider() {
        return Provider.GINKO;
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
