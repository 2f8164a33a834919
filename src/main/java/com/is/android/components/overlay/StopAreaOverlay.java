/*
 * Shows stop areas on the map through the shared overlay base, which supplies the id, position and
 * name. The snippet lists the short names of the lines serving the stop, resolved through the
 * app's line manager. School lines are left out unless the school option is on, and train lines
 * are always left out. addItem gives every stop area the bus mode icon tinted with the bus colour.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.Tools;

import app.toast.MiscHelpers;

public class StopAreaOverlay extends MapOverlay<StopArea> {

    public StopAreaOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_mode_bus);
    }

    public StopAreaOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(StopArea item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(StopArea item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(StopArea item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(StopArea item) {
        final String lines_available = getContext().getResources().getString(com.calberio.core.R.string.lines_available);
        // Read once per call and then applied to every line of the stop.
        final boolean scholarOption = Tools.scholarOption(getContext());
        String res = "";

        // Each line id is looked up in the line manager to get its mode, school flag and short
        // name.
        for (String lineId : item.getLineIds()) {
            Line line = Contents.get().getLineManager().getLineById(lineId);

            // A school line is listed only when the school option is enabled.
            if (line.getScholar() == 1 && !scholarOption) continue;
            // Lines in train mode never appear in the snippet.
            if (line.getMode().equals(Modes.TRAIN.getMode())) continue;

            // Appends each short name followed by a space, giving a string such as "A B ".
            res = MiscHelpers.startBuilder(res).append(line.getSname()).append(" ").toString();
        }

        // Trimming removes the trailing space. For example, lines A (bus), T1 (train) and S
        // (school, option off) give "A".
        return res.trim().toString();
    }

    @Override
    public void addItem(StopArea item) {
        // Every stop area uses the bus icon, whatever modes its lines use.
        Context context = getContext();
        int resColorId = ModesKt.getColorRes(Modes.BUS, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BUS), color)));
    }
}
