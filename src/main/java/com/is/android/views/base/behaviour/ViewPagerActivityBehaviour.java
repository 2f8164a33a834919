/*
 * Sets up a ViewPager and its TabLayout for a BaseActivity when the activity's CREATE event
 * arrives. The activity supplies the adapter and tab icons by implementing
 * ViewPagerActionListener. Without it, or with a null adapter, nothing is wired and getViewPager
 * returns null. The activity is held weakly, and setup is skipped if it has already been
 * collected.
 */
package com.is.android.views.base.behaviour;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.BaseActivityBehaviour;
import com.is.android.views.base.BaseActivityState;

import java.lang.ref.WeakReference;

public class ViewPagerActivityBehaviour implements BaseActivityBehaviour {
    private WeakReference<BaseActivity> activity;
    private ViewPager viewPager;
    private TabLayout slidingTabLayout;
    private FragmentStatePagerAdapter navigationAdapter;



    public interface ViewPagerActionListener {
        FragmentStatePagerAdapter buildAdapter();
        void setupTabIcons();
    }

    public ViewPagerActivityBehaviour(BaseActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    private void setPagerBehaviour() {
        BaseActivity activity = this.activity.get();
        if (activity == null) {
            return;
        }

        // Reset first, so a repeated CREATE without a listener leaves no earlier adapter behind.
        navigationAdapter = null;
        if (activity instanceof ViewPagerActionListener) {
            navigationAdapter = ((ViewPagerActionListener) activity).buildAdapter();
        }

        if (navigationAdapter == null) {
            return;
        }

        // Assigning ViewPager View and setting the adapter
        viewPager = (ViewPager) activity.findViewById(R.id.pager);
        // Assigning the Sliding Tab Layout View
        slidingTabLayout = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        slidingTabLayout.setBackgroundColor(Tools.color(com.calberio.design.R.color.networkPrimaryColor));
        slidingTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        viewPager.setAdapter(navigationAdapter);

        // Only a single page hides the tabs; zero pages or several pages link the tabs to the
        // pager.
        switch (navigationAdapter.getCount()) {
            case 1:
                //hide the tabs when there is a single page
                slidingTabLayout.setVisibility(View.GONE);
                break;
            default:
                //show the tabs
                slidingTabLayout.setupWithViewPager(viewPager);
                ((ViewPagerActionListener) activity).setupTabIcons();
                break;
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityEvent(BaseActivityState event) {
        switch (event) {
            case CREATE:
                setPagerBehaviour();
                break;
        }
    }

    /**
     * Does nothing until setup has found the TabLayout, or when position has no tab.
     */
    public void setText(SpannableString text, int position) {
        if(slidingTabLayout != null) {
            TabLayout.Tab tabAt = slidingTabLayout.getTabAt(position);
            if (tabAt != null) {
                tabAt.setText(text);
            }
        }
    }
}
