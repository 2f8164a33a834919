package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the MultiStateView library (com.kennyc.view), which no registry here serves: a
 * FrameLayout that is in one of four states and shows its content children only in the content
 * state. Only the members the app calls. As the library does, the views of the error, empty and
 * loading states come from the layout's msv_errorView, msv_emptyView and msv_loadingView attributes
 * (a layout each) and show only in their state.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private int viewState = VIEW_STATE_CONTENT;

    private final View[] stateViews = new View[4];

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStateViews(attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addStateViews(attrs);
    }

    private void addStateViews(AttributeSet attrs) {
        addStateView(attrs, "msv_errorView", VIEW_STATE_ERROR);
        addStateView(attrs, "msv_emptyView", VIEW_STATE_EMPTY);
        addStateView(attrs, "msv_loadingView", VIEW_STATE_LOADING);
    }

    private void addStateView(AttributeSet attrs, String attribute, int state) {
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, attribute, 0);
        if (layout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            view.setVisibility(View.GONE);
            stateViews[state] = view;
            addView(view);
        }
    }

    /** The view of the given state; for the content state the first child that is no state's. */
    public View getView(int state) {
        if (state != VIEW_STATE_CONTENT) {
            return stateViews[state];
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (!isStateView(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean isStateView(View view) {
        for (View stateView : stateViews) {
            if (stateView == view) {
                return true;
            }
        }
        return false;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        if (state == viewState) {
            return;
        }
        viewState = state;
        int visibility = state == VIEW_STATE_CONTENT ? View.VISIBLE : View.GONE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStateView(child)) {
                child.setVisibility(child == stateViews[state] ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(visibility);
            }
        }
    }
}
