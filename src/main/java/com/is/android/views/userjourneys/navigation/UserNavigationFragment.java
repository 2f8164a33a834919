/*
 * Shows one UserNavigation as a page. onCreateView inflates the page and binds the user into a
 * UserNavigationViewHolder, or hides that view when no user is set. The user and role are kept
 * only in fields, filled by newInstance or the setters before the view exists, and redraw and
 * update later rebind the same holder.
 */
package com.is.android.views.userjourneys.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.is.android.R;

public class UserNavigationFragment extends Fragment {
    private int position;
    private UserNavigation user;
    private String rideSharingTypeSrc;
    private int size;   // nb d'élément dans la list
    private UserNavigationViewHolder holder;
    private RelativeLayout zoomArea;

    public UserNavigationFragment() {
        super();
    }

    /**
     * Fields are set directly rather than through an arguments Bundle. A fragment the system
     * rebuilds through the empty constructor therefore has no user and takes the hidden branch in
     * onCreateView.
     */
    public static Fragment newInstance(String rideSharingTypeSrc, UserNavigation usersData, int position, int size) {
        UserNavigationFragment fragment = new UserNavigationFragment();
        fragment.user = usersData;
        fragment.rideSharingTypeSrc = rideSharingTypeSrc;
        fragment.size = size;
        fragment.position = position;
        return fragment;
    }

    public Object getUserNavigation() {
        return user;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.user_navigation_fragment, container, false);

        if (user != null) {
            holder = new UserNavigationViewHolder(v.findViewById(R.id.user_navigation_view));
            holder.bindView(getActivity(), user, rideSharingTypeSrc);
        } else {
            v.findViewById(R.id.user_navigation_view).setVisibility(View.INVISIBLE);
        }
        zoomArea = v.findViewById(R.id.areaForZoom);
        return v;
    }

    /**
     * Needs onCreateView to have run with a user set, because holder is created only then.
     */
    public void redraw() {
        holder.bindView(getActivity(), user, rideSharingTypeSrc);
    }

    /**
     * Calls made before onCreateView are dropped, as zoomArea is still null.
     */
    public void setListenerForZoomArea(View.OnClickListener listener) {
        if(zoomArea != null)
            zoomArea.setOnClickListener(listener);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRideSharingTypeSrc(String rideSharingTypeSrc) {
        this.rideSharingTypeSrc = rideSharingTypeSrc;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUser(UserNavigation user) {
        this.user = user;
    }

    /**
     * Has the same precondition as redraw, since it rebinds through holder.
     */
    public void update(UserNavigation user) {
        this.user = user;
        holder.bindView(getActivity(), user, rideSharingTypeSrc);
    }
}
