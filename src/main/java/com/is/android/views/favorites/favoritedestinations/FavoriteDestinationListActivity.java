/*
 * Hosts the favorite destinations list: it sets the layout and toolbar, titles the screen, and
 * places a new FavoriteDestinationListFragment in the favorite container. Pressing the toolbar
 * home button sets RESULT_OK before finishing.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.os.Bundle;
import android.view.MenuItem;

import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class FavoriteDestinationListActivity extends BaseActivity {

    private FavoriteDestinationListFragment favoriteDestinationListFragment;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.is.android.R.layout.favorite_view_activity);
        Tools.configureToolbar(this, com.is.android.R.id.toolbar);
        setTitle(getResources().getString(com.calberio.core.R.string.favorite));

        favoriteDestinationListFragment = FavoriteDestinationListFragment.newInstance();
        // replace runs on every onCreate, including after recreation, so the fragment the manager
        // restored is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction()
            .replace(com.is.android.R.id.favorite, favoriteDestinationListFragment)
            .commit();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This is the activity's RESULT_OK, not the fragment's constant of 200.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
