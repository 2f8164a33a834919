package com.is.android.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.is.android.R;

/**
 * Shows a screen's fragment in the activity's content frame (frame_container).
 */
public final class NavigationTools {

    private NavigationTools() {
    }

    /**
     * Replaces the fragment of the content frame; with addToBackStack, Back brings the previous
     * one again.
     */
    public static void displayNewView(FragmentActivity activity, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
