/*
 * Shows a line's icon with two optional markers, one for school lines and one for a disruption, in
 * a horizontal row, and the constructor hides both. The Line overload converts the line's colour
 * strings with Color.WHITE as parseColor's fallback argument, hands everything to the long build,
 * then sets the school marker. That order matters, because the long build hides the school marker
 * each time it runs.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calberio.core.data.view.DisruptionHelper;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.is.android.databinding.LineInfoViewBinding;
import com.is.android.sharedextensions.StringsKt;

/**
 * A line's icon with its school-line marker and the marker of its worst disruption
 * (layout line_info_view).
 */
public class LineInfoLayout extends LinearLayout {

    private LineInfoViewBinding binding;

    public LineInfoLayout(Context context) {
        this(context, null);
    }

    public LineInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        binding = LineInfoViewBinding.inflate(LayoutInflater.from(context), this);
        binding.schoolLine.setVisibility(GONE);
        binding.warningLine.setVisibility(GONE);
    }

    public void build(Line line, Disruption disruption) {
        // A null disruption passes null for both category and criticity, which the long build
        // turns into no disruption marker.
        build(line.getId(),
                StringsKt.parseColor(line.getColoururl(), Color.WHITE),
                StringsKt.parseColor(line.getTextcoloururl(), Color.WHITE),
                line.getSname(), line.getImageTimestamp(), line.getImageName(),
                disruption != null ? disruption.getCategory() : null,
                disruption != null ? disruption.getCriticity() : null,
                false);
        // Must come after the call above, which hides this marker; it shows only when getScholar()
        // is exactly 1.
        binding.schoolLine.setVisibility(line.getScholar() == 1 ? VISIBLE : GONE);
    }

    /**
     * @param buildMinify true shows the icon alone, without the disruption marker
     */
    public void build(String lineId, int lineColor, int textColor, String sName, String imageTimestamp,
                      String imageName, String disruptionsCategory, String disruptionsCriticity,
                      boolean buildMinify) {
        binding.lineIconView.build(lineId, lineColor, textColor, sName, imageTimestamp, imageName);
        // Reset on every build, so only the Line overload can show it again afterwards.
        binding.schoolLine.setVisibility(GONE);
        // A drawable id of 0 stands for no marker. It is chosen without asking DisruptionHelper
        // when category and criticity are both null; otherwise the helper maps the pair to a
        // drawable.
        int warningDrawable = (disruptionsCategory == null && disruptionsCriticity == null) ? 0
                : DisruptionHelper.Companion.getDrawableRes(disruptionsCategory, disruptionsCriticity);
        // The green check of a line without disruption is not shown, as in LineIconView.
        if (warningDrawable != 0 && warningDrawable != com.calberio.design.R.drawable.ic_valid && !buildMinify) {
            binding.warningLine.setImageResource(warningDrawable);
            binding.warningLine.setVisibility(VISIBLE);
        } else {
            // Also clears a marker left by an earlier build when the same view is built again for
            // another line.
            binding.warningLine.setVisibility(GONE);
        }
    }
}
