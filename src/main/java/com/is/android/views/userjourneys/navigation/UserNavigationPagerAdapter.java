/*
 * Pages through UserNavigation entries. It builds a UserNavigationFragment per position through
 * its setters, with the shared role string and the list size, or returns a NotImplementedFragment
 * when no list is set. getItemPosition keeps and redraws a live page whose entry is still in the
 * list, and lets the pager drop pages whose entry is gone.
 */
package com.is.android.views.userjourneys.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.is.android.views.base.NotImplementedFragment;

import java.util.ArrayList;
import java.util.List;

public class UserNavigationPagerAdapter extends FragmentStatePagerAdapter {
    private List<UserNavigation> users;
    private final FragmentManager fragmentManager;
    private String rideSharingType;

    public UserNavigationPagerAdapter(FragmentManager fm, List<UserNavigation> users, String rideSharingType) {
        super(fm);
        this.fragmentManager = fm;
        this.users = users;
        this.rideSharingType = rideSharingType;
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    public UserNavigation getDataItem(int position) {
        if (users != null) {
            return users.get(position);
        } else {
            return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (users != null) {
            UserNavigation usersData = users.get(position);
            UserNavigationFragment fragment = new UserNavigationFragment();
            fragment.setPosition(position);
            fragment.setRideSharingTypeSrc(rideSharingType);
            fragment.setSize(users.size());
            fragment.setUser(usersData);
            return fragment;
        }

        return new NotImplementedFragment();
    }

    /**
     * The pager calls this on notifyDataSetChanged. indexOf compares with equals, which
     * UserNavigation does not override, so a page survives only while the same instance is still
     * in the list. A surviving page is redrawn and moved to its new index; otherwise POSITION_NONE
     * makes the pager destroy it.
     */
    @Override
    public int getItemPosition(Object object) {
        UserNavigationFragment fragment = (UserNavigationFragment) object;
        int position = users.indexOf(fragment.getUserNavigation());
        if (position >= 0) {
            fragment.redraw();
            return position;
        } else {
            return POSITION_NONE;
        }
    }

    /**
     * The pager picks up the new list only after notifyDataSetChanged.
     */
    public void setUsers(ArrayList<UserNavigation> users) {
        this.users = users;
    }
}
