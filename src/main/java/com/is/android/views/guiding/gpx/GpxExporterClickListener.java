package com.is.android.views.guiding.gpx;

import android.view.View;

/**
 * Dispatches a click on the GPX content: type 0 copies it, and any other type saves it.
 */
public final class GpxExporterClickListener implements View.OnClickListener {
    public final int type;
    public final String content;
    public final GpxExporterDialogFragment fragment;

    public GpxExporterClickListener(GpxExporterDialogFragment gpxExporterDialogFragment, String str, int i) {
        this.type = i;
        this.fragment = gpxExporterDialogFragment;
        this.content = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        String str = this.content;
        GpxExporterDialogFragment gpxExporterDialogFragment = this.fragment;
        switch (i) {
            case 0:
                gpxExporterDialogFragment.onCopyClick(str);
                return;
            default:
                gpxExporterDialogFragment.onSaveClick(str);
                return;
        }
    }
}
