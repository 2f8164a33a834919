/*
 * Gives typed access to the views of one on_boarding_item_fragment page: the title and description
 * texts, the main image and its decoration image, the scroll container and three guidelines.
 * inflate creates the tree unattached and hands the root to bind. bind checks the eight children
 * in a fixed order and constructs the holder only if all are present. If any child is missing, it
 * throws a NullPointerException naming the first absent id, so callers can rely on every public
 * field being set.
 */
package com.calberio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.onboarding.R;

public final class OnBoardingItemFragmentBinding implements ViewBinding {
    public final TextView description;
    public final AppCompatImageView image;
    public final AppCompatImageView imageDecoration;
    public final Guideline leftGuideLine;
    /**
     * This is the root view itself, stored a second time under the name main. getRoot returns the
     * same object.
     */
    public final ConstraintLayout main;
    public final Guideline rightGuideLine;
    private final ConstraintLayout rootView;
    public final ScrollView scrollContainer;
    public final Guideline textContainerGuideline;
    public final TextView title;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so none of the stored
     * views are null.
     */
    private OnBoardingItemFragmentBinding(ConstraintLayout rootView, TextView description, AppCompatImageView image, AppCompatImageView imageDecoration, Guideline leftGuideLine, ConstraintLayout main, Guideline rightGuideLine, ScrollView scrollContainer, Guideline textContainerGuideline, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.imageDecoration = imageDecoration;
        this.leftGuideLine = leftGuideLine;
        this.main = main;
        this.rightGuideLine = rightGuideLine;
        this.scrollContainer = scrollContainer;
        this.textContainerGuideline = textContainerGuideline;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnBoardingItemFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflated root take its layout params
        // from parent without being added. The addView below attaches it only on request, and in
        // that case parent must be non-null.
        View root = layoutInflater.inflate(R.layout.on_boarding_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnBoardingItemFragmentBinding bind(View rootView) {
        // Each step stores the next id in i before searching. The throw at the end therefore names
        // the view whose lookup failed, not the last id in the list.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatImageView != null) {
                i = R.id.imageDecoration;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatImageView2 != null) {
                    i = R.id.leftGuideLine;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (guideline2 != null) {
                        // The cast happens only after the first four views are found. If the root
                        // is not a ConstraintLayout, a ClassCastException is thrown rather than
                        // the missing-view message.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        i = R.id.rightGuideLine;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                        if (guideline3 != null) {
                            i = R.id.scrollContainer;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                            if (scrollView != null) {
                                i = R.id.textContainerGuideline;
                                Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                                if (guideline4 != null) {
                                    i = R.id.title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        // constraintLayout is passed twice, once as rootView and
                                        // once as main.
                                        return new OnBoardingItemFragmentBinding(constraintLayout, textView, appCompatImageView, appCompatImageView2, guideline2, constraintLayout, guideline3, scrollView, guideline4, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if description, image, imageDecoration, leftGuideLine and rightGuideLine
        // resolve but scrollContainer does not, i is R.id.scrollContainer. The message then ends
        // with id/scrollContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
