/*
 * Wraps the bottom_sheet_detail_line_info layout in a holder of nine typed child views plus its
 * ConstraintLayout root. inflate creates the tree from the layout resource and hands its root to
 * bind, which resolves each child by id in a fixed order and stops at the first one it cannot
 * find. The resulting object keeps no state beyond these final references, so callers reach every
 * child through the public fields instead of repeated lookups.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;
import com.calberio.core.ui.transport.UpcomingDepartureView;

public final class BottomSheetDetailLineInfoBinding implements ViewBinding {
    /**
     * A placeholder that stays empty until the caller inflates it; once inflated, the stub is
     * replaced in the hierarchy, so this reference then points at a detached view.
     */
    public final ViewStub attendanceLayout;
    public final ImageView disruptionIcon;
    public final TextView lineDirection;
    public final ImageView lineIcon;
    private final ConstraintLayout rootView;
    /**
     * Not a drawn view but a ConstraintLayout helper that positions against the edge of the views
     * it references.
     */
    public final Barrier schedulesBarrier;
    public final TextView seeSchedulesHint;
    public final Space space;
    public final UpcomingDepartureView upcomingFirst;
    public final UpcomingDepartureView upcomingSecond;

    /**
     * Private so that instances only come from bind, which guarantees every argument is non-null.
     */
    private BottomSheetDetailLineInfoBinding(ConstraintLayout rootView, ViewStub attendanceLayout, ImageView disruptionIcon, TextView lineDirection, ImageView lineIcon, Barrier schedulesBarrier, TextView seeSchedulesHint, Space space, UpcomingDepartureView upcomingFirst, UpcomingDepartureView upcomingSecond) {
        this.rootView = rootView;
        this.attendanceLayout = attendanceLayout;
        this.disruptionIcon = disruptionIcon;
        this.lineDirection = lineDirection;
        this.lineIcon = lineIcon;
        this.schedulesBarrier = schedulesBarrier;
        this.seeSchedulesHint = seeSchedulesHint;
        this.space = space;
        this.upcomingFirst = upcomingFirst;
        this.upcomingSecond = upcomingSecond;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Follows the same inflate-then-optionally-attach pattern as the loader dialog binding: layout
     * params come from parent, and the returned binding always wraps the inflated root, never the
     * parent.
     */
    public static BottomSheetDetailLineInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_detail_line_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDetailLineInfoBinding bind(View rootView) {
        // A single id variable is reassigned before each lookup so the error path resolves the
        // name of the id that just failed; for example, a missing lineIcon yields a message ending
        // in the full resource name for lineIcon.
        int id = com.calberio.core.R.id.attendance_layout;
        ViewStub attendanceLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (attendanceLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = com.calberio.core.R.id.disruptionIcon;
        ImageView disruptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (disruptionIcon == null) {
            String missingId2 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
        }
        id = com.calberio.core.R.id.lineDirection;
        TextView lineDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lineDirection == null) {
            String missingId3 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
        }
        id = com.calberio.core.R.id.lineIcon;
        ImageView lineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (lineIcon == null) {
            String missingId4 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
        }
        id = com.calberio.core.R.id.schedulesBarrier;
        // The cast assumes the id is bound to the declared class; a different view type under that
        // id throws ClassCastException instead of the missing-view error.
        Barrier schedulesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (schedulesBarrier == null) {
            String missingId5 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId5));
        }
        id = com.calberio.core.R.id.seeSchedulesHint;
        TextView seeSchedulesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (seeSchedulesHint == null) {
            String missingId6 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId6));
        }
        id = com.calberio.core.R.id.space;
        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
            String missingId7 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId7));
        }
        id = com.calberio.core.R.id.upcomingFirst;
        UpcomingDepartureView upcomingFirst = (UpcomingDepartureView) ViewBindings.findChildViewById(rootView, id);
        if (upcomingFirst == null) {
            String missingId8 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId8));
        }
        id = com.calberio.core.R.id.upcomingSecond;
        UpcomingDepartureView upcomingSecond = (UpcomingDepartureView) ViewBindings.findChildViewById(rootView, id);
        if (upcomingSecond == null) {
            String missingId9 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId9));
        }
        // Reached only when all nine children were found; the root cast requires the layout's top
        // element to be a ConstraintLayout.
        return new BottomSheetDetailLineInfoBinding((ConstraintLayout) rootView, attendanceLayout, disruptionIcon, lineDirection, lineIcon, schedulesBarrier, seeSchedulesHint, space, upcomingFirst, upcomingSecond);
    }
}
