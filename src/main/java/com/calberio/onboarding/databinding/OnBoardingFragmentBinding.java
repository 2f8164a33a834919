/*
 * Gives typed access to the views of the on_boarding_fragment layout: the next, previous and skip
 * buttons, two guidelines, the tab strip and the RtlViewPager. inflate builds the view tree
 * without attaching it and passes the root to bind. bind looks up each of the seven children by id
 * and builds the holder only when every one is found. Otherwise it throws, so a holder never
 * carries a null view. getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.calberio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calberio.core.utilities.fragment.RtlViewPager;
import com.calberio.onboarding.R;

public final class OnBoardingFragmentBinding implements ViewBinding {
    public final MaterialButton actionNext;
    public final MaterialButton actionPrevious;
    public final MaterialButton actionSkip;
    public final Guideline bottomGuideLine;
    public final Guideline centerTopGuideLine;
    /**
     * This is the same object as rootView, because bind casts the root view and passes it for both
     * parameters.
     */
    public final ConstraintLayout constraintLayout;
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final RtlViewPager viewPager;

    /**
     * The constructor is private, so bind is the only place that creates an instance, and it does
     * so only after every lookup has returned a view.
     */
    private OnBoardingFragmentBinding(ConstraintLayout rootView, MaterialButton actionNext, MaterialButton actionPrevious, MaterialButton actionSkip, Guideline bottomGuideLine, Guideline centerTopGuideLine, ConstraintLayout constraintLayout, TabLayout tabLayout, RtlViewPager viewPager) {
        this.rootView = rootView;
        this.actionNext = actionNext;
        this.actionPrevious = actionPrevious;
        this.actionSkip = actionSkip;
        this.bottomGuideLine = bottomGuideLine;
        this.centerTopGuideLine = centerTopGuideLine;
        this.constraintLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnBoardingFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent still supplies the layout
        // params, and it is then attached by hand below. When attachToParent is true, parent must
        // not be null, or addView throws a NullPointerException.
        View root = layoutInflater.inflate(R.layout.on_boarding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnBoardingFragmentBinding bind(View rootView) {
        // i is reassigned before each lookup. When a lookup fails, i still holds the id of that
        // first missing view, and the exception at the end reports it.
        int i = R.id.action_next;
        // findChildViewById searches the views below rootView, so the root itself is not matched
        // here.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = R.id.action_previous;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton2 != null) {
                i = R.id.action_skip;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if (materialButton3 != null) {
                    i = R.id.bottomGuideLine;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (guideline2 != null) {
                        i = R.id.centerTopGuideLine;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                        if (guideline3 != null) {
                            // The root must be a ConstraintLayout, or a ClassCastException escapes
                            // instead of the missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            i = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
                            if (tabLayout != null) {
                                i = R.id.viewPager;
                                RtlViewPager rtlViewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, i);
                                if (rtlViewPager != null) {
                                    return new OnBoardingFragmentBinding(constraintLayout, materialButton, materialButton2, materialButton3, guideline2, guideline3, constraintLayout, tabLayout, rtlViewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: action_next and action_previous are found but action_skip is absent. i then
        // equals R.id.action_skip, and the message ends with the resource name id/action_skip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
