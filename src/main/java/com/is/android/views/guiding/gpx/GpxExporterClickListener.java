/*
 * One click listener serves both actions of the GPX export dialog. It carries the text to export
 * and a type code, and on click hands that text to the dialog's copy handler for type 0 or its
 * save handler for any other type.
 */
package com.is.android.views.guiding.gpx;

import android.view.View;

public final class GpxExporterClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Fixed at construction, so a listener passes the same text on every click.
     */
    public final String content;
    public final GpxExporterDialogFragment fragment;

    public GpxExporterClickListener(GpxExporterDialogFragment gpxExporterDialogFragment, String content, int type) {
        this.type = type;
        this.fragment = gpxExporterDialogFragment;
        this.content = content;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        String content = this.content;
        GpxExporterDialogFragment gpxExporterDialogFragment = this.fragment;
        switch (type) {
            case 0:
                gpxExporterDialogFragment.onCopyClick(content);
                return;
            default:
                gpxExporterDialogFragment.onSaveClick(content);
                return;
        }
    }
}
