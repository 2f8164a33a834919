/*
 * Routes a click on the survey fragment to its leave, no or yes handler, selected by the type
 * given at construction.
 */
package com.is.android.views.survey;

import android.view.View;

// Dispatches a click to one of the survey fragment's handlers, chosen by type
public final class SurveySTIFClickListener implements View.OnClickListener {
    public final int type;
    public final SurveySTIFFragment fragment;

    public SurveySTIFClickListener(SurveySTIFFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 means leave and 1 means no, while every other value answers yes.
        switch (this.type) {
            case 0: SurveySTIFFragment.onSurveyLeaveClick(fragment, v); break;
            case 1: SurveySTIFFragment.onSurveyNoClick(fragment, v); break;
            default: SurveySTIFFragment.onSurveyYesClick(fragment, v); break;
        }
    }
}
