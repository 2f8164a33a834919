package com.is.android.views.base.behaviour;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calberio.design.R;
import com.is.android.tools.Tools;

import java.util.Collection;

public class SearchViewHelper {
    /**
     * Passing queryHintResId as 0 sets the query hint to the default search hint.
     * Returns the configured SearchView
     */
    static public SearchView setSearchView(Activity activity, MenuItem item, @StringRes int queryHintResId, boolean iconifiedByDefault) {
        return setSearchView(activity, null, item, queryHintResId, iconifiedByDefault);
    }

    /**
     * Given a MenuItem item as your search button in the menu xml, make it a search view.
     * @param fragment the fragment using this searchView. Pass null if it is your activity.
     * @param item Your menu item
     * @param queryHintResId Passing 0 sets the query hint to the default search hint
     * @return the configured SearchView, or null if the activity is null
     */
    static public SearchView setSearchView(Activity activity, Fragment fragment, MenuItem item, @StringRes int queryHintResId, boolean iconifiedByDefault ){

        // A null activity returns null before the menu item is touched.
        if(activity == null) return null;

        SearchView searchView;
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) item.getActionView();

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
            searchView.setIconifiedByDefault(iconifiedByDefault);

            // Listeners set on the fragment take priority over the same listeners set on the
            // activity.
            if(fragment instanceof SearchView.OnQueryTextListener){
                searchView.setOnQueryTextListener((SearchView.OnQueryTextListener)fragment);
            } else if(activity instanceof SearchView.OnQueryTextListener) {
                searchView.setOnQueryTextListener((SearchView.OnQueryTextListener)activity);
            }

            if(fragment instanceof SearchView.OnCloseListener){
                searchView.setOnCloseListener((SearchView.OnCloseListener)fragment);
            } else if(activity instanceof SearchView.OnCloseListener) {
                searchView.setOnCloseListener((SearchView.OnCloseListener)activity);
            }

            // Both the text and the hint of every TextView inside the SearchView are tinted to
            // match the toolbar foreground.
            Collection<TextView> foundList = Tools.findChildrenByClass(searchView, TextView.class);

            for(TextView textView: foundList){
                textView.setTextColor(ContextCompat.getColor(activity, R.color.toolbarForegroundColor));
                textView.setHintTextColor(ContextCompat.getColor(activity, R.color.toolbarForegroundColor));
            }

            if(queryHintResId != 0){
                searchView.setQueryHint(activity.getResources().getString(queryHintResId));
            } else {
                searchView.setQueryHint(activity.getResources().getString(com.calberio.core.R.string.search));
            }


            // These ids come from the appcompat SearchView layout; if they are missing,
            // findViewById returns null and the next call throws.
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
            searchIcon.setColorFilter(ContextCompat.getColor(activity, R.color.toolbarForegroundColor));
            ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            closeButton.setColorFilter(ContextCompat.getColor(activity, R.color.toolbarForegroundColor));
        }
        return searchView;
    }
}
